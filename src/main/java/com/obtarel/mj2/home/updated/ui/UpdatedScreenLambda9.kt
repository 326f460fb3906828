/*
 * Adapts a three-argument call to either a title composable or a line-height modifier, chosen by
 * classId, by putting a captured value and two captured integers first.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.heightInLinesModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.functions.Function3

/* renamed from: com.obtarel.mj2.home.updated.ui.UpdatedScreenKt$$ExternalSyntheticLambda9 */
class UpdatedScreenLambda9(val f0:Any, val f1:Int, val f2:Int, val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    override  fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when(classId){
            // Every classId other than 0 takes the modifier branch, which needs a TextStyle in f0.
            0 -> updatedScreenTitle(f0 as String, f1, f2, p1 as BoxScope, p2 as Composer, p3 as Int)
            else -> heightInLinesModifier(f0 as TextStyle,f1,f2, p1 as Modifier, p2 as Composer, p3 as Int)
        }
    }
}

/*
 * Adapts a four-argument call to one of three composable item renderers chosen by classId, passing
 * two captured values and a captured callback ahead of the call's own arguments.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.carousel.CarouselPageSize
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.Composer
import kotlin.Function
import kotlin.jvm.functions.Function4

/* renamed from: com.obtarel.mj2.home.updated.ui.UpdatedScreenKt$$ExternalSyntheticLambda3 */
class UpdatedScreenLambda3(val f0: Any,val f1: Any, val f2: Function<*>, val classId: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override  fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when(classId){
            // classId 0 needs captured lists of strings and lazy list states plus a string
            // callback. Captures of other types fail these casts with ClassCastException.
            0 -> updatedScreenPagerItem(f0 as List<String>, f1 as List<LazyListState>, f2 as ((String)->Unit), p1 as PagerScope, p2 as Int, p3 as Composer, p4 as Int)
            1 -> carouselItem(f0 as CarouselState, f1 as CarouselPageSize, f2 as Function4<Int,*,*,*,Unit>, p1 as PagerScope, p2 as Int, p3 as Composer, p4 as Int)
            else -> carouselLayerItem(f0 as CarouselState, f1 as CarouselPageSize, f2 as Function4<Int,*,*,*,Unit>, p1 as PagerScope, p2 as Int, p3 as Composer, p4 as Int)
        }
    }
}

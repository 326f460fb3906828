/*
 * Lets one class stand for two unrelated four-argument functions, one on RentalContentPreviews and
 * one imported from the text selection package, with the stored id deciding the call.
 */
package com.obtarel.mj2.rental.ui

import android.content.Context
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.foundation.text.selection.`$r8$lambda$ZdY3t43YaPZPZYF9y_v_edXwG2w`
import androidx.compose.ui.text.intl.LocaleList
import kotlin.coroutines.CoroutineContext

// Shared body for four-argument lambdas; lambdaId picks which one runs.
class RentalContentPreviewsExternalSyntheticLambda48(val lambdaId: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        // Id 0 casts to Float, String and two nullable Ints, so only its last two arguments accept
        // null; any other id needs a CoroutineContext, Context, SelectedTextType and LocaleList.
        return when (lambdaId) {
            0 -> RentalContentPreviews.`$r8$lambda$GdQ_VY5l2e55v0mmGAJJSoyz2XY`(
                p0 as Float,
                p1 as String,
                p2 as Int?,
                p3 as Int?,
            )

            else -> `$r8$lambda$ZdY3t43YaPZPZYF9y_v_edXwG2w`(
                p0 as CoroutineContext,
                p1 as Context,
                p2 as SelectedTextType,
                p3 as LocaleList,
            )
        }
    }
}

/*
 * Adapts Picasso's Callback to optional lambdas; onComplete runs after whichever of onSuccess or
 * onError fires.
 */
package com.obtarel.mj2.util

import com.squareup.picasso.Callback

class PicassoCallback(
    private val onSuccess: () -> Unit = {},
    private val onError: (e: Exception) -> Unit = {},
    private val onComplete: () -> Unit = {}
) : Callback {
    override fun onError(e: Exception) {
        onError.invoke(e)
        onComplete()
    }

    override fun onSuccess() {
        onSuccess.invoke()
        onComplete()
    }
}

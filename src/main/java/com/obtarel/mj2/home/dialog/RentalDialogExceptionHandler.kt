/*
 * Coroutine error handler tied to a RentalDialog, which logs any uncaught coroutine exception and
 * shows an error toast on that dialog.
 */
package com.obtarel.mj2.home.dialog

import com.obtarel.mj.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class RentalDialogExceptionHandler(private val dialog: RentalDialog) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e("------------------->${exception}")
        dialog.showToast(R.string.err_unable_to_retrieve_data, 0, arrayOf(23423422))
    }
}

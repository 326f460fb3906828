/*
 * Extension functions for the viewer's user-facing messages: short toasts for favourite changes,
 * toasts that carry an error or support code, and a login dialog whose buttons call back into the
 * caller.
 */
package com.obtarel.mj.viewer

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.obtarel.mj.R
import com.obtarel.mj2.util.toasty

fun ViewerActivity.showAddToFavToast() {
    toasty(R.string.favorited, Toast.LENGTH_SHORT)
}

fun ViewerActivity.showRemoveFromFavToast() {
    toasty(R.string.unfavorited, Toast.LENGTH_SHORT)
}

fun ViewerActivity.showLoadErrorToast(errorCode: Int) {
    // The code is formatted into the message here with getString, so toasty receives finished
    // text.
    toasty(getString(R.string.err_unable_to_retrieve_data, errorCode), Toast.LENGTH_SHORT)
}

fun ViewerActivity.showDataRetrievalFailureToast(supportCode: Int) {
    // Uses the same resource as showLoadErrorToast, but shows it for longer and hands the code to
    // toasty as an argument array.
    toasty(R.string.err_unable_to_retrieve_data, Toast.LENGTH_LONG, arrayOf(supportCode))
}

fun ViewerActivity.showLoginDialog(onClickLogin: () -> Unit, onClickCancel: () -> Unit) {
    AlertDialog.Builder(this)
        .setMessage(R.string.login_to_read_with_coin)
        .setPositiveButton(R.string.user_login) { _, _ -> onClickLogin() }
        .setNegativeButton(R.string.cancel) { _, _ -> onClickCancel() }
        .create()
        .show()
}

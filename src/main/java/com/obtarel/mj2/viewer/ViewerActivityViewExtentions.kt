/*
 * Viewer activity extensions that give user feedback: toasts for favoriting and unfavoriting, two
 * data retrieval error toasts, and a login prompt whose buttons call back to the caller.
 */
package com.obtarel.mj2.viewer

import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.obtarel.mj.R
import com.obtarel.mj2.util.toasty

fun ViewerActivity.showAddToFavToast() {
    toasty(R.string.favorited)
}

fun ViewerActivity.showRemoveFromFavToast() {
    toasty(R.string.unfavorited)
}

/**
 * Formats the error code into the message and shows it briefly. The support code variant below
 * hands the code to toasty as a format argument and shows the toast for longer.
 */
fun ViewerActivity.showLoadErrorToast(errorCode: Int) {
    toasty(
        getString(R.string.err_unable_to_retrieve_data, errorCode),
        Toast.LENGTH_SHORT
    )
}

fun ViewerActivity.showDataRetrievalFailureToast(supportCode: Int) {
    toasty(
        R.string.err_unable_to_retrieve_data,
        Toast.LENGTH_LONG,
        arrayOf(supportCode)
    )
}

fun ViewerActivity.showLoginDialog(
    onClickLogin: () -> Unit,
    onClickCancel: () -> Unit,
) {
    // Each button only forwards to its callback. If the dialog is dismissed another way, neither
    // callback runs.
    AlertDialog.Builder(this)
        .setMessage(R.string.login_to_read_with_coin)
        .setPositiveButton(R.string.user_login) { _, _ -> onClickLogin() }
        .setNegativeButton(R.string.cancel) { _, _ -> onClickCancel() }
        .create()
        .show()
}

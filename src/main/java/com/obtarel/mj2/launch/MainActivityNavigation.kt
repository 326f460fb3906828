/*
 * Provides extension helpers that carry out MainActivity's outcomes: handing off to the home
 * screen, showing a persistent no-network snackbar, and showing the init-failed dialog.
 */
package com.obtarel.mj2.launch

import android.content.Intent
import com.obtarel.mj.R
import com.obtarel.mj2.home.HomeActivity
import com.google.android.material.snackbar.Snackbar

fun MainActivity.navigateToHomeActivity() {
    val intent = Intent(this, HomeActivity::class.java)
    // Copies the launch intent's extras and data, so HomeActivity receives whatever started this
    // activity.
    intent.putExtras(this.intent)
    intent.data = this.intent.data
    startActivity(intent)
    finish()
}

fun MainActivity.showNoConnectionSnackBar() {
    Snackbar.make(
        findViewById(android.R.id.content),
        R.string.no_network_connection,
        Snackbar.LENGTH_INDEFINITE
    ).setAction(R.string.btn_close) {
        finish()
    }.show()
}

fun MainActivity.showInitFailedDialog() {
    InitFailedDialogFragment.generate().show(supportFragmentManager, "init_failed_dialog")
}

/*
 * Extension functions on FragmentActivity that carry out each sanity-check outcome: they open the
 * maintenance page in a custom tab, open the store listing, show a dialog fragment, or finish the
 * task. The AndCloseApp variants start the outside screen first and then call finishAffinity.
 */
package com.obtarel.mj2.sanity

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.obtarel.mj.R
import com.obtarel.mj.net.Resources
import com.obtarel.mj2.util.openChromeCustomTab

fun FragmentActivity.closeApp() {
    // Close all activities.
    finishAffinity()
}

fun FragmentActivity.navigateToMaintenanceDetails() {
    // The URL comes from a format string resource filled with the current Resources host.
    openChromeCustomTab(
        getString(R.string.under_maintenace_url, Resources.getInstance().host)
    )
}

fun FragmentActivity.navigateToMaintenanceDetailsAndCloseApp() {
    openChromeCustomTab(
        getString(R.string.under_maintenace_url, Resources.getInstance().host)
    )
    finishAffinity()
}

fun FragmentActivity.navigateToPlayStore() {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data =
                Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.obtarel.mj"
                )
            // Limiting the intent to the store app keeps a browser from handling the link.
            setPackage("com.android.vending")
        }
        // Any Throwable, such as having no store app installed, is swallowed, so the call then
        // does nothing.
        startActivity(intent)
    } catch (e: Throwable) {
    }
}

fun FragmentActivity.navigateToPlayStoreAndCloseApp() {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data =
                Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.obtarel.mj"
                )
            setPackage("com.android.vending")
        }
        startActivity(intent)
    } catch (e: Throwable) {
    }
    // This runs even when the launch above failed, so the app closes either way.
    finishAffinity()
}

fun FragmentActivity.showForceUpdateDialog() {
    // The tag names the dialog in the fragment manager.
    ForceUpdateDialogFragment.generate().show(
        supportFragmentManager,
        "force_update_dialog"
    )
}

fun FragmentActivity.showTimeCheatDialog() {
    TimeCheatDialogFragment.generate().show(
        supportFragmentManager,
        "time_cheat_dialog"
    )
}

fun FragmentActivity.showUnderMaintenanceDialog() {
    UnderMaintenanceDialogFragment.generate().show(
        supportFragmentManager,
        "under_maintenance_dialog"
    )
}

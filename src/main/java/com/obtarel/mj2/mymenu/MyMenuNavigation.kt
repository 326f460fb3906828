/*
 * Extension functions on MyMenuActivity that send each menu entry to its destination. Account
 * pages open AccountActivity with a URL taken from mjDomains, and local screens are started by an
 * explicit Intent. External pages go through openCustomTab, which checks the network, styles a
 * Custom Tab, and falls back to WebViewActivity when needed. exitApp fires a background logout
 * request, then blocks the screen with a dialog that can only end the process.
 */
package com.obtarel.mj2.mymenu

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Process
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.obtarel.mj.AdsSettingsActivity
import com.obtarel.mj.R
import com.obtarel.mj.SettingsActivity
import com.obtarel.mj.WebViewActivity
import com.obtarel.mj.net.Resources
import com.obtarel.mj.util.CustomTabActivityHelper
import com.obtarel.mj.widget.MyWebViewClient
import com.obtarel.mj2.account.AccountActivity
import com.obtarel.mj2.information.InformationActivity
import com.google.android.gms.oss.licenses.v2.OssLicensesMenuActivity

fun MyMenuActivity.navigateBack() {
    onBackPressed()
}

fun MyMenuActivity.navigateToUserRegister() {
    startActivity(AccountActivity.generateIntent(this, mjDomains.registerPageUrl))
}

fun MyMenuActivity.navigateToLogIn() {
    startActivity(AccountActivity.generateIntent(this, mjDomains.loginPageUrl))
}

fun MyMenuActivity.navigateToUserInfo() {
    val url = mjDomains.userInfo
    startActivity(AccountActivity.generateIntent(this, url))
}

fun MyMenuActivity.navigateToPurchaseCoin() {
    startActivity(AccountActivity.generateIntent(this, mjDomains.coinPurchase))
}

fun MyMenuActivity.navigateToGetBonusCoin() {
    // Appends a "from=setting" query to the reward URL with a bare "?", which only works if
    // rewardCoin carries no query string of its own.
    startActivity(AccountActivity.generateIntent(this, mjDomains.rewardCoin + "?from=setting"))
}

fun MyMenuActivity.navigateToAdvertising() {
    startActivity(Intent(this, AdsSettingsActivity::class.java))
}

fun MyMenuActivity.navigateToNotification() {
    startActivity(Intent(this, InformationActivity::class.java))
}

fun MyMenuActivity.navigateToSetting() {
    startActivity(Intent(this, SettingsActivity::class.java))
}

fun MyMenuActivity.navigateToOpenSourceLicense() {
    // Title and theme are set as static configuration on OssLicensesMenuActivity before it is
    // started, so they apply to the screen about to launch.
    OssLicensesMenuActivity.setActivityTitle(getString(R.string.open_source_license))
    OssLicensesMenuActivity.setTheme(OssLicensesColorScheme, OssLicensesColorScheme, OssLicensesTypography)
    startActivity(Intent(this, OssLicensesMenuActivity::class.java))
}

fun MyMenuActivity.navigateToTermOfService() {
    openCustomTab("https://www.app-host.example/page/auser/rules/")
}

fun MyMenuActivity.navigateToPrivacyPolicy() {
    openCustomTab(getString(R.string.privacy_policy_url, mjDomains.host))
}

fun MyMenuActivity.navigateToHelp() {
    openCustomTab(getString(R.string.help_url))
}

private fun MyMenuActivity.openCustomTab(url: String) {
    // When offline, only a short toast is shown and neither a tab nor the WebView fallback opens.
    if (!networkUtil.isConnected) {
        Toast.makeText(this, R.string.no_network_connection, Toast.LENGTH_SHORT).show()
        return
    }

    val builder = CustomTabsIntent.Builder()
            .setShowTitle(true)
    val params = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .build()
    builder.setDefaultColorSchemeParams(params)
    builder.setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back))

    // Fallback: open the page in the in-app WebView
    CustomTabActivityHelper.openCustomTab(this, builder.build(), Uri.parse(url)) { _, _ ->
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }
}

fun MyMenuActivity.navigateToContact() {
    val uid = mjUtil.uid
    val deviceInfo = Build.MANUFACTURER + " " + Build.MODEL
    val version = mjUtil.appVer
    val uuid = prefs.getString("uuid", null)
    // auser_id is read only when an "mjt" preference exists; otherwise the literal "unknown" is
    // sent. If "mjt" exists but "auser_id" does not, the value is null.
    val auserId = if (prefs.getString("mjt", null) != null)
        prefs.getString("auser_id", null)
    else "unknown"
    val osVersion = Build.VERSION.SDK_INT.toString()
    // Example: SDK 33, manufacturer "M", model "X", version "1.2", uuid "u1" gives "android/33/M
    // X/1.2/u1". A missing uuid is rendered as "null" by the string template.
    val userAgent = "android/$osVersion/$deviceInfo/$version/$uuid"
    // Fills the contact URL resource's format arguments in this order: uid, auserId, userAgent.
    val url = getString(R.string.zendesk_url, uid, auserId, userAgent)
    openCustomTab(url)
}

fun MyMenuActivity.exitApp() {
    // Logout is started before the dialog appears. The dialog cannot be cancelled, so its button,
    // which kills the current process, is the only way out.
    fixOrientation(true)
    logout()
    val dialog: AlertDialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(R.string.restart_required)
            .setPositiveButton(R.string.close_app) { _, _ -> Process.killProcess(Process.myPid()) }
            .create()
    dialog.show()
}

fun MyMenuActivity.logout() {
    try {
        val webView = WebView(this)
        // Returning true from shouldOverrideUrlLoading keeps this off-screen WebView from
        // following any redirect after the logout URL loads.
        webView.webViewClient = object : MyWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return true
            }
        }
        // The host here comes from the Resources singleton rather than mjDomains.
        webView.loadUrl(Resources.getInstance().host + "/auser/logout_exec/")
    } catch (e: Exception) {
    }
}

/*
 * Callbacks through which AccountWebViewClient hands off the navigations it consumes and forwards
 * the WebView's page-load events.
 */
package com.obtarel.mj2.account

import android.net.Uri
import android.webkit.WebView

interface AccountWebViewClientInterface {
    fun openExternalBrowser(url: String)

    fun openAnotherActivity(url: String)

    fun showAlertDialog(uri: Uri)

    fun openUrl(uri: Uri)

    fun requestCoinPrices(productIds: List<String>)

    fun purchaseCoin(productId: String)

    fun finishWithCurrentUrl(url: String)

    fun willWithdraw()

    fun loginWith(type: AccountWebViewClient.Companion.SocialLoginType)

    /**
     * AccountWebViewClient only calls this with a non-empty authType, while mjt and auserId may be
     * null.
     */
    fun finishLogin(authType: String, mjt: String?, auserId: String?)

    fun declinedLogin(authType: String)

    fun finishLogout()

    fun onLoadResource(view: WebView?, url: String?)

    fun onPageFinished(view: WebView?, url: String?)
}

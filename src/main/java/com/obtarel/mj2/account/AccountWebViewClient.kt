/*
 * Decides where each navigation in an account WebView goes. Both shouldOverrideUrlLoading
 * overloads funnel into handleUrl. It consumes every link in the internal scheme and turns it into
 * a call on the injected AccountWebViewClientInterface. Other URLs either stay in the WebView or
 * leave it for another activity or the external browser, judged by their host. Page callbacks are
 * forwarded to the same interface, which is the only state the class keeps.
 */
package com.obtarel.mj2.account

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.obtarel.mj.net.Resources
import com.obtarel.mj.widget.MyWebViewClient
import com.obtarel.mj2.util.logTag
import timber.log.Timber

/**
 * Holds no state of its own beyond clientInterface, which receives every action this client
 * decides on.
 */
class AccountWebViewClient(
    private val clientInterface: AccountWebViewClientInterface
) : MyWebViewClient() {

    companion object {
        /**
         * Passed to loginWith to name the provider the page asked for; each value is produced by
         * exactly one login_with_ path in handleUrl.
         */
        enum class SocialLoginType {
            Twitter,
            Facebook,
            Google,
            Line
        }
    }

    /**
     * Forwards without calling super, so the base class never sees resource loads.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        clientInterface.onLoadResource(view, url)
    }

    /**
     * Lets the base class handle the finished page before the interface is told.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        clientInterface.onPageFinished(view, url)
    }

    /**
     * String overload; a null view or URL returns false, which leaves the WebView to load the page
     * itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        view ?: return false
        url ?: return false

        Timber.tag(logTag).d("shouldOverrideUrlLoading: $url")
        val urlUri = Uri.parse(url)
        return handleUrl(view, urlUri)
    }

    /**
     * Request-based overload with the same null handling; the request's Uri goes to handleUrl as
     * it is, with no re-parsing.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view ?: return false
        request ?: return false

        Timber.tag(logTag).d("shouldOverrideUrlLoading: ${request.url}")
        return handleUrl(view, request.url)
    }

    /**
     * Returns true when the URL was handled here and the WebView must not load it, and false to
     * let it load. Internal-scheme URLs always return true, even for unknown hosts or paths, so
     * the WebView never loads them.
     */
    private fun handleUrl(view: WebView, url: Uri): Boolean {
        when (url.scheme) {
            "mangabox-internal" -> {
                // An internal link lacking a host or path is swallowed with no interface call.
                val host = url.host ?: return true
                val path = url.path ?: return true

                if (host == "mangabox") {
                    when (path) {
                        "/show_alert_dialog" -> clientInterface.showAlertDialog(url)
                        "/open_url" -> {
                            clientInterface.openUrl(url)
                            return true
                        }
                    }
                } else if (host == "auser") {
                    when (path) {
                        "/request_coin_prices" -> {
                            // A missing parameter returns at once; an empty one skips the call and
                            // falls through to the final return true.
                            val productIds = url.getQueryParameter("product_ids") ?: return true
                            if (productIds.isNotEmpty()) {
                                // Splits on commas without trimming, so product_ids=a,,b yields a,
                                // an empty entry and b, with the empty entry kept.
                                val list = productIds.split(",".toRegex()).toList()
                                clientInterface.requestCoinPrices(list)
                                return true
                            }
                        }
                        "/purchase_coin" -> {
                            val productId = url.getQueryParameter("product_id") ?: return true
                            clientInterface.purchaseCoin(productId)
                            return true
                        }
                        "/open_url" -> {
                            clientInterface.openUrl(url)
                            return true
                        }
                        "/require_close" -> {
                            clientInterface.finishWithCurrentUrl(url.toString())
                            return true
                        }
                        "/require_back" -> {
                            // With no history the request is ignored but still consumed, since
                            // control falls through to the final return true.
                            if (view.canGoBack()) {
                                view.goBack()
                                return true
                            }
                        }
                        "/will_withdraw" -> {
                            clientInterface.willWithdraw()
                            return true
                        }
                        "/login_with_google" -> {
                            clientInterface.loginWith(SocialLoginType.Google)
                            return true
                        }
                        "/login_with_twitter" -> {
                            clientInterface.loginWith(SocialLoginType.Twitter)
                            return true
                        }
                        "/login_with_facebook" -> {
                            clientInterface.loginWith(SocialLoginType.Facebook)
                            return true
                        }
                        "/login_with_line" -> {
                            clientInterface.loginWith(SocialLoginType.Line)
                            return true
                        }
                        "/finish_login" -> {
                            // auth_type must be present and non-empty; mjt and auser_id are passed
                            // on even when null.
                            val authType = url.getQueryParameter("auth_type")

                            if (authType != null && authType.isNotEmpty()) {
                                clientInterface.finishLogin(
                                    authType = authType,
                                    mjt = url.getQueryParameter("mjt"),
                                    auserId = url.getQueryParameter("auser_id")
                                )
                                return true
                            }
                        }
                        "/decline_login" -> {
                            val authType = url.getQueryParameter("auth_type")

                            if (authType != null && authType.isNotEmpty()) {
                                clientInterface.declinedLogin(authType)
                                return true
                            }
                        }
                        "/finish_logout" -> {
                            clientInterface.finishLogout()
                            return true
                        }
                    }
                }

                // Reached by show_alert_dialog, by every case that fell through and by unmatched
                // paths or hosts.
                return true
            }
            else -> {
                // appdriver のURLはWebView内で読み込む
                if (isHostOf(url, "appdriver.jp")) {
                    return false
                }

                // skyflag のURLはWebView内で読み込む
                if (isHostOf(url, "skyflag.jp")) {
                    return false
                }

                // Apple ID認証ページはWebView内で読み込む
                if (url.scheme.equals("https", ignoreCase = true) &&
                    url.host?.startsWith("appleid.", ignoreCase = true) == true
                ) {
                    return false
                }

                // target=_blank の場合は、別activityで開く
                val host = Uri.parse(Resources.getInstance().host).host ?: ""
                // Matches target=_blank anywhere in the whole URL string, query or fragment
                // included, but only for the own host or its subdomains.
                if (url.toString().contains("target=_blank") && isHostOf(url, host)) {
                    clientInterface.openAnotherActivity(url.toString())
                    return true
                }

                // 自ホスト以外のURLは外部ブラウザで開く
                // An empty configured host never matches in isHostOf, so every remaining URL opens
                // in the external browser.
                if (!isHostOf(url, host)) {
                    clientInterface.openExternalBrowser(url.toString())
                    return true
                }
                return false
            }
        }
    }

    /**
     * Case-insensitive exact or subdomain match: for domain example.com, shop.example.com and
     * EXAMPLE.COM match, while badexample.com does not, because a dot must come before the domain.
     * A URL without a host never matches.
     */
    private fun isHostOf(url: Uri, domain: String): Boolean {
        val urlHost = url.host ?: return false
        if (domain.isEmpty()) return false
        return urlHost.equals(domain, ignoreCase = true) ||
            urlHost.endsWith(".$domain", ignoreCase = true)
    }
}

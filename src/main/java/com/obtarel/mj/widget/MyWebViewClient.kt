/*
 * Reports WebView load failures and answers HTTP auth challenges. When a load fails, the client
 * clears the view's history, hides the view, and shows a short toast with a message chosen from
 * the error code. Auth challenges from hosts under the shared cookie domain are answered with
 * build-config credentials, picked by the development flag. The class is open so subclasses can
 * extend either callback.
 */
package com.obtarel.mj.widget

import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.obtarel.mj.BuildConfig
import com.obtarel.mj.net.Resources

open class MyWebViewClient : WebViewClient() {

    /**
     * Maps the WebView error code to a fixed message; ERROR_UNKNOWN and any unlisted code both
     * give "Generic error".
     */
    private fun handleError(view: View, errorCode: Int) {
        val errorMessage = when (errorCode) {
            ERROR_AUTHENTICATION -> "User authentication failed on server" // 0xfffffffc
            ERROR_BAD_URL -> "Malformed URL" // 0xfffffff4
            ERROR_CONNECT -> "Failed to connect to the server" // 0xfffffffa
            ERROR_FAILED_SSL_HANDSHAKE -> "Failed to perform SSL handshake" // 0xfffffff5
            ERROR_FILE -> "Generic file error" // 0xfffffff3
            ERROR_FILE_NOT_FOUND -> "File not found" // 0xfffffff2
            ERROR_HOST_LOOKUP -> "Server or proxy hostname lookup failed" // 0xfffffffe
            ERROR_IO -> "Failed to read or write to the server" // 0xfffffff9
            ERROR_PROXY_AUTHENTICATION -> "User authentication failed on proxy" // 0xfffffffb
            ERROR_REDIRECT_LOOP -> "Too many redirects" // 0xfffffff7
            ERROR_TIMEOUT -> "Connection timed out" // 0xfffffff8
            ERROR_TOO_MANY_REQUESTS -> "Too many requests during this load" // 0xfffffff1
            ERROR_UNKNOWN -> "Generic error" // 0xffffffff
            ERROR_UNSUPPORTED_AUTH_SCHEME -> "Unsupported authentication scheme (not basic or digest)" // 0xfffffffd
            ERROR_UNSUPPORTED_SCHEME -> "Unsupported URI scheme" // 0xfffffff6
            else -> "Generic error" // 0xffffffff
        }
        Toast.makeText(view.context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // With no view there is no context for the toast, so the error is dropped silently.
        view ?: return
        view.clearHistory()
        // INVISIBLE hides the page but keeps its layout space, unlike GONE.
        view.visibility = View.INVISIBLE
        handleError(view, errorCode)
    }

    // Answers HTTP auth challenges of the app's own hosts (those under its cookie domain) with the
    // basic-auth credentials from the build config; other hosts' challenges are cancelled
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // A missing view or handler leaves the challenge to the base class.
        view ?: return super.onReceivedHttpAuthRequest(view, handler, host, realm)
        handler ?: return super.onReceivedHttpAuthRequest(view, handler, host, realm)
        // The added dot lets a bare host match a domain with a leading dot, e.g. host "b.c"
        // becomes ".b.c". A null host becomes ".null".
        if (!".$host".endsWith(Resources.getInstance().cookieDomain)) return super.onReceivedHttpAuthRequest(view, handler, host, realm)
        val credentials = when (Resources.getInstance().isDevelopment) {
            true -> BuildConfig.DEV_BASIC_AUTH
            false -> BuildConfig.DEV_BASIC_AUTH_PERSONAL
        }
        // The pair's first value is the username and the second is the password.
        handler.proceed(credentials.first, credentials.second)
    }
}

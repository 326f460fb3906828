/*
 * Exercises AccountActivity's WebView under Robolectric: the login page, its session cookies, and
 * the INTERNAL-scheme URLs the page uses to talk to the app. The tests take the web view's part
 * themselves. They post forms with OkHttp, copy Set-Cookie headers into CookieManager, and call
 * the shadow WebViewClient's onPageFinished and shouldOverrideUrlLoading directly. They then read
 * the session back from the default SharedPreferences keys mjt and auser_id. accountPagesOn runs
 * before each test, so every test starts from loaded Backend data, a running Firebase and auser_on
 * set to 1.
 */
package com.obtarel.mj2.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.CookieManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.INTERNAL
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.startFirebase
import com.obtarel.mj.util.oauth.LineOAuthActivity
import com.obtarel.mj.util.oauth.OAuthActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The account pages on the server, and the app's URL scheme between them and the app. */
@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {
    companion object {
        // before the app exists: its shared OkHttp client must trust the stand-in's certificate
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Redirects are off, so the social login answer's Location can be read and handed to the
     * WebViewClient.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    @Before
    fun accountPagesOn() {
        Backend.load(null)
        startFirebase(app)
        prefs.edit().putInt("auser_on", 1).apply()
    }

    @Test
    fun signingInOnTheLoginPageKeepsTheSessionCookiesAndSigningOutEndsThem() {
        val url = app.mjDomains.loginPageUrl
        val activity = Robolectric.buildActivity(AccountActivity::class.java, AccountActivity.generateIntent(app, url)).setup().get()
        val webView = activity.binding.webView
        // setup() makes the activity load the URL from generateIntent straight away.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // the page's form, as the web view posts it; the server answers with the session cookies
        val form = FormBody.Builder().add("login", "reader").add("password", "secret").build()
        // The cookies are copied by hand because the request went through OkHttp and not the
        // WebView; onPageFinished reads them from CookieManager.
        http.newCall(Request.Builder().url(url).post(form).build()).execute().use { response ->
            response.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(url, it) }
        }
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        // The session values come from the Backend account: mjt "reader-session-1001" for auser_id
        // 1001.
        assertEquals("reader-session-1001", prefs.getString("mjt", null))
        assertEquals("1001", prefs.getString("auser_id", null))

        // finish_logout clears both keys and finishes the activity.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "$INTERNAL://auser/finish_logout")
        assertNull(prefs.getString("mjt", null))
        assertNull(prefs.getString("auser_id", null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageOfTheHostFinishingWithNoCookiesStoredEndsTheSession() {
        prefs.edit().putString("mjt", "stale").apply()
        // The stale mjt now has no matching cookie; the null argument means no completion
        // callback.
        CookieManager.getInstance().removeAllCookies(null)
        val url = app.mjDomains.loginPageUrl
        val activity = Robolectric.buildActivity(AccountActivity::class.java, AccountActivity.generateIntent(app, url)).setup().get()
        val webView = activity.binding.webView
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        assertNull(prefs.getString("mjt", null))
    }

    @Test
    fun aSignInAskedForByThePageGoesBackToThePageAndItsSessionIsKept() {
        val activity = Robolectric.buildActivity(AccountActivity::class.java,
            AccountActivity.generateIntent(app, app.mjDomains.loginPageUrl)).setup().get()
        val webView = activity.binding.webView
        val client = shadowOf(webView).webViewClient

        client.shouldOverrideUrlLoading(webView, "$INTERNAL://auser/login_with_line")
        // The login_with_line URL is not loaded; the activity starts LineOAuthActivity instead.
        assertEquals(LineOAuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // the sign-in's outcome, as LineOAuthActivity reports it (SignInTest runs the sign-in itself)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("oauth_login_line")
            .putExtra(OAuthActivity.EXTRA_USER_ID, "U4af4980629").putExtra(OAuthActivity.EXTRA_OAUTH_TOKEN, "line-token-1"))
        // LocalBroadcastManager delivers on the main looper, so idling is what runs the activity's
        // receiver.
        shadowOf(Looper.getMainLooper()).idle()
        // The receiver answers by loading the success script, which is the resource string filled
        // with the user id and token.
        assertEquals(app.getString(R.string.js_auser_login_with_line_success, "U4af4980629", "line-token-1"),
            shadowOf(webView).lastLoadedUrl)

        // what the page's loginWithLineSuccess posts; the server signs in and hands the session to the app
        System.setProperty("signin.line.user", "U4af4980629")
        System.setProperty("signin.line.token", "line-token-1")
        // The properties are cleared in finally, so they cannot leak into another test even if the
        // request or the assertion fails.
        try {
            val form = FormBody.Builder().add("auth_type", "line").add("user_id", "U4af4980629").add("token", "line-token-1").build()
            val finish = http.newCall(Request.Builder().url(app.mjDomains.host + "/auser/social_login/").post(form).build())
                .execute().use { it.header("Location")!! }
            // The server's redirect goes back through the WebViewClient, which stores the session
            // and sets RESULT_OK.
            client.shouldOverrideUrlLoading(webView, finish)
        } finally {
            System.clearProperty("signin.line.user")
            System.clearProperty("signin.line.token")
        }
        // single throws unless exactly one Backend user is linked to this line id, so a duplicate
        // account fails the test.
        val account = Backend.data().users.single { it.social["line"] == "U4af4980629" }
        assertEquals(account.mjt, prefs.getString("mjt", null))
        assertEquals(account.id.toString(), prefs.getString("auser_id", null))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}

/*
 * Runs each provider's OAuth sign-in activity end to end under Robolectric, then checks that the
 * user id and token it broadcasts are accepted by Backend's social login endpoint. Each test goes
 * through signIn, which puts the expected user and a fresh token in per-provider system properties
 * and registers a LocalBroadcastManager receiver. It then runs the provider's launch lambda, waits
 * for the broadcast, and posts the result as the account page would. The received list is shared
 * between listen and waitFor. clearAccounts removes the properties after every test, so one
 * provider's values cannot carry into the next.
 */
package com.obtarel.mj.util.oauth

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.databinding.ActivityTwitterOauthBinding
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/**
 * Each provider's sign-in activity signs in through its stand-in and hands the account to the account
 * page, whose script passes it to the server (the backend stand-in), which signs the user in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
            // twitter4j reads its endpoints from system properties
            for ((key, path) in listOf("requestTokenURL" to "request_token", "authorizationURL" to "authorize", "accessTokenURL" to "access_token")) {
                System.setProperty("twitter4j.oauth.$key", "https://oauth.signin.example/twitter/$path")
            }
        }
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every broadcast caught by any receiver registered through listen, in arrival order; the
     * tests read only the first entry, so each test registers a single action.
     */
    private val received = ArrayList<Intent>()

    @After
    fun clearAccounts() {
        // All four providers are cleared whether or not the test set them; clearing a property
        // that was never set leaves it unset.
        listOf("twitter", "facebook", "google", "line").forEach {
            System.clearProperty("signin.$it.user")
            System.clearProperty("signin.$it.token")
        }
    }

    /**
     * This provider's activity starts a separate sign-in screen for a result, so openWithScreen
     * drives both activities.
     */
    @Test
    fun line() = signIn("line", "U4af4980629") { openWithScreen(LineOAuthActivity::class.java) }

    @Test
    fun google() = signIn("google", "110248495921238986420") { openWithScreen(GoogleOAuthActivity::class.java) }

    /**
     * Only setup is run here; the broadcast that signIn waits for has to come out of the
     * activity's own lifecycle.
     */
    @Test
    fun facebook() = signIn("facebook", "10158765432100000") { Robolectric.buildActivity(FacebookOAuthActivity::class.java).setup() }

    @Test
    fun twitter() = signIn("twitter", "783214") {
        // setup() takes the activity through create, start and resume, which starts the
        // request-token call.
        val activity = Robolectric.buildActivity(TwitterOAuthActivity::class.java).setup().get()
        val webView = ActivityTwitterOauthBinding.bind(activity.findViewById(com.obtarel.mj.R.id.root)).webView
        // the request token comes from the stand-in, then the authorization page is loaded
        val authorizationUrl = waitFor { shadowOf(webView).lastLoadedUrl }
        // the page redirects to the app's callback once the user allowed the app
        val callback = http().newCall(Request.Builder().url(authorizationUrl).build()).execute().use { it.header("Location") }!!
        // The callback is passed to the activity's WebViewClient as a redirected main-frame
        // request, which is what the WebView would do; the broadcast signIn waits for follows from
        // the client's handling of it.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(callback))
    }

    @Test
    fun aCancelledSignInReportsAnError() {
        // Unlike signIn, no signin.line.* properties are set here; the broadcast still has to
        // arrive, but without a user id.
        listen("oauth_login_line")
        openWithScreen(LineOAuthActivity::class.java)
        val result = waitFor { received.firstOrNull() }
        assertNull(result.getStringExtra(OAuthActivity.EXTRA_USER_ID))
    }

    private fun signIn(provider: String, user: String, run: () -> Any) {
        // A token unique to each run, e.g. "line-token-123456789", so a value left from an earlier
        // test cannot match.
        val token = "$provider-token-${System.nanoTime()}"
        System.setProperty("signin.$provider.user", user)
        System.setProperty("signin.$provider.token", token)
        // The receiver is registered before run(), so a broadcast sent during activity setup is
        // not missed.
        listen("oauth_login_$provider")

        run()

        val result = waitFor { received.firstOrNull() }
        assertEquals(user, result.getStringExtra(OAuthActivity.EXTRA_USER_ID))
        // The !! fails the test outright if the broadcast carried no token.
        val oauthToken = result.getStringExtra(OAuthActivity.EXTRA_OAUTH_TOKEN)!!

        // what the account page's loginWith<Provider>Success script posts
        val form = FormBody.Builder().add("auth_type", provider).add("user_id", user).add("token", oauthToken).build()
        // http() does not follow redirects, so the 3xx answer's Location header is read; it must
        // point to /finish_login with auth_type, mjt and auser_id.
        val finish = http().newCall(Request.Builder().url("https://www.comicreader.example/auser/social_login/").post(form).build())
            .execute().use { Uri.parse(it.header("Location")) }
        // single throws unless exactly one Backend user has this provider id linked, which also
        // catches a duplicate account created by the sign-in.
        val account = Backend.data().users.single { it.social[provider] == user }
        assertEquals("/finish_login", finish.path)
        assertEquals(provider, finish.getQueryParameter("auth_type"))
        assertEquals(account.mjt, finish.getQueryParameter("mjt"))
        assertEquals(account.id.toString(), finish.getQueryParameter("auser_id"))
    }

    /** Opens the sign-in activity, runs the provider's sign-in screen that it starts, and hands the screen's result back. */
    private fun openWithScreen(activityClass: Class<out Activity>) {
        // The outer activity must have called startActivityForResult during setup, or started is
        // null and the assertion fails.
        val activity = Robolectric.buildActivity(activityClass).setup().get()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(started)
        // The screen is built from the class name in the started intent and receives that same
        // intent, so whichever screen the activity chose is the one exercised.
        val screen = Robolectric.buildActivity(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent).setup().get()
        // The screen must finish within its own setup; its result code and data are then delivered
        // to the outer activity's onActivityResult through receiveResult.
        assertTrue(screen.isFinishing)
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun listen(action: String) {
        // Receivers are registered on the application's LocalBroadcastManager and stay registered,
        // so their intents accumulate in received.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }, IntentFilter(action))
    }

    /**
     * Polls for up to 10 s. Each pass first runs pending main-looper tasks, so posted callbacks
     * and local broadcasts get delivered, and then returns the first non-null value. After the
     * deadline check() throws IllegalStateException("timed out").
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * A new client on each call, with redirects off so the first 3xx response and its Location
     * header are returned.
     */
    private fun http() = OkHttpClient.Builder().followRedirects(false).build()

    /**
     * A minimal WebResourceRequest that looks like a redirected main-frame GET with no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}

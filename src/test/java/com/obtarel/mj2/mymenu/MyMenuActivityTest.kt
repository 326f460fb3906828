/*
 * Launches My menu and the information list with ActivityScenario, taps Compose nodes found by
 * their text, and reads the intent that Robolectric's shadow recorded. The class name and url
 * extra of that intent are compared with the app's domain settings and string resources.
 * Preferences decide which rows appear: auser_on enables the account rows, and a stored mjt
 * session adds the coin rows, but only once the screen is resumed again. Some tests then build the
 * started activity directly to check what it does.
 */
package com.obtarel.mj2.mymenu

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.AdsSettingsActivity
import com.obtarel.mj.App
import com.obtarel.mj.MessageWebViewActivity
import com.obtarel.mj.R
import com.obtarel.mj.SettingsActivity
import com.obtarel.mj.WebViewActivity
import com.obtarel.mj.startFirebase
import com.obtarel.mj.fragments.AdSettingsFragment
import com.obtarel.mj2.account.AccountActivity
import com.obtarel.mj2.information.InformationActivity
import io.repro.android.Repro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** My menu's entries and the information list they open, on the backend stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class MyMenuActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun freshData() {
        // Gives every test the same server data, including the information items and the coin
        // balance.
        Backend.load(null)
    }

    private fun <A : Activity> ActivityScenario<A>.tapAndGetStarted(text: String): Intent {
        // Waits up to 20 s, because the rows are composed only after their data has loaded.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        // Scrolling first lets rows further down the list be tapped.
        compose.onNode(hasText(text)).performScrollTo().performClick()
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call to this helper sees only
        // the activity that its own tap started. The intent is read on the main thread through
        // onActivity and polled until it appears.
        compose.waitUntil(10_000) { onActivity { intent = shadowOf(it).nextStartedActivity }; intent != null }
        return intent!!
    }

    /** The screen the entry starts, and the page it is given. */
    private fun <A : Activity> ActivityScenario<A>.opens(text: String) = tapAndGetStarted(text).let { it.component!!.className to it.getStringExtra("url") }

    @Test
    fun menuEntriesOpenTheirScreens() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putInt("auser_on", 1).commit() // accounts offered here (abroad the menu has no account rows)
        val account = AccountActivity::class.java.name
        val web = WebViewActivity::class.java.name
        // The URL set that the app builds its account and coin pages from, used for every expected
        // URL below.
        val domains = app.mjDomains
        ActivityScenario.launch(MyMenuActivity::class.java).use {
            assertEquals(account to domains.registerPageUrl, it.opens("会員登録"))
            // The tap is also expected to record the menu's tracking event.
            assertTrue(Repro.trackedEvents().contains("【マイメニュー】タップ_会員登録"))
            assertEquals(account to domains.loginPageUrl, it.opens("ログイン"))
            assertEquals(InformationActivity::class.java.name to null, it.opens("運営からのお知らせ"))
            assertEquals(web to app.getString(R.string.help_url), it.opens("よくある質問"))
            val contact = it.opens("お問い合わせ/ご意見・ご要望")
            assertEquals(web, contact.first)
            // Only the part before the query string is compared; the resource is formatted with
            // empty arguments and cut at "?" to get that prefix.
            assertTrue(contact.second!!.startsWith(app.getString(R.string.zendesk_url, "", "", "").substringBefore("?")))
            assertEquals(SettingsActivity::class.java.name to null, it.opens("設定"))
            assertEquals(web to app.getString(R.string.privacy_policy_url, domains.host), it.opens("プライバシーポリシー"))
            assertEquals(web to "https://www.app-host.example/page/auser/rules/", it.opens("利用規約"))

            prefs.edit().putString("mjt", "reader-session-1001").commit() // signed in: the coin rows
            // Taking the activity back to STARTED and then RESUMED runs a pause and resume after
            // the session has been stored, which the test relies on to bring up the coin rows.
            it.moveToState(Lifecycle.State.STARTED)
            it.moveToState(Lifecycle.State.RESUMED)
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("120")).fetchSemanticsNodes().isNotEmpty() } // 100 + 20 coins
            assertEquals(account to domains.coinPurchase, it.opens(app.getString(R.string.logged_in_header_coin_charge)))
            // The reward page is expected with a from=setting query appended.
            assertEquals(account to domains.rewardCoin + "?from=setting", it.opens(app.getString(R.string.logged_in_header_go_to_claim_bonus)))
            assertEquals(account to domains.userInfo, it.opens(app.getString(R.string.user_information_coin_payment_history)))
        }
    }

    @Test
    fun theAccountPageLoadsTheAppsOwnPagesInPlaceAndOtherHostsInTheBrowser() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("auser_on", 1).commit()
        startFirebase(app)
        val intent = ActivityScenario.launch(MyMenuActivity::class.java).use { it.tapAndGetStarted("会員登録") }
        // Built directly on the captured intent, so the test can reach its binding and shadow.
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        val webView = account.binding.webView
        val client = shadowOf(webView).webViewClient
        // A false return means the web view loads the URL itself, so no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, app.mjDomains.coinPurchase)) // the web view loads it
        assertNull(shadowOf(account).nextStartedActivity)
        // A true return means the app handled the URL, here by starting an ACTION_VIEW intent for
        // it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/"))
        assertEquals(Intent.ACTION_VIEW to "https://example.org/", shadowOf(account).nextStartedActivity.let { it.action to it.dataString })
    }

    @Test
    fun adSettingsOpenFromTheMenuAndOpenTheAdPolicy() {
        val intent = ActivityScenario.launch(MyMenuActivity::class.java).use { it.tapAndGetStarted("広告について") }
        assertEquals(AdsSettingsActivity::class.java.name, intent.component!!.className)
        val ads = Robolectric.buildActivity(AdsSettingsActivity::class.java, intent).setup().get()
        // single() fails unless exactly one AdSettingsFragment is attached.
        ads.supportFragmentManager.fragments.filterIsInstance<AdSettingsFragment>().single()
            .findPreference<Preference>("advertising_policy")!!.performClick()
        val page = shadowOf(ads).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name to app.getString(R.string.privacy_policy_ad_url), page.component!!.className to page.getStringExtra("url"))
    }

    @Test
    fun informationListShowsTheServersItemsAndOpensOne() {
        // The list's titles come from Backend's information data.
        ActivityScenario.launch(InformationActivity::class.java).use {
            val page = it.tapAndGetStarted("New series: Night Bus 7")
            assertEquals(MessageWebViewActivity::class.java.name, page.component!!.className)
            // Only the end of the path is fixed; the host in front of it comes from the app's
            // settings.
            assertTrue(page.getStringExtra("url")!!.endsWith("/information/2/"))
            assertEquals("New series: Night Bus 7", page.getStringExtra("title"))
            assertTrue(page.getBooleanExtra("web_view_no_title", false))
            // The list is still shown after the tap, with its other item present.
            compose.onNode(hasText("Welcome to the reader")).assertExists()
        }
    }
}

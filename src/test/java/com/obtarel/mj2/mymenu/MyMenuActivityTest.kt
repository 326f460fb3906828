package com.obtarel.mj2.mymenu

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.App
import com.obtarel.mj.MessageWebViewActivity
import com.obtarel.mj.SettingsActivity
import com.obtarel.mj2.account.AccountActivity
import com.obtarel.mj2.information.InformationActivity
import io.repro.android.Repro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
        Backend.load(null)
    }

    private fun <A : Activity> ActivityScenario<A>.tapAndGetStarted(text: String): Intent {
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(text)).performClick()
        var intent: Intent? = null
        compose.waitUntil(10_000) { onActivity { intent = shadowOf(it).nextStartedActivity }; intent != null }
        return intent!!
    }

    @Test
    fun menuEntriesOpenTheInformationListAndTheSettings() {
        ActivityScenario.launch(MyMenuActivity::class.java).use {
            assertEquals(InformationActivity::class.java.name, it.tapAndGetStarted("運営からのお知らせ").component!!.className)
            assertEquals(SettingsActivity::class.java.name, it.tapAndGetStarted("設定").component!!.className)
        }
    }

    @Test
    fun aSignedOutRegisterTapIsTrackedInReproAndOpensTheRegisterPage() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("auser_on", 1).apply()
        ActivityScenario.launch(MyMenuActivity::class.java).use {
            assertEquals(AccountActivity::class.java.name, it.tapAndGetStarted("会員登録").component!!.className)
        }
        assertTrue(Repro.trackedEvents().contains("【マイメニュー】タップ_会員登録"))
    }

    @Test
    fun informationListShowsTheServersItemsAndOpensOne() {
        ActivityScenario.launch(InformationActivity::class.java).use {
            val page = it.tapAndGetStarted("New series: Night Bus 7")
            assertEquals(MessageWebViewActivity::class.java.name, page.component!!.className)
            assertTrue(page.getStringExtra("url")!!.endsWith("/information/2/"))
            assertEquals("New series: Night Bus 7", page.getStringExtra("title"))
            assertTrue(page.getBooleanExtra("web_view_no_title", false))
            compose.onNode(hasText("Welcome to the reader")).assertExists()
        }
    }
}

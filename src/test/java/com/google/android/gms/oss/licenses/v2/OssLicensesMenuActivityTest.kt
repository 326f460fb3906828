/*
 * Drives the open-source licences flow with Robolectric and an empty Compose rule, which attaches
 * to whichever activity is showing. Robolectric starts no activity on its own. The test opens
 * MyMenuActivity, clicks the licences entry and takes the intent the click started from the
 * shadow. It then launches that intent itself, opens one licence, checks its text and goes back to
 * the list.
 */
package com.google.android.gms.oss.licenses.v2

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.obtarel.mj2.mymenu.MyMenuActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The open-source licences screen, opened from My menu. */
@RunWith(RobolectricTestRunner::class)
class OssLicensesMenuActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun myMenuOpensTheLicencesWhichListTheShippedOnesAndOpenOne() {
        Backend.load(null)
        var started: Intent? = null
        ActivityScenario.launch(MyMenuActivity::class.java).use {
            // onAllNodes with fetchSemanticsNodes gives an empty list instead of failing while the
            // entry is not yet composed, so the wait can poll for up to 20 seconds.
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("オープンソースライセンス")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("オープンソースライセンス").performScrollTo().performClick()
            // nextStartedActivity consumes the intent, so it is kept in started and the wait ends
            // as soon as it is set.
            compose.waitUntil(10_000) { it.onActivity { a -> started = shadowOf(a).nextStartedActivity }; started != null }
        }
        assertEquals(OssLicensesMenuActivity::class.java.name, started!!.component!!.className)

        // The captured intent is launched as it was started, extras included.
        ActivityScenario.launch<OssLicensesMenuActivity>(started).use {
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Adjust SDK")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("オープンソースライセンス").assertExists() // the title My menu set
            compose.onNodeWithText("Apollo Kotlin").performClick()
            compose.onNodeWithText("https://opensource.org/licenses/MIT", substring = true).assertExists()
            // Back from a licence's text returns to the list inside the same activity, which the
            // next assertion shows.
            it.onActivity { a -> a.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText("Adjust SDK").assertExists()
        }
    }
}

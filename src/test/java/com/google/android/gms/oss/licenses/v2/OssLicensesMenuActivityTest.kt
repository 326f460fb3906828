package com.google.android.gms.oss.licenses.v2

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's Application class (com.obtarel.mj.App) does not compile yet; the screen needs none of it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OssLicensesMenuActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<OssLicensesMenuActivity>()

    @Test
    fun listsTheShippedLicencesAndOpensOne() {
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Adjust SDK")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Apollo Kotlin").performClick()
        rule.onNodeWithText("https://opensource.org/licenses/MIT", substring = true).assertExists()
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Adjust SDK").assertExists()
    }
}

/*
 * Shows FeaturedDetailsScreen in the Compose rule, wired to a FeaturedDetailsViewModel on a fresh
 * DataLayer. show() sets the content, loads the current sectionId and waits until the state holds
 * any result. The tests then check the listed series and their taps, and check that the retry
 * button appears only for a failed load and not for an unknown section.
 */
package com.obtarel.mj2.home.featureddetails

import android.app.Application
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.obtarel.mj.data.api.graphql.GraphQlApi
import com.obtarel.mj.data.repository.DataLayer
import com.obtarel.mj2.home.featureddetails.ui.FeaturedDetailsScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturedDetailsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Collects the ids that onClickItem reports, one entry per tap.
     */
    private val tapped = mutableListOf<Int>()
    /**
     * Counts the calls to onRetry, so the test can tell a button retry apart from its own loadData
     * calls.
     */
    private var retries = 0
    /**
     * Both show() and the retry lambda read this when they run, so changing it between steps
     * changes what a retry loads.
     */
    private var sectionId = 4

    private fun show(): FeaturedDetailsViewModel {
        val viewModel = FeaturedDetailsViewModel(DataLayer().magazine)
        compose.setContent {
            FeaturedDetailsScreen(
                state = viewModel.state.collectAsState().value,
                onBack = {},
                onRetry = { retries++; viewModel.loadData(sectionId) },
                onClickItem = { tapped += it },
            )
        }
        viewModel.loadData(sectionId)
        // Idling the main looper on each poll lets the view model's main-thread updates reach its
        // state.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); viewModel.state.value.result != null }
        return viewModel
    }

    @Test
    fun showsTheSectionsSeriesAndATapOpensOne() {
        show()
        compose.onNodeWithText("Harbor Lights").assertExists()
        compose.onNodeWithText("Aoi Kisaragi").assertExists()
        compose.onNodeWithText("Harbor Lights").performClick()
        // Harbor Lights is item 1 in section 4.
        assertEquals(listOf(1), tapped)
    }

    @Test
    fun anUnknownSectionHasNoRetryButAFailedLoadRetries() {
        // Section 99 is not in Backend's data, so the load ends with a not-found result, and that
        // result shows no retry button.
        sectionId = 99
        val viewModel = show()
        compose.onNodeWithText("再読み込み").assertDoesNotExist()

        sectionId = 4
        // With Backend stopped, the load fails for a reason other than NotFoundError; Backend
        // restarts in finally so later tests still have a server even if the wait times out.
        Backend.stop()
        try {
            viewModel.loadData(sectionId)
            compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); viewModel.state.value.result?.exceptionOrNull() !is GraphQlApi.NotFoundError }
        } finally {
            Backend.start()
        }
        // The failed load shows the retry button; tapping it reloads section 4 with Backend up
        // again.
        compose.onNodeWithText("再読み込み").performClick()
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("Harbor Lights")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, retries)
    }
}

/*
 * Fetches the updated series through UpdatedViewModel on a fresh DataLayer and shows the resulting
 * lists in UpdatedScreen. It checks the seven weekday tabs and that a tap on the first series
 * reports series 2, which the test marks as published today.
 */
package com.obtarel.mj2.home.updated

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.obtarel.mj.data.repository.DataLayer
import com.obtarel.mj2.home.updated.ui.UpdatedScreen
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
class UpdatedScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun todaysPageShowsTheSeriesUpdatedTodayUnderSevenWeekdayTabs() {
        val d = DataLayer()
        // This has to happen before fetchUpdatedMangas, so that the fetch sees series 2 as updated
        // today.
        Backend.data().mangas.first { it.id == 2L }.episodes.first().published = Backend.data().clock() - 60
        val viewModel = UpdatedViewModel(d.magazine, d.systemPrefs)
        viewModel.fetchUpdatedMangas()
        // The content is set only after Success, because it reads data!! once when composing.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); viewModel.viewState.value.loadState == UpdatedViewState.LoadState.Success }

        val tapped = mutableListOf<Long>()
        compose.setContent {
            UpdatedScreen(viewModel.viewState.value.data!!.updatedDataLists) { tapped += it }
        }
        listOf("日", "月", "火", "水", "木", "金", "土").forEach { compose.onNodeWithText(it).assertExists() }
        // The weekday tabs are both clickable and selectable, so leaving out selectable nodes
        // leaves the series items, and the first of them is series 2.
        compose.onAllNodes(hasClickAction() and !isSelectable())[0].performClick()
        assertEquals(listOf(2L), tapped)
    }
}

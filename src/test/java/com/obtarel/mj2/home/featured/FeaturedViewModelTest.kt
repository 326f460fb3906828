/*
 * Checks that FeaturedViewModel loads the server's featured sections and, through
 * ProcessFirstLaunchUseCase, clears the first-launch flag. The test builds both on a fresh
 * DataLayer, calls loadData with the spinner on, and polls the main looper until loading has ended
 * and the flag is off. It then checks the five section titles in server order and the model class
 * each one maps to.
 */
package com.obtarel.mj2.home.featured

import android.app.Application
import com.obtarel.mj.data.repository.DataLayer
import com.obtarel.mj2.home.home.ProcessFirstLaunchUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturedViewModelTest {
    @Test
    fun loadsTheServersSectionsThenEndsTheFirstLaunch() = runBlocking {
        val d = DataLayer()
        // A fresh DataLayer starts as a first launch; without this the final assertFalse would
        // prove nothing.
        assertTrue(d.system.isFirstLaunch().getOrThrow())
        val viewModel = FeaturedViewModel(d.magazine, ProcessFirstLaunchUseCase(d.system))

        viewModel.loadData(showLoading = true)
        // isLoading is already true when loadData returns, before any looper work runs.
        assertTrue(viewModel.state.value.isLoading)
        val deadline = System.currentTimeMillis() + 10_000
        // The loop polls for up to 10 s, idling the main looper and sleeping 10 ms each time,
        // until both loading and the first-launch flag are done; on timeout it falls through and
        // the assertions below report the failure.
        while ((viewModel.state.value.isLoading || d.system.isFirstLaunch().getOrThrow()) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        val sections = viewModel.state.value.result!!.getOrThrow().featured!!.sections
        assertEquals(listOf("This week", "New arrivals", "Ranking", "Read more for free", "Staff picks"), sections.map { it.title })
        assertEquals(
            listOf("CarouselSectionSection", "NewArrivalsSectionSection", "RankingSectionSection", "ReadMoreSectionSection", "RectangleSectionSection"),
            sections.map { it.javaClass.simpleName },
        )
        // Loading the sections ends the first launch.
        assertFalse(d.system.isFirstLaunch().getOrThrow())
    }
}

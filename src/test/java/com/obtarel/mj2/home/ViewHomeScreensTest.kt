/*
 * Runs the View-based home screens under Robolectric on the data served by Backend, with
 * HomeActivity launched through ActivityScenario. PagerHost drops HomePagerAdapter's ViewPager2
 * into the activity's content view, so each home page becomes a child fragment of the host and is
 * looked up through its childFragmentManager. The until helper advances the main looper 16 ms per
 * poll inside the Compose rule's waitUntil, which lets loads, layout and page creation happen.
 * Taps are checked through openedSeries, which reads the series id from the episode-list intent
 * the activity starts, or through the nav controller's current destination. Backend starts once
 * per class, and its data is reloaded and Firebase started before each test.
 */
package com.obtarel.mj2.home

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.startFirebase
import com.obtarel.mj2.episodelist.EpisodeListActivity
import com.obtarel.mj2.home.featuredsection.SectionAdapter
import com.obtarel.mj2.home.featuredsection.SectionViewHolder
import com.obtarel.mj2.home.recommended.RecommendedFragment
import com.obtarel.mj2.home.updated.OneRow
import com.obtarel.mj2.home.updated.UpdatedFragment
import com.obtarel.mj2.home.updated.UpdatedListFragment
import eu.davidea.viewholders.FlexibleViewHolder
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The home pages as the View pager, [HomePagerAdapter], shows them in a fragment of the home activity. */
class PagerHost : Fragment() {
    /**
     * The "new" argument picks which first page the adapter builds, and requireArguments throws if
     * it is missing, so home() always sets it before adding the host.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).also { it.adapter = HomePagerAdapter(this, requireArguments().getBoolean("new")) }
}

/** The View-based home screens on the backend stand-in's data, hosted in [HomeActivity], whose view model opens what they ask for. */
@RunWith(RobolectricTestRunner::class)
class ViewHomeScreensTest {
    /**
     * Backend starts once for the whole class, and each test then only reloads its data in
     * freshData.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /**
     * The empty rule has no activity of its own; it finds the Compose hierarchies inside whatever
     * ActivityScenario launches and supplies waitUntil for the polling helpers.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * This is typed as App so that appComponent can be reached when the section adapter is tested
     * directly.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun freshData() {
        // Resetting the data before every test stops changes such as the publish time set in the
        // updated-page test from carrying into other tests.
        Backend.load(null)
        startFirebase(app)
    }

    /** Waits with the main looper's clock running, so views are laid out and pages created. */
    private fun until(condition: () -> Boolean) =
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); condition() }

    /**
     * ActivityScenario.onActivity runs the block on the main thread and returns only after it
     * finishes, so value is set by the time it is read; the unchecked cast lets T be nullable, as
     * in the nav destination read.
     */
    private fun <T> ActivityScenario<HomeActivity>.get(read: (HomeActivity) -> T): T {
        var value: T? = null
        onActivity { value = read(it) }
        @Suppress("UNCHECKED_CAST") return value as T
    }

    /** Home with the View pager over it (the featured or the recommended first page). */
    private fun home(newRecommendedTab: Boolean): Pair<ActivityScenario<HomeActivity>, PagerHost> {
        // The host is committed with commitNow on top of the activity's own home screen, so its
        // view exists as soon as this returns.
        val scenario = ActivityScenario.launch<HomeActivity>(Intent(app, HomeActivity::class.java))
        val host = PagerHost().apply { arguments = Bundle().apply { putBoolean("new", newRecommendedTab) } }
        scenario.onActivity { it.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow() }
        return scenario to host
    }

    /** The series whose episode list home opened last. */
    private fun ActivityScenario<HomeActivity>.openedSeries(): Long {
        // Each call to nextStartedActivity pops one intent, so the loop skips any other started
        // activity until an EpisodeListActivity intent comes up; getLongExtra then returns -1 if
        // it carries no series id.
        var started: Intent? = null
        until { started = get { shadowOf(it).nextStartedActivity }; started?.component?.className == EpisodeListActivity::class.java.name }
        return started!!.getLongExtra("key_manga_id", -1)
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the fixed 1080×1920 layout makes the list bind
     * the rows that fit; without it findViewHolderForAdapterPosition returns null.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    /** The row's view that takes taps (a flexible item's content view sits in a frame of its own). */
    private fun RecyclerView.row(position: Int): View = laidOut().findViewHolderForAdapterPosition(position)!!
        .let { (it as? FlexibleViewHolder)?.contentView ?: it.itemView }

    /** Compose nodes shown inside [view] only (the Compose home screen behind it shows the same data). */
    private fun inside(view: View) = SemanticsMatcher("inside $view") { node ->
        generateSequence((node.root as? ViewRootForTest)?.view) { it.parent as? View }.any { it === view }
    }

    @Test
    fun recommendedPageListsTheSectionsAndOpensASeriesAndASection() {
        val (scenario, host) = home(newRecommendedTab = false)
        scenario.use {
            // The pager creates its page fragments lazily, so this is a lambda that is queried
            // again on each poll instead of a value read once.
            val page = { host.childFragmentManager.fragments.filterIsInstance<RecommendedFragment>().firstOrNull() }
            until { (page()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
            val grid = page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // carousel, new arrivals, ranking, read more, rectangle: one row each
            assertEquals(Backend.data().sections.size, grid.adapter!!.itemCount)
            // Position 1 is the second section row, and its header reads "New arrivals".
            val newArrivals = grid.row(1)
            assertEquals("New arrivals", newArrivals.findViewById<TextView>(R.id.header).text)
            val series = newArrivals.findViewById<RecyclerView>(R.id.featuredGridRecyclerView).row(0)
            assertEquals("Night Bus 7", series.findViewById<TextView>(R.id.title).text)
            series.performClick()
            // Night Bus 7 is series 3 in Backend's data, so tapping its cell must start the
            // episode list for id 3.
            assertEquals(3L, scenario.openedSeries())
            // A header tap navigates the activity's nav host, so the wait checks for the
            // featuredDetailsFragment destination rather than a started activity.
            newArrivals.findViewById<TextView>(R.id.header).performClick()
            until { scenario.get { it.findNavController(R.id.nav_host_fragment).currentDestination?.id } == R.id.featuredDetailsFragment }
        }
    }

    @Test
    fun featuredPageShowsTheFeaturedSectionsAndOpensASeries() {
        // With newRecommendedTab true, the first page is Compose-based, so this test asserts
        // through semantics nodes instead of views.
        val (scenario, host) = home(newRecommendedTab = true)
        scenario.use {
            // Restricting matches to nodes under the host's view keeps out the Compose home screen
            // behind it, which shows the same titles.
            val onPage = { text: String -> hasText(text) and inside(host.requireView()) }
            until { compose.onAllNodes(onPage("Night Bus 7")).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(onPage("New arrivals"))[0].assertExists()
            compose.onAllNodes(onPage("Night Bus 7"))[0].performClick()
            assertEquals(3L, scenario.openedSeries())
        }
    }

    @Test
    fun updatedPageShowsTodaysSeriesUnderItsWeekdayTabAndOpensOne() {
        // Series 2's first episode is set to just before Backend's clock before home is launched,
        // so the updated page fetches it as published today.
        Backend.data().mangas.first { it.id == 2L }.episodes.first().published = Backend.data().clock() - 60
        val (scenario, host) = home(newRecommendedTab = false)
        scenario.use {
            // Page 1 of the host pager is the updated page; false skips the scroll animation.
            scenario.onActivity { (host.requireView() as ViewPager2).setCurrentItem(1, false) }
            val updated = { host.childFragmentManager.fragments.filterIsInstance<UpdatedFragment>().firstOrNull() }
            val tabs = { updated()?.view?.findViewById<TabLayout>(R.id.tabLayout) }
            // the pager moves to the middle of its range (and the newest day) once laid out: before the tap
            until { (updated()?.view?.findViewById<ViewPager2>(R.id.viewPager)?.currentItem ?: 0) > 0 }
            assertEquals(7, tabs()!!.tabCount)
            // today's weekday tab (the tabs run from Sunday), and its page
            val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            scenario.onActivity { tabs()!!.getTabAt(today - 1)!!.customView!!.performClick() }
            // Neighbouring day pages stay created in the pager, so the match needs both the
            // resumed state and a key_update_date equal to today.
            val day = { updated()!!.childFragmentManager.fragments.filterIsInstance<UpdatedListFragment>()
                .firstOrNull { it.isResumed && it.requireArguments().getInt("key_update_date") == today } }
            until { day()?.updatedListAdapter != null }
            // The title is today's date in the Japanese pattern shown, so the expected text is
            // built the same way from Date().
            assertEquals(SimpleDateFormat("M月d日 (E) 更新作品", Locale.JAPANESE).format(Date()), day()!!.binding.title.text)
            // The first row is a OneRow whose first series is 2, the one published just now.
            assertEquals(2L, (day()!!.updatedListAdapter!!.currentList[0] as OneRow).updatedMangaFirst.id)
            day()!!.binding.recyclerView.row(0).findViewById<View>(R.id.layout_first).performClick()
            assertEquals(2L, scenario.openedSeries())
        }
    }

    @Test
    fun featuredSectionDestinationListsTheSectionAndOpensASeries() {
        ActivityScenario.launch<HomeActivity>(Intent(app, HomeActivity::class.java)).use { scenario ->
            scenario.onActivity {
                // Opens section 4 straight through the generated nav action, without going through
                // the pager.
                it.findNavController(R.id.nav_host_fragment).navigate(HomeFragmentDirections.actionHomeFragmentToFeaturedSectionFragment(4))
            }
            until { compose.onAllNodes(hasText("Paper Crane Club")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Read more for free")).assertExists()
            compose.onNode(hasText("Ren Mizuhara/Sae Tokiwa")).assertExists()
            compose.onNode(hasText("Paper Crane Club")).performClick()
            // Paper Crane Club is series 2 in Backend's data.
            assertEquals(2L, scenario.openedSeries())
        }
    }

    @Test
    fun sectionAdapterListsASectionsSeriesWithTheirAuthorsAndTheUnreadMark() {
        // runBlocking calls the suspend fetch directly, and the !! makes the test fail if the
        // repository returns null.
        val section = runBlocking { app.appComponent.exposeMagazineRepository().fetchMagazineFeatures() }!!.first { it.type == "readMore" }
        val tapped = mutableListOf<Long>()
        val list = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app)
            // The click callback only records the tapped series id, so the test can check taps
            // without starting any activity.
            adapter = SectionAdapter(section, section.sectionItems) { tapped += it.mangaId }
        }
        // The row at position 1 must be a SectionViewHolder, or the cast throws.
        val row = list.laidOut().findViewHolderForAdapterPosition(1) as SectionViewHolder
        assertEquals("Paper Crane Club", row.binding.title.text)
        assertEquals("Ren Mizuhara/Sae Tokiwa", row.binding.author.text)
        // The indicator is visible for this item in Backend's data, so the holder must have bound
        // it from the item.
        assertEquals(View.VISIBLE, row.binding.unreadIndicator.visibility)
        row.itemView.performClick()
        assertEquals(listOf(2L), tapped)
    }
}

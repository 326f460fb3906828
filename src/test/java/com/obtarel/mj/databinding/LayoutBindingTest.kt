/*
 * Finds every generated view-binding class on the test classpath and inflates each one. Failures
 * are collected into one list, so a single run names every broken layout. A second test inflates
 * the navigation graphs with a navigator provider built by hand. It then checks the actions and
 * argument types that screen-to-screen navigation relies on. Both tests use a Robolectric
 * FragmentActivity, which provides a fragment manager and an activity inflater.
 */
package com.obtarel.mj.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavType
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.obtarel.mj.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Inflates each layout through its view-binding class: a view that is missing, or of another type
 * than the binding declares, fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    /** The compiled ViewBinding classes of this package (the staged build leaves some out). */
    private fun bindingClasses(): List<Class<*>> {
        // The package directory is found from one known class file. This needs the classes loaded
        // from a directory, since File rejects a URI that points into a jar.
        val dir = File(ActivityHomeBinding::class.java.getResource("ActivityHomeBinding.class")!!.toURI()).parentFile!!
        // Class files ending in Binding.class are loaded by name and kept only if they implement
        // ViewBinding. Sorting by simple name keeps the failure list in a stable order.
        return dir.list()!!
            .filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.obtarel.mj.databinding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
            .sortedBy { it.simpleName }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // The app theme is applied so theme attributes used by the layouts resolve during
        // inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        // A FragmentContainerView naming its fragment inflates only through an activity's inflater.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val classes = bindingClasses()
        // The lower bound makes a scan that finds almost nothing fail, instead of passing with an
        // empty failure list.
        assertTrue(classes.size > 40)
        // activity_home's nav host starts HomeFragment, which needs the app's Hilt graph; its
        // graph is checked in navigationGraphsHoldTheDestinationsTheDirectionsUse.
        val failures = (classes - ActivityHomeBinding::class.java).mapNotNull { cls ->
            val inflater = if (cls == ActivityEpisodeListBinding::class.java) activity.layoutInflater else LayoutInflater.from(context)
            runCatching {
                // Every generated binding has a static inflate(LayoutInflater, ViewGroup,
                // boolean). Passing a parent with false gives layout params without attaching the
                // view. Reflection wraps errors in InvocationTargetException, so the message uses
                // its cause when there is one.
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(context), false) as ViewBinding
            }.exceptionOrNull()?.let { "${cls.simpleName}: ${(it.cause ?: it)}" }
        }
        // Comparing with an empty list puts every failing binding into one assertion message.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun navigationGraphsHoldTheDestinationsTheDirectionsUse() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // Only graph and fragment navigators are registered, which is enough to inflate graphs
        // made of fragment destinations. The fragment container is android.R.id.content.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        val inflater = NavInflater(activity, provider)

        val home = inflater.inflate(R.navigation.nav_graph_home)
        assertEquals(R.id.homeFragment, home.startDestinationId)
        val start = home.findNode(R.id.homeFragment)!!
        assertEquals(R.id.featuredDetailsFragment, start.getAction(R.id.action_homeFragment_to_featuredDetailsFragment)!!.destinationId)
        assertEquals(R.id.featuredSectionFragment, start.getAction(R.id.action_homeFragment_to_featuredSectionFragment)!!.destinationId)
        // The two sectionId arguments differ in type, Int for details and Long for a section, so
        // sending the wrong kind of id from the home screen fails here.
        assertEquals(NavType.IntType, home.findNode(R.id.featuredDetailsFragment)!!.arguments["sectionId"]!!.type)
        assertEquals(NavType.LongType, home.findNode(R.id.featuredSectionFragment)!!.arguments["sectionId"]!!.type)

        val episodes = inflater.inflate(R.navigation.nav_graph_episode_list)
        val list = episodes.findNode(episodes.startDestinationId)!!
        // episodeId defaults to -1, so the list can be opened without one.
        assertEquals(-1L, list.arguments["episodeId"]!!.defaultValue)
        assertEquals(NavType.LongType, list.arguments["mangaId"]!!.type)
        val details = list.getAction(R.id.action_episodeListFragment_to_episodeListDetailsFragment)!!.destinationId
        assertEquals(NavType.LongType, episodes.findNode(details)!!.arguments["mangaId"]!!.type)
    }
}

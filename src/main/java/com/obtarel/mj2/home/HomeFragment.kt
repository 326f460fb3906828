/*
 * Hosts the home screen as Compose content inside a fragment. The view is a ComposeView whose
 * content wraps HomeScreen in MjTheme, handing the theme the injected loggers and the repository's
 * debug settings. HomeScreen gets two view models, one shared with the host activity and one
 * scoped to the composition's owner, plus callbacks that route each user action back to navigation
 * helpers called on this fragment. CheckForSanity is composed alongside HomeScreen, and its
 * outcomes are handled on the host activity.
 */
package com.obtarel.mj2.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.obtarel.mj.common.logs.FirebaseLogger
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.DebugSettingsRepository
import com.obtarel.mj2.home.home.HomeScreen
import com.obtarel.mj2.home.home.HomeScreenViewModel
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.sanity.CheckForSanity
import com.obtarel.mj2.sanity.closeApp
import com.obtarel.mj2.sanity.navigateToMaintenanceDetailsAndCloseApp
import com.obtarel.mj2.sanity.navigateToPlayStoreAndCloseApp
import com.obtarel.mj2.theme.MjTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the lateinit fields below when the fragment attaches, so they can be read from
 * onAttach onward, which onCreateView relies on.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    @Inject
    lateinit var debugSettingsRepository: DebugSettingsRepository

    @Inject
    lateinit var firebaseLogger: FirebaseLogger

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var reproLogger: ReproLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance, and its
     * state outlives this fragment's view.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Dispose of the Composition when the view's LifecycleOwner is destroyed
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                MjTheme(
                    kpiLogger,
                    reproLogger,
                    firebaseLogger,
                    debugSettingsRepository.debugSettings,
                ) {
                    HomeScreenContent(this@HomeFragment)
                }
            }
        }
    }

    @Composable
    private fun HomeScreenContent(fragment: HomeFragment) {
        val homeViewModel = fragment.homeViewModel
        val owner = LocalViewModelStoreOwner.current

        // Throws IllegalStateException with this message when the composition has no owner,
        // instead of creating a view model with no scope.
        checkNotNull(owner) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }

        // Lives as long as that owner, unlike homeViewModel, which is tied to the activity.
        val viewModel: HomeScreenViewModel = hiltViewModel<HomeScreenViewModel>(owner)

        HomeScreen(
            homeViewModel,
            viewModel,
            { fragment.navigateToIndies(it) },
            { fragment.navigateToBookshelf() },
            { fragment.navigateToWebStore() },
            {
                val activity = fragment.requireActivity()
                // With any other host activity, the search action does nothing.
                if (activity is HomeActivity) {
                    activity.openSearchDialog()
                }
            },
            { fragment.navigateToMyMenu() },
            { fragment.navigateToFeaturedDetails(it) },
            { fragment.navigateToEpisodeList(it) },
            { fragment.navigateToNotifications() },
            { fragment.openMyListDialog { fragment.homeViewModel.reloadChildren() } }
        )

        // Each callback calls requireActivity, which throws if the fragment is no longer attached
        // when the check reports.
        CheckForSanity(
            onTimeCheatConfirmed = { fragment.requireActivity().closeApp() },
            onPermitTemporaryPass = {
                fragment.requireActivity().navigateToMaintenanceDetailsAndCloseApp()
            },
            onForceUpdateRequired = {
                fragment.requireActivity().navigateToPlayStoreAndCloseApp()
            }
        )
    }
}

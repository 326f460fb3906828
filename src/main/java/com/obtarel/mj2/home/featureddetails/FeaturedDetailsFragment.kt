/*
 * Shows one featured section as a Compose screen, picked by the sectionId navigation argument. The
 * view is a ComposeView inside MjTheme, which gets the injected loggers and debug settings, and it
 * draws FeaturedDetailsScreen from the view model's state. When the screen is created, it logs an
 * Appear KPI event and loads the section. Retry loads the same section again, and tapping an item
 * logs a TapItem event and then navigates by the item's content id.
 */
package com.obtarel.mj2.home.featureddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.obtarel.mj.common.logs.FirebaseLogger
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.DebugSettingsRepository
import com.obtarel.mj2.common.LifecycleHandler
import com.obtarel.mj2.home.featureddetails.ui.FeaturedDetailsScreen
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.FeaturedList
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.util.rememberClickLock
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeaturedDetailsFragment : Hilt_FeaturedDetailsFragment() {

    private val viewModel: FeaturedDetailsViewModel by viewModels()

    @Inject
    lateinit var debugSettingsRepository: DebugSettingsRepository

    @Inject
    lateinit var firebaseLogger: FirebaseLogger

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var reproLogger: ReproLogger

    /**
     * This is read from arguments on every access and never cached. It throws
     * IllegalStateException when the fragment has no arguments.
     */
    private val sectionId: Int
        get() = arguments?.let { FeaturedDetailsFragmentArgs.fromBundle(it).sectionId }
            ?: error("sectionId not set")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // ends with the fragment's view, not with the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MjTheme(
                    kpiLogger = kpiLogger,
                    reproLogger = reproLogger,
                    firebaseLogger = firebaseLogger,
                    debugSettings = debugSettingsRepository.debugSettings
                ) {
                    // The screen recomposes each time the view model emits a new state.
                    val uiState = viewModel.state.collectAsState()
                    // Back, retry and item taps are all wrapped by this one holder, so they share
                    // a single click lock.
                    val holder = rememberClickLock()
                    LifecycleHandler(onCreate = {
                        kpiLogger.send(FeaturedList.Appear(sectionId = sectionId.toLong()))
                        viewModel.loadData(sectionId)
                    })
                    // System back calls the same navigateUp as the on-screen back action, but it
                    // is not wrapped by the click lock.
                    BackHandler { navigateUp() }
                    FeaturedDetailsScreen(
                        state = uiState.value,
                        onBack = holder { navigateUp() },
                        onRetry = holder { viewModel.loadData(sectionId) },
                        onClickItem = holder { contentId: Int ->
                            kpiLogger.send(
                                FeaturedList.TapItem(
                                    sectionId.toLong(),
                                    contentId.toLong(),
                                    -1L,
                                )
                            )
                            // The item's content id is widened to Long for navigation, and this
                            // happens only after the KPI event is sent.
                            navigateToEpisodeList(contentId.toLong())
                        }
                    )
                }
            }
        }
    }
}

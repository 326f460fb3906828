/*
 * Hosts a Compose screen that lists every episode of one manga, identified by the mangaId
 * navigation argument. The page is rendered from the view model's state. One-shot fields in that
 * state (episode to open, read-ahead dialog, rental dialog, failure message) are cleared through
 * the matching consume call and then acted on. Results come back from the viewer through an
 * activity-result launcher, and from the rental dialog through a fragment result listener. Both
 * lead either to the view model or to navigateToViewer.
 */
package com.obtarel.mj2.episodelist.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.obtarel.mj.common.config.RemoteConfig
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.DebugSettingsRepository
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj2.common.LifecycleHandler
import com.obtarel.mj2.episodelist.ShareCompleteObserver
import com.obtarel.mj2.episodelist.summary.state.SortOrder
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.LocalKpiLogger
import com.obtarel.mj2.logs.kpi.logs.EpisodeListAllLogs
import com.obtarel.mj2.sanity.CheckForSanity
import com.obtarel.mj2.sanity.closeApp
import com.obtarel.mj2.sanity.navigateToMaintenanceDetailsAndCloseApp
import com.obtarel.mj2.sanity.navigateToPlayStoreAndCloseApp
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.util.rememberClickLock
import com.obtarel.mj2.viewer.ViewerResult
import com.obtarel.mj2.viewer.ViewerResultContract
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EpisodeListDetailsFragment : Hilt_EpisodeListDetailsFragment() {
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var reproLogger: ReproLogger

    @Inject
    lateinit var debugSettingsRepository: DebugSettingsRepository

    /**
     * Scoped to this fragment, so the state survives view recreation while the fragment stays on
     * the back stack.
     */
    private val viewModel: EpisodeListDetailsViewModel by viewModels()

    private val args: EpisodeListDetailsFragmentArgs by navArgs()

    /**
     * Registered as a property initializer so registration happens during fragment construction,
     * as the Activity Result API requires. The launcher's input is a Long.
     */
    val viewerLauncher: ActivityResultLauncher<Long> = registerForActivityResult(ViewerResultContract()) {
        when (it) {
            is ViewerResult.OpenNext -> {
                // The viewer reports which episode it stopped on, and the view model decides what
                // to open next from that id within this manga.
                viewModel.openNextEpisode(
                    mangaId = args.mangaId,
                    episodeId = it.episodeId
                )
            }

            ViewerResult.Close -> {
                lifecycleScope.launch {
                    // Waits the platform's long animation duration before tracking the close. The
                    // coroutine runs in lifecycleScope, so it is cancelled and nothing is tracked
                    // if the fragment is destroyed first.
                    delay(resources.getInteger(android.R.integer.config_longAnimTime).toLong())
                    reproLogger.trackViewerClose()
                }
            }

            ViewerResult.Other -> {
                // Do nothing
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so returning to this fragment from the back stack logs
        // another screen view.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param("screen_name", "EpisodeListDetails")
            param("manga_id", args.mangaId)
        }

        // These keys must match the ones the rental dialog uses when it sets its result. A result
        // bundle without the episode key is ignored, so getLong's default of 0 is never used.
        val rentaDialogResultKey = "key_rental_dialog"
        val openEpisodeKey = "key_open_episode"
        setFragmentResultListener(rentaDialogResultKey) { _, bundle ->
            if (bundle.containsKey(openEpisodeKey)) {
                val episodeId = bundle.getLong(openEpisodeKey)
                navigateToViewer(episodeId)
            }
        }

        // Bound to the view lifecycle, not the fragment's, so the observer is dropped when the
        // view is destroyed and re-added with the next view.
        viewLifecycleOwner.lifecycle.addObserver(
            ShareCompleteObserver(requireContext()) {
                viewModel.shareCompleted()
            }
        )

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, matching
            // the view-lifecycle scoping above.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MjTheme(
                    kpiLogger = kpiLogger,
                    debugSettings = debugSettingsRepository.debugSettings
                ) {
                    val state = viewModel.state.collectAsState()
                    val logger = LocalKpiLogger.current

                    BackHandler {
                        // Back is ignored only while loading with data already shown
                        if (state.value.viewData == null || !state.value.loadingState.isLoading) {
                            navigateBack()
                        }
                    }

                    CheckForSanity(
                        onTimeCheatConfirmed = { requireActivity().closeApp() },
                        onPermitTemporaryPass = { requireActivity().navigateToMaintenanceDetailsAndCloseApp() },
                        onForceUpdateRequired = { requireActivity().navigateToPlayStoreAndCloseApp() }
                    )

                    LifecycleHandler(onResume = {
                        if (state.value.isInitialized.not()) {
                            viewModel.initialize()
                        }
                    }, onAppear = {
                        logger.send(
                            EpisodeListAllLogs.Appear(args.mangaId)
                        )
                        viewModel.fetchAllEpisodes(args.mangaId, false)
                    })

                    // Keyed on the episode id, so the effect restarts only when that value
                    // changes. The consume call comes before navigation so the view model can
                    // clear the event instead of leaving it pending.
                    LaunchedEffect(state.value.episodeIdToOpen) {
                        state.value.episodeIdToOpen?.let { episodeId ->
                            viewModel.consumeOpenEpisode()
                            navigateToViewer(episodeId)
                        }
                    }

                    // Same consume-then-act pattern as above; the value carried is a manga id
                    // handed to showReadAheadDialog.
                    LaunchedEffect(state.value.showReadAheadDialog) {
                        state.value.showReadAheadDialog?.let { mangaId ->
                            viewModel.consumeShowReadAheadDialog()
                            showReadAheadDialog(mangaId)
                        }
                    }

                    // The rental options from state are passed unchanged to showRentalDialog. Its
                    // result returns through the rentaDialogResultKey listener.
                    LaunchedEffect(state.value.showRentalDialog) {
                        state.value.showRentalDialog?.let { options ->
                            viewModel.consumeShowRentalDialog()
                            showRentalDialog(options)
                        }
                    }

                    // The message is consumed before the toast is shown, following the same order
                    // as the other events.
                    LaunchedEffect(state.value.failureToastMessage) {
                        state.value.failureToastMessage?.let { message ->
                            viewModel.consumeFailureMessage()
                            showErrorToast(message)
                        }
                    }

                    // One lock instance wraps every page callback below, so they all share
                    // whatever gating it applies.
                    val lock = rememberClickLock()

                    // Retry calls fetchAllEpisodes with true, while the appear callback above
                    // passes false for the same argument.
                    EpisodeListDetailsPage(
                        data = state.value.viewData,
                        state = state.value.loadingState,
                        showError = state.value.hasFailed,
                        onBackClick = lock { navigateBack() },
                        onRetryClick = lock { viewModel.fetchAllEpisodes(args.mangaId, true) },
                        onStoreClick = lock { productId: String ->
                            logger.send(
                                EpisodeListAllLogs.TapStoreButton(
                                    mangaId = args.mangaId,
                                    storeUrl = productId
                                )
                            )
                            // The product id is logged in the storeUrl field before navigating
                            // with it.
                            navigateToStore(productId)
                        },
                        onEpisodeActionClick = lock { episodeId: Long, productId: String ->
                            logger.send(
                                EpisodeListAllLogs.TapEpisodeComic(episodeId, productId)
                            )
                            // Episode action taps log the episode and product ids, then take the
                            // same store route as the store button.
                            navigateToStore(productId)
                        },
                        onEpisodeClick = lock { episode: EpisodeList.Episode ->
                            logger.send(
                                EpisodeListAllLogs.TapContent(
                                    contentId = episode.episodeId
                                )
                            )
                            // Tracking happens before openEpisode. The view model may then set
                            // episodeIdToOpen, which the effect above turns into navigation.
                            reproLogger.trackEpisodeListItemTap()
                            viewModel.openEpisode(episode)
                        },
                        onPurchaseClick = lock {
                            // Does nothing when no data is loaded. It logs sortType false and
                            // sorts ascending, using the manga id from the loaded data rather than
                            // the navigation argument.
                            state.value.viewData?.let { viewData ->
                                logger.send(
                                    EpisodeListAllLogs.TapSortButton(
                                        mangaId = viewData.episodeListData.manga.id,
                                        sortType = false
                                    )
                                )
                                viewModel.sortEpisodes(
                                    mangaId = viewData.episodeListData.manga.id,
                                    sortOrder = SortOrder.Ascending
                                )
                            }
                        },
                        onReadClick = lock {
                            // Mirrors onPurchaseClick but logs sortType true and sorts descending.
                            state.value.viewData?.let { viewData ->
                                logger.send(
                                    EpisodeListAllLogs.TapSortButton(
                                        mangaId = viewData.episodeListData.manga.id,
                                        sortType = true
                                    )
                                )
                                viewModel.sortEpisodes(
                                    mangaId = viewData.episodeListData.manga.id,
                                    sortOrder = SortOrder.Descending
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}

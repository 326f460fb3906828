/*
 * Shows one episode in a viewer and sends reading and tap events to three loggers. onCreate reads
 * an episode id from the launching intent and builds two MREC ad views. It then renders loading,
 * failed or content screens from the view model's state flow, and asks for a fetch while that
 * state is Init. One-shot events in the state (favorite result, share result, page turn) are acted
 * on, then consumed back in the view model so recomposition does not repeat them. The caller gets
 * RESULT_CLOSE, or RESULT_OPEN_NEXT with a result intent carrying the next episode id.
 */
package com.obtarel.mj2.viewer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.obtarel.mj.R
import com.obtarel.mj.common.logs.FirebaseLogger
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.DebugSettingsRepository
import com.obtarel.mj2.common.LifecycleHandler
import com.obtarel.mj2.common.ui.FailedScreen
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.LocalKpiLogger
import com.obtarel.mj2.logs.kpi.logs.MiscLogs
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.viewer.ViewerActivityLoggerExtensions.logEndPageTapFavButton
import com.obtarel.mj2.viewer.ViewerActivityLoggerExtensions.logEndPageTapReadNext
import com.obtarel.mj2.viewer.ViewerActivityLoggerExtensions.logEndPageTapShareButton
import com.obtarel.mj2.viewer.ViewerActivityLoggerExtensions.logLinkPageTapLink
import com.obtarel.mj2.viewer.ui.ViewerScreen
import com.obtarel.mj2.viewer.ui.common.SetSecureFlag
import com.obtarel.mj2.viewer.ui.common.LocalFirebaseLogger
import com.obtarel.mj2.viewer.ui.common.LocalReproLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ViewerActivity : Hilt_ViewerActivity() {

    /**
     * Backing fields for the two ad views. They are null before the setUp calls in onCreate and
     * after the tearDown calls on destroy.
     */
    private var _episodeAdView: MaxAdView? = null
    private var _endAdView: MaxAdView? = null

    @Inject
    lateinit var debugSettingsRepository: DebugSettingsRepository

    @Inject
    lateinit var firebaseLogger: FirebaseLogger

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var reproLogger: ReproLogger
    /**
     * Non-null accessor: the !! throws if this is read before setUpEpisodeAdView or after
     * tearDownEpisodeAdView, so it may only be read between those calls.
     */
    private val episodeAdView: MaxAdView
        get() = _episodeAdView!!

    /**
     * Same rule as episodeAdView, for the view created by setUpEndAdView and cleared by
     * tearDownEndAdView.
     */
    private val endAdView: MaxAdView
        get() = _endAdView!!

    val viewModel: ViewerViewModel by viewModels()

    /**
     * Holds the latest volume-key page turn. While it is active, further volume presses are
     * swallowed without turning.
     */
    private var keyDownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ad views are built before setContent, so the first composition that passes
        // episodeAdView and endAdView to ViewerScreen finds them non-null.
        setUpEndAdView()

        setUpEpisodeAdView()

        // Ties ad view release to the activity lifecycle: on destroy both views are destroyed and
        // their fields set back to null.
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    tearDownEndAdView()
                    tearDownEpisodeAdView()
                }
            },
        )


        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                // While the activity is started the view model clears its notification; on stop it
                // is asked to show a resume notification instead.
                override fun onStart(owner: LifecycleOwner) {
                    viewModel.clearNotification()
                }

                override fun onStop(owner: LifecycleOwner) {
                    viewModel.showResumeNotification()
                }
            },
        )

        enableEdgeToEdge()
        window.statusBarColor = MjColors.primaryMagazineDark.toArgb()
        window.navigationBarColor = MjColors.grayscale10.toArgb()
        // Lets content draw into short-edge display cutouts, to go with enableEdgeToEdge above.
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

        // getEpisodeId returns -1 when the intent has no episode extra; that value is taken as "no
        // episode" and the activity finishes.
        val episodeId = getEpisodeId(intent)
        if (episodeId == -1L) {
            finish()
        }

        setContent {
            MjTheme(kpiLogger, reproLogger, firebaseLogger, debugSettingsRepository.debugSettings) {
                val state = viewModel.state.collectAsState()
                // System back and ViewerScreen's onBackPress both close with RESULT_CLOSE, so the
                // caller sees the same result either way.
                BackHandler {
                    setResult(RESULT_CLOSE)
                    finish()
                }
                SetSecureFlag()

                // Keyed on viewState, so this re-runs on every state change. It fetches only while
                // the state is Init, so later Loading, Success or Failed changes never trigger a
                // fetch from here.
                LaunchedEffect(state.value.viewState) {
                    if (state.value.viewState == ViewerViewState.ViewState.Init) {
                        viewModel.fetchEpisode(episodeId)
                    }
                }
                // These composition-local loggers shadow the injected fields of the same names for
                // the rest of this block.
                val kpiLogger = LocalKpiLogger.current
                val reproLogger = LocalReproLogger.current
                val firebaseLogger = LocalFirebaseLogger.current

                // Logs a view cancel each time the activity stops, whichever view state is
                // showing.
                LifecycleHandler(onStop = {
                    firebaseLogger.logViewCancel()
                })
                when (state.value.viewState) {
                    ViewerViewState.ViewState.Init,
                    ViewerViewState.ViewState.Loading,
                    -> {
                        LoadingScreen()
                    }
                    ViewerViewState.ViewState.Failed -> {
                        FailedScreen(
                            message = stringResource(R.string.error_view_error_label),
                            buttonLabel = stringResource(R.string.error_view_error_button_label),
                        ) {
                            // Retry passes forceReload = true, unlike the first fetch from the
                            // Init effect.
                            viewModel.fetchEpisode(episodeId, forceReload = true)
                        }
                    }
                    ViewerViewState.ViewState.Success -> {
                        val viewContent = state.value.viewContent
                        if (viewContent != null) {
                            // A Unit key runs this once each time the Success branch enters
                            // composition. Leaving Success and coming back, for example through a
                            // retry, logs the view again.
                            LaunchedEffect(Unit) {
                                reproLogger.trackViewContent()
                                firebaseLogger.logViewContent(
                                    viewContent.episodeData.episodeId,
                                    viewContent.title,
                                    viewContent.episodeData.volume
                                )
                            }

                            // Starts at the saved portrait page index and follows
                            // onPageReadUpdate. remember keeps it across recompositions, but it
                            // resets if this branch leaves composition.
                            var pageState by remember { mutableIntStateOf(viewContent.lastPageReadPortrait) }

                            // On stop, logs where the reader left off. An index below pages.size
                            // is a content page (Script); any index at or past it is logged as Ad.
                            // Example with 20 pages: pageState 19 gives Script, page 20; pageState
                            // 20 gives Ad, page 21. The page sent is 1-based (pageState + 1).
                            LifecycleHandler(onStop = {
                                val type =
                                    if (pageState < viewContent.pages.size) MiscLogs.Type.Script else MiscLogs.Type.Ad
                                kpiLogger.send(
                                    MiscLogs.ContentPage(
                                        viewContent.episodeData.episodeId,
                                        type,
                                        pageState + 1,
                                        viewContent.pages.size,
                                        viewContent.pageCountPortrait,
                                    ),
                                )
                            })

                            // This pending page turn is passed down with onConsumePageTurnEvent,
                            // which clears it in the view model.
                            val pageTurnEvent = state.value.events.pageTurnEvent

                            ViewerScreen(
                                content = viewContent,
                                event = pageTurnEvent,
                                adView = episodeAdView,
                                secondAdView = endAdView,
                                onBackPress = {
                                    setResult(RESULT_CLOSE)
                                    finish()
                                },
                                onRetry = {
                                    viewModel.fetchEpisode(episodeId, forceReload = true)
                                },
                                onTapStyleSwitch = {
                                    viewModel.toggleViewerMode(
                                        viewContent.episodeData.mangaId,
                                        viewContent.viewerSettings.viewerMode.not(),
                                    )
                                },
                                onPageReadUpdate = { newPage ->
                                    viewModel.updatePageRead(viewContent.episodeData.episodeId, newPage)
                                    pageState = newPage

                                    if (newPage == viewContent.pages.lastIndex) {
                                        // Completion is sent each time the last index is reported,
                                        // not only the first time. The time is in epoch seconds:
                                        // 1,700,000,000,999 ms becomes 1,700,000,000.
                                        kpiLogger.send(MiscLogs.ContentComp(viewContent.episodeData.episodeId, System.currentTimeMillis() / 1000L))
                                    }
                                },
                                onEndrollLinkTap = { endroll ->
                                    val position = viewContent.endrolls.indexOf(endroll)
                                    kpiLogger.logLinkPageTapLink(
                                        viewContent.episodeData.episodeId,
                                        endroll,
                                        position,
                                    )
                                    when (val action = endroll.action) {
                                        is ViewerViewState.ViewContent.Endroll.Action.InternalWeb -> { // Do nothing
                                        }

                                        is ViewerViewState.ViewContent.Endroll.Action.ExternalWeb -> {
                                            // Every endroll tap is logged first, with its index in
                                            // viewContent.endrolls (-1 if indexOf finds no equal
                                            // item). InternalWeb and Undefined actions do nothing
                                            // beyond that log.
                                            navigateToExternalBrowser(action.url)
                                        }

                                        is ViewerViewState.ViewContent.Endroll.Action.Store -> {
                                            navigateToWebStoreActivity(
                                                action.keyValue,
                                            )
                                        }

                                        is ViewerViewState.ViewContent.Endroll.Action.Indies -> {
                                            navigateToIndiesActivity(
                                                action.mangaId,
                                            )
                                        }

                                        is ViewerViewState.ViewContent.Endroll.Action.Episode -> {
                                            // Episode and Manga actions both call navigateToSelf
                                            // with action.episodeId.
                                            navigateToSelf(action.episodeId)
                                        }

                                        is ViewerViewState.ViewContent.Endroll.Action.Coin -> {
                                            navigateToAccountActivity(action.url)
                                        }

                                        is ViewerViewState.ViewContent.Endroll.Action.Manga -> {
                                            navigateToSelf(action.episodeId)
                                        }

                                        is ViewerViewState.ViewContent.Endroll.Action.Undefined -> { // nop
                                        }
                                    }
                                },
                                onEndReadNext = {
                                    kpiLogger.logEndPageTapReadNext(viewContent.episodeData.mangaId)
                                    reproLogger.trackNextEpisodeTap()
                                    firebaseLogger.logNextEpisodeTap()

                                    viewContent.episodeData.nextEpisodeId?.let { nextEpisodeId ->
                                        setResult(RESULT_OPEN_NEXT, generateResultIntent(nextEpisodeId))
                                        // Finishes only when a next episode id exists. With none,
                                        // the tap is still logged by all three loggers but the
                                        // viewer stays open. The caller reads the id back with
                                        // nextEpisodeIdFromResult.
                                        finish()
                                    }
                                },
                                onEndFavButtonTap = { isFavorite ->
                                    kpiLogger.logEndPageTapFavButton(viewContent.episodeData.mangaId, isFavorite)
                                    viewModel.setFavorite(viewContent.episodeData.mangaId, isFavorite)
                                },
                                onEndShareButtonTap = {
                                    kpiLogger.logEndPageTapShareButton(viewContent.episodeData.mangaId)
                                    viewModel.shareEpisode(viewContent.episodeData.mangaId, viewContent.episodeData.episodeId)
                                },
                                onConsumePageTurnEvent = {
                                    viewModel.consumePageTurnEvent()
                                },
                            )
                        }
                    }
                }
                // お気に入り
                LaunchedEffect(state.value.events.didSetFavorite) {
                    // Null means there is no pending favorite event. Consuming it after the toast
                    // makes the key change again, so the next result, even an equal one, fires
                    // this effect again.
                    state.value.events.didSetFavorite?.let {
                        showFavoriteToast(favorite = it)
                        viewModel.consumeDidSetFavorite()
                    }
                }

                // 共有
                LaunchedEffect(state.value.events.shareState) {
                    // Success starts the share intent and Failed shows a toast. Both then consume
                    // the state so it leaves Success or Failed and this effect does not act twice.
                    // Loading and Init are ignored here.
                    when (val shareState = state.value.events.shareState) {
                        is ViewerViewState.Events.ShareState.Success -> {
                            this@ViewerActivity.startActivity(shareState.intent)
                            viewModel.consumeShareIntent()
                        }

                        is ViewerViewState.Events.ShareState.Failed -> {
                            showShareFailedToast()
                            viewModel.consumeShareIntent()
                        }

                        // nop
                        is ViewerViewState.Events.ShareState.Loading,
                        is ViewerViewState.Events.ShareState.Init,
                        -> Unit
                    }
                }

                // While sharing is Loading, a LoadingScreen is composed as well as whichever view
                // state screen is already showing.
                if (state.value.events.shareState == ViewerViewState.Events.ShareState.Loading) {
                    LoadingScreen()
                }
            }
        }
    }

    /**
     * Volume keys turn pages only when useVolumeKeys is true. A null content or settings value
     * counts as off and falls through to the default handling. Returning true for a volume key
     * consumes it.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // 設定がOFFの場合はデフォルトに従う
        if (viewModel.state.value.viewContent?.viewerSettings?.useVolumeKeys != true) {
            return super.onKeyDown(keyCode, event)
        }

        return when (keyCode) {
            // 次ページ
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // A press during an active job is consumed but ignored. The 300 ms delay keeps the
                // job active after the turn, so a held key turns at most one page per
                // turn-plus-300 ms.
                if (keyDownJob?.isActive == true) {
                    return true
                }

                keyDownJob = lifecycleScope.launch {
                    viewModel.turnNextPage()
                    delay(300)
                }

                true
            }
            // 前ページ
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // Same debounce as volume down, shared through the same keyDownJob, so up and down
                // presses also block each other.
                if (keyDownJob?.isActive == true) {
                    return true
                }

                keyDownJob = lifecycleScope.launch {
                    viewModel.turnPreviousPage()
                    delay(300)
                }

                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Destroys any existing episode ad view first, so calling this again does not keep the old
     * view alive. dpToPx converts 300x250 dp to pixels, for example 600x500 px at density 2.0.
     */
    private fun setUpEpisodeAdView() {
        _episodeAdView?.destroy()
        _episodeAdView = null

        val adWidth = AppLovinSdkUtils.dpToPx(this, 300)
        val adHeight = AppLovinSdkUtils.dpToPx(this, 250)
        val mrecAdView = MaxAdView("YOUR_EPISODE_AD_UNIT_ID", MaxAdFormat.MREC, this)

        mrecAdView.setBackgroundColor(Color.WHITE)

        mrecAdView.layoutParams = FrameLayout.LayoutParams(adWidth, adHeight)

        mrecAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        // Auto refresh is stopped before loadAd, so this view loads one ad and does not refresh by
        // itself.
        mrecAdView.stopAutoRefresh()
        mrecAdView.loadAd()

        _episodeAdView = mrecAdView
    }

    /**
     * Same setup as setUpEpisodeAdView; only the ad unit id passed to MaxAdView differs.
     */
    private fun setUpEndAdView() {
        _endAdView?.destroy()
        _endAdView = null

        val adWidth = AppLovinSdkUtils.dpToPx(this, 300)
        val adHeight = AppLovinSdkUtils.dpToPx(this, 250)
        val mrecAdView = MaxAdView("YOUR_END_AD_UNIT_ID", MaxAdFormat.MREC, this)

        mrecAdView.setBackgroundColor(Color.WHITE)

        mrecAdView.layoutParams = FrameLayout.LayoutParams(adWidth, adHeight)

        mrecAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        mrecAdView.stopAutoRefresh()
        mrecAdView.loadAd()

        _endAdView = mrecAdView
    }

    /**
     * A second call does nothing, since the field is already null. After this call, the endAdView
     * accessor throws.
     */
    internal fun tearDownEndAdView() {
        _endAdView?.destroy()
        _endAdView = null
    }

    /**
     * Same as tearDownEndAdView, for the episode ad view; episodeAdView throws once this has run.
     */
    internal fun tearDownEpisodeAdView() {
        _episodeAdView?.destroy()
        _episodeAdView = null
    }

    companion object {
        private const val KEY_EPISODE_ID = "key_episode_id"
        /**
         * Key of the extra written by generateResultIntent and read by nextEpisodeIdFromResult.
         */
        private const val RESULT_KEY_NEXT_EPISODE_ID = "key_current_episode_id"

        /**
         * Result codes passed to setResult; the caller tells close and open-next apart by
         * resultCode.
         */
        const val RESULT_OPEN_NEXT = 10
        const val RESULT_CLOSE = 11

        /**
         * -1L is returned when the extra is missing; onCreate treats it as invalid.
         */
        private fun getEpisodeId(intent: Intent): Long {
            return intent.getLongExtra(KEY_EPISODE_ID, -1L)
        }

        /**
         * Builds the launch intent whose episode id onCreate reads back through getEpisodeId.
         */
        fun generateIntent(
            packageContext: Context,
            episodeId: Long,
        ): Intent {
            return Intent(
                packageContext,
                ViewerActivity::class.java,
            ).apply {
                putExtra(KEY_EPISODE_ID, episodeId)
            }
        }

        /**
         * Returns null only when the extra is absent. When it is present the stored Long is
         * returned; the -1L default applies only if the extra holds another type.
         */
        fun nextEpisodeIdFromResult(intent: Intent): Long? {
            if (intent.hasExtra(RESULT_KEY_NEXT_EPISODE_ID)) {
                val nextEpisodeId = intent.getLongExtra(RESULT_KEY_NEXT_EPISODE_ID, -1L)
                return nextEpisodeId
            }

            return null
        }

        /**
         * Used only with RESULT_OPEN_NEXT, when a next episode id exists.
         */
        private fun generateResultIntent(nextEpisodeId: Long): Intent {
            return Intent().apply {
                putExtra(RESULT_KEY_NEXT_EPISODE_ID, nextEpisodeId)
            }
        }
    }
}

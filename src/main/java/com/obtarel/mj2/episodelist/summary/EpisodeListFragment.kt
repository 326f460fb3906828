/*
 * Shows one manga's episode list inside a Compose view and connects its view model's state to
 * navigation, dialogs, toasts and tracking. onCreateView logs a screen view, listens for the
 * rental dialog's result, adds a share-complete observer and then builds a ComposeView whose
 * content collects the view model state. Each one-shot field in that state (share intent, episode
 * to open, dialog requests, favorite result, failure message) is handled by its own LaunchedEffect
 * and cleared with the matching consume call. Results from the viewer return through
 * viewerLauncher. EpisodeListPage fades the content, loading and failure layers in and out based
 * on the state it receives.
 */
package com.obtarel.mj2.episodelist.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.obtarel.mj.common.config.RemoteConfig
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.DebugSettingsRepository
import com.obtarel.mj2.common.LifecycleHandler
import com.obtarel.mj2.episodelist.ShareCompleteObserver
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.LocalKpiLogger
import com.obtarel.mj2.logs.kpi.logs.EpisodeListLogs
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
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj2.common.ui.FailedScreen
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.episodelist.summary.state.EpisodeListState
import com.obtarel.mj2.episodelist.summary.ui.EpisodeListScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * エピソード一覧fragment
 */
@AndroidEntryPoint
class EpisodeListFragment : Hilt_EpisodeListFragment() {
    // region dependencies
    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Used to track the viewer closing, the episode list being displayed and taps on episodes or
     * the read button.
     */
    @Inject
    lateinit var reproLogger: ReproLogger

    /**
     * In this class it is used only for the screen-view event sent from onCreateView.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Its debugSettings value is passed into MjTheme for every composition.
     */
    @Inject
    lateinit var debugSettingsRepository: DebugSettingsRepository
    // endregion

    // region parameters
    private val args: EpisodeListFragmentArgs by navArgs()
    // endregion

    val viewerLauncher: ActivityResultLauncher<Long> =
        registerForActivityResult(ViewerResultContract()) { result ->
            when (result) {
                is ViewerResult.OpenNext -> {
                    // The manga comes from the navigation args and the episode id comes from the
                    // viewer result, so the view model decides what to open next.
                    episodeListViewModel.openNextEpisode(args.mangaId, result.episodeId)
                }

                ViewerResult.Close -> {
                    // ビューアを閉じるアニメーションの後にトラッキング
                    lifecycleScope.launch {
                        // config_longAnimTime is the platform's long animation duration in
                        // milliseconds. Waiting that long makes the close event fire after the
                        // viewer's closing animation ends. Because the coroutine runs in
                        // lifecycleScope, it is cancelled with the fragment if the fragment is
                        // destroyed before the delay finishes.
                        val delayMillis =
                            resources.getInteger(android.R.integer.config_longAnimTime).toLong()
                        delay(delayMillis)
                        reproLogger.trackViewerClose()
                    }
                }

                ViewerResult.Other -> {
                    // 何もしない
                }
            }
        }

    /**
     * The view model is scoped to the fragment, so it outlives view recreation. The isInitialized
     * check in onCreate below depends on this.
     */
    private val episodeListViewModel: EpisodeListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * All listeners and observers are registered here, so they are added again each time the view
     * is recreated. A new ComposeView is returned on every call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // region トラッキング
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "EpisodeList")
            // The manga id is logged as a Long parameter alongside the screen name.
            param("manga_id", args.mangaId)
        }
        // endregion

        // region FragmentResult リスナー
        setFragmentResultListener("key_rental_dialog") { _, bundle ->
            if (bundle.containsKey("key_open_episode")) {
                // The viewer opens only when the rental dialog's bundle carries key_open_episode.
                // The containsKey check keeps getLong's default value from being used as an
                // episode id.
                navigateToViewer(bundle.getLong("key_open_episode"))
            }
        }
        // endregion

        // region Lifecycle Observer
        viewLifecycleOwner.lifecycle.addObserver(
            ShareCompleteObserver(requireContext()) { episodeId ->
                // Share完了後、立ち読みダイアログを閉じてビューアを開く
                closeReadAheadDialog()
                // The observer is added to the view lifecycle, not the fragment lifecycle. Its
                // callback closes the read-ahead dialog before opening the viewer for the shared
                // episode.
                navigateToViewer(episodeId)
            }
        )
        // endregion

        val composeView = ComposeView(requireContext())
        composeView.apply {
            // The composition is disposed together with the fragment's view lifecycle, not when
            // the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MjTheme(
                    kpiLogger = kpiLogger,
                    debugSettings = debugSettingsRepository.debugSettings,
                ) {
                    // The callbacks below read state.value at the moment they run, so each click
                    // acts on the latest emitted state, not the state from composition time.
                    val state = episodeListViewModel.state.collectAsState()
                    val kpiEventLogger = LocalKpiLogger.current

                    // region システムバックによる画面を閉じる
                    BackHandler {
                        // 表示データがあり読み込み中の場合は戻らない
                        if (state.value.viewData == null || !state.value.loadingState.isLoading) {
                            // Back is blocked only when data is already shown and a load is in
                            // progress. For example, with no data and a load running, back still
                            // navigates.
                            navigateBack()
                        }
                    }
                    // endregion

                    // region 共通対応
                    CheckForSanity(
                        onTimeCheatConfirmed = { requireActivity().closeApp() },
                        onPermitTemporaryPass = { requireActivity().navigateToMaintenanceDetailsAndCloseApp() },
                        onForceUpdateRequired = { requireActivity().navigateToPlayStoreAndCloseApp() }
                    )
                    // endregion

                    // region Composable内でのライフサイクル処理
                    LifecycleHandler(
                        onCreate = {
                            if (!state.value.isInitialized) {
                                // Because the view model survives view recreation, this guard
                                // stops initialize from running again. It also stops the episode
                                // given in the args from being reopened.
                                episodeListViewModel.initialize()

                                // 指定エピソードがある場合は即ビューアへ
                                if (args.episodeId != -1L) {
                                    // -1L in the args means no episode was specified, so only a
                                    // real id jumps straight to the viewer.
                                    navigateToViewer(args.episodeId)
                                }
                            }
                        },
                        onAppear = {
                            kpiEventLogger.send(EpisodeListLogs.Appear(args.mangaId))
                            reproLogger.trackEpisodeListDisplay()
                            episodeListViewModel.fetchEpisodeList(args.mangaId, false)
                        }
                    )
                    // endregion

                    // region 一回限りの処理
                    // シェアIntent開始
                    val shareIntent by remember { derivedStateOf { state.value.shareIntent } }
                    // derivedStateOf gives the effect a key that changes only when shareIntent
                    // changes, not on every state emission. The consume call also runs when the
                    // intent is null, for example on first composition or right after it has been
                    // cleared.
                    LaunchedEffect(shareIntent) {
                        shareIntent?.let { startActivity(it) }
                        episodeListViewModel.consumeShareIntent()
                    }

                    // エピソードオープン処理
                    LaunchedEffect(state.value.episodeIdToOpen) {
                        // The id is consumed before navigating. When the cleared state comes back
                        // as null, the effect runs again and does nothing.
                        state.value.episodeIdToOpen?.let { episodeId ->
                            episodeListViewModel.consumeOpenEpisode()
                            navigateToViewer(episodeId)
                        }
                    }

                    // 立ち読みダイアログ表示
                    LaunchedEffect(state.value.showReadAheadDialog) {
                        // The same consume-then-act pattern is used here, so each dialog request
                        // is shown once.
                        state.value.showReadAheadDialog?.let { episodeId ->
                            episodeListViewModel.consumeShowReadAheadDialog()
                            showReadAheadDialog(episodeId)
                        }
                    }

                    // レンタルダイアログ表示
                    LaunchedEffect(state.value.showRentalDialog) {
                        // The rental dialog gets the whole data object. Its outcome comes back
                        // through the key_rental_dialog result listener registered above.
                        state.value.showRentalDialog?.let { data ->
                            episodeListViewModel.consumeShowRentalDialog()
                            showRentalDialog(data)
                        }
                    }

                    // お気に入り設定トースト
                    LaunchedEffect(state.value.didSetFavorite) {
                        // The value passed to the toast is the favorite result carried in the
                        // state.
                        state.value.didSetFavorite?.let {
                            episodeListViewModel.consumeDidSetFavorite()
                            showFavoriteToast(it)
                        }
                    }

                    // 失敗トースト表示
                    LaunchedEffect(state.value.failureToastMessage) {
                        state.value.failureToastMessage?.let { message ->
                            episodeListViewModel.consumeFailureMessage()
                            // The message is cleared before the toast is shown, so recomposing
                            // does not show it again.
                            showErrorToast(message)
                        }
                    }
                    // endregion

                    // region Page表示
                    val clickLock = rememberClickLock()
                    // The same clickLock wraps every handler passed to the page.
                    EpisodeListPage(
                        data = state.value.viewData,
                        loadingState = state.value.loadingState,
                        failedState = state.value.failedState,
                        onBackClick = clickLock { navigateBack() },
                        onRetryClick = clickLock { episodeListViewModel.fetchEpisodeList(args.mangaId, true) },
                        onStoreUrlClick = clickLock { linkUrl ->
                            kpiEventLogger.send(EpisodeListLogs.TapStoreButton(
                                mangaId = args.mangaId,
                                storeUrl = linkUrl
                            ))
                            navigateToStore(linkUrl)
                        },
                        onFavoriteChange = clickLock { newFavoriteState ->
                            kpiEventLogger.send(EpisodeListLogs.TapFavButton(
                                mangaId = args.mangaId,
                                favOn = newFavoriteState
                            ))
                            // The tap is logged with the requested state before the view model
                            // applies it. The outcome comes back through didSetFavorite.
                            episodeListViewModel.setFavorite(args.mangaId, newFavoriteState)
                        },
                        onReadAheadClick = clickLock {
                            kpiEventLogger.send(EpisodeListLogs.TapShareButton(mangaId = args.mangaId))
                            // The resulting intent arrives through state.shareIntent, which is
                            // handled above. After sharing completes, ShareCompleteObserver opens
                            // the viewer.
                            episodeListViewModel.fetchShareIntent(args.mangaId)
                        },
                        onRentalClick = clickLock {
                            // With no read history, the first episode in the list is chosen.
                            // Otherwise the next unread episode available at viewData.now is
                            // chosen. If there is none, the handler returns without logging or
                            // opening anything.
                            state.value.viewData?.let { viewData ->
                                val nextEpisode = if (viewData.episodeListData.episodeList.lastReadEpisodeId == null) {
                                    // 未読の場合、先頭のエピソード
                                    viewData.episodeListData.episodeList.episodes.first()
                                } else {
                                    // 既読の場合、次に読むべきエピソードを取得
                                    viewData.episodeListData.episodeList.nextAvailableUnreadEpisode(viewData.now)
                                        ?: return@clickLock
                                }

                                // first is true only for volume 1f. For example, volume 1.0 logs
                                // first=true and volume 2.0 logs first=false.
                                kpiEventLogger.send(EpisodeListLogs.TapReadButton(
                                    mangaId = viewData.episodeListData.manga.id,
                                    first = nextEpisode.volume == 1f
                                ))
                                reproLogger.trackEpisodeListItemTap()
                                episodeListViewModel.openEpisode(nextEpisode)
                            }
                        },
                        onReadClick = clickLock { episodeId, linkUrl ->
                            kpiEventLogger.send(EpisodeListLogs.TapEpisodeComic(
                                episodeId = episodeId,
                                comicUrl = linkUrl
                            ))
                            // Tapping an episode's comic link goes to the store URL, not to the
                            // viewer.
                            navigateToStore(linkUrl)
                        },
                        onEpisodeClick = clickLock { episode ->
                            kpiEventLogger.send(EpisodeListLogs.TapContent(episode.episodeId))
                            reproLogger.trackEpisodeListItemTap()
                            // The episode goes through the view model. The viewer opens later,
                            // when episodeIdToOpen appears in the state.
                            episodeListViewModel.openEpisode(episode)
                        },
                        onStoreClick = clickLock {
                            state.value.viewData?.let {
                                // The manga id comes from the loaded data, not from the args.
                                // Nothing happens if no data has loaded yet.
                                navigateToDetails(it.episodeListData.manga.id)
                            }
                        }
                    )
                    // endregion
                }
            }
        }
        return composeView
    }
}

/**
 * The layers are stacked in this order: content, loading, then failure. Each later layer draws
 * over the earlier ones, so the loading or failure screen covers stale content.
 */
@Composable
fun EpisodeListPage(
    data: EpisodeListState.ViewData?,
    loadingState: EpisodeListState.LoadingState,
    failedState: EpisodeListState.FailedState?,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onStoreUrlClick: (String) -> Unit,
    onFavoriteChange: (Boolean) -> Unit,
    onReadAheadClick: () -> Unit,
    onRentalClick: () -> Unit,
    onReadClick: (Long, String) -> Unit,
    onEpisodeClick: ((EpisodeList.Episode) -> Unit),
    onStoreClick: () -> Unit
) {
    AnimatedVisibility(
        visible = data != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // While the layer fades out, data is already null. This let then renders nothing instead
        // of dereferencing null.
        data?.let {
            // When the episode list has no storeUrl, a null callback is passed in place of a
            // store-URL handler.
            EpisodeListScreen(
                data.now,
                data.episodeListData,
                onBackClick,
                data.episodeListData.episodeList.storeUrl?.let { { onStoreUrlClick(it) } },
                onFavoriteChange,
                onReadAheadClick,
                onRentalClick,
                onReadClick,
                onEpisodeClick,
                onStoreClick,
            )
        }
    }

    // Only the Loading value shows this layer.
    AnimatedVisibility(
        visible = loadingState == EpisodeListState.LoadingState.Loading,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        LoadingScreen()
    }

    AnimatedVisibility(
        visible = failedState != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // A null value renders nothing, which also covers the moment the layer is fading out.
        when (failedState) {
            // An expired failure offers only a back button, which uses the same handler as the
            // page's back action.
            EpisodeListState.FailedState.Expired -> FailedScreen(
                message = stringResource(R.string.error_view_expired_label),
                buttonLabel = stringResource(R.string.error_view_back_button_label),
                buttonClick = onBackClick,
            )
            // Any other failure offers a retry, which refetches through onRetryClick.
            EpisodeListState.FailedState.Other -> FailedScreen(
                message = stringResource(R.string.error_view_error_label),
                buttonLabel = stringResource(R.string.error_view_error_button_label),
                buttonClick = onRetryClick,
            )
            null -> Unit
        }
    }
}

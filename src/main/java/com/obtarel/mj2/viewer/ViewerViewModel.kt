/*
 * Holds the state for an episode viewer and turns repository results into one immutable view model
 * for the screen. fetchEpisode loads the episode and its local page files off the main thread,
 * then builds pages, end-roll actions, settings, episode data and the end page before it publishes
 * Success. All methods share one MutableStateFlow that the screen reads through state. Each
 * mutation goes through update with copy, so fields not named in a change keep their values.
 * One-shot events such as share results, page turns and favorite changes stay in events until the
 * matching consume method clears them.
 */
package com.obtarel.mj2.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.data.repository.models.EpisodeLifecycle
import com.obtarel.mj.viewer.ViewerData
import com.obtarel.mj2.episodelist.usecase.CreateShareIntentUseCase
import com.obtarel.mj2.episodelist.usecase.FetchAllEpisodesUseCase
import com.obtarel.mj2.episodelist.usecase.SetFavoriteMangaUseCase
import com.obtarel.mj2.viewer.ui.common.ScrollDirection
import com.obtarel.mj2.viewer.usecase.AddViewingHistoryUseCase
import com.obtarel.mj2.viewer.usecase.FetchEpisodeUseCase
import com.obtarel.mj2.viewer.usecase.FetchLastPageUseCase
import com.obtarel.mj2.viewer.usecase.FetchStoreFlagUseCase
import com.obtarel.mj2.viewer.usecase.FetchTapToFlipUseSettingCase
import com.obtarel.mj2.viewer.usecase.FetchUseVolumeKeyPageTurnUseCase
import com.obtarel.mj2.viewer.usecase.FetchViewerPreferredOrientation
import com.obtarel.mj2.viewer.usecase.FetchViewerVerticalModeSettingUseCase
import com.obtarel.mj2.viewer.usecase.GenerateEndrollWebUrlUseCase
import com.obtarel.mj2.viewer.usecase.SetLastPageUseCase
import com.obtarel.mj2.viewer.usecase.SetViewerVerticalModeSettingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt supplies the viewer's collaborators, which are the notification and shortcut helpers and
 * the use cases. Some use cases are internal rather than private, so code in the same module can
 * reach them.
 */
@HiltViewModel
class ViewerViewModel @Inject constructor(
    private val viewerNotification: ViewerNotification,
    private val appShortcut: AppShortcut,
    internal val fetchEpisodeUseCase: FetchEpisodeUseCase,
    private val generateEndrollWebUrlUseCase: GenerateEndrollWebUrlUseCase,
    private val fetchStoreFlagUseCase: FetchStoreFlagUseCase,
    private val fetchAllEpisodesUseCase: FetchAllEpisodesUseCase,
    internal val addViewingHistoryUseCase: AddViewingHistoryUseCase,
    private val setFavoriteMangaUseCase: SetFavoriteMangaUseCase,
    internal val shareIntentUseCase: CreateShareIntentUseCase,
    private val fetchLastPageUseCase: FetchLastPageUseCase,
    private val setLastPageUseCase: SetLastPageUseCase,
    private val fetchViewerVerticalModeSettingUseCase: FetchViewerVerticalModeSettingUseCase,
    internal val setViewerVerticalModeSettingUseCase: SetViewerVerticalModeSettingUseCase,
    private val fetchUseVolumeKeyPageTurnUseCase: FetchUseVolumeKeyPageTurnUseCase,
    private val fetchTapToFlipUseSettingCase: FetchTapToFlipUseSettingCase,
    private val fetchViewerPreferredOrientation: FetchViewerPreferredOrientation
) : ViewModel() {

    /**
     * The mutable source of truth starts at ViewerViewState.Init. It is internal, so only this
     * module can write it, and the screen should go through the read-only state below.
     */
    internal val _state = MutableStateFlow(ViewerViewState.Init)
    val state: StateFlow<ViewerViewState> = _state.asStateFlow()

    /**
     * Takes the caller's timestamp instead of making its own, so the episode fetch and later
     * lifecycle checks judge availability at the same moment. It runs on whatever dispatcher the
     * caller uses, and fetchEpisode wraps it in Dispatchers.IO.
     */
    private suspend fun loadEpisodeWithPages(
        episodeId: Long,
        now: Date,
        forceReload: Boolean
    ): Result<Pair<ViewerData, List<File>>> = coroutineScope {
        // The use case downloads the file list and every page before it returns, in list order,
        // and fails the episode when a page fails (after one retry with a new rental token on a
        // 403), so the pages come back as the local files.
        async { fetchEpisodeUseCase.invoke(episodeId, now, forceReload) }.await()
    }

    /**
     * Sets Loading, then either Failed or Success with a fully built ViewContent. forceReload is
     * passed through to the fetch use case unchanged. Calling it again starts a second coroutine,
     * and the one that finishes last wins the state.
     */
    fun fetchEpisode(episodeId: Long, forceReload: Boolean = false) {
        viewModelScope.launch {
            _state.update { value -> value.copy(viewState = ViewerViewState.ViewState.Loading) }
            // This single Date feeds both the episode fetch and the lifecycle filter for manga
            // end-rolls, so they agree on which episodes are readable.
            val now = Date()
            val result = withContext(Dispatchers.IO) { loadEpisodeWithPages(episodeId, now, forceReload) }
            // On failure the exception is only logged, and viewContent keeps whatever it held
            // before, so a reload after a success still exposes the old content alongside Failed.
            if (result.isFailure) {
                Timber.w(result.exceptionOrNull())
                _state.update { value -> value.copy(viewState = ViewerViewState.ViewState.Failed) }
                return@launch
            }
            // A child launch records the history without blocking state construction. Its outcome
            // does not affect the Success state.
            launch { addViewingHistoryUseCase.invoke(episodeId) }

            val (data, pages) = result.getOrThrow()

            with(data.viewerEpisode) s@{
                // Page index is the file's position in the downloaded list, so index 0 is the
                // first file returned. Every page carries the same episode-wide mask.
                val pageList = pages
                    .mapIndexed { index, localFile ->
                        ViewerViewState.ViewContent.Page(
                            index = index,
                            file = localFile,
                            mask = mask.toByte()
                        )
                    }.toImmutableList()
                // Each end-roll entry maps to exactly one action. Any action string not matched
                // below becomes Undefined rather than failing the episode.
                val endrollItems = data.endrolls
                    .map {
                        val action = when (it.action) {
                            "episode" -> {
                                ViewerViewState.ViewContent.Endroll.Action.Episode(
                                    it.paramEpisodeContentId
                                )
                            }
                            "store" -> {
                                // When the store flag is off, every store end-roll becomes
                                // Undefined, whatever ids it carries.
                                if (fetchStoreFlagUseCase.invoke()) {
                                    ViewerViewState.ViewContent.Endroll.Action.Store(
                                        when {
                                            // The first non-zero id wins in the order manga,
                                            // comics, category, feature. For example, mangaId 0
                                            // and comicId 12 yield "comics_id" to 12. If all four
                                            // are zero, the Store action carries null.
                                            it.paramStoreMangaId != 0L -> "manga_id" to it.paramStoreMangaId
                                            it.paramStoreComicId != 0L -> "comics_id" to it.paramStoreComicId
                                            it.paramStoreCategoryId != 0L -> "category_id" to it.paramStoreCategoryId
                                            it.paramStoreFeatureId != 0L -> "feature_id" to it.paramStoreFeatureId
                                            else -> null
                                        }
                                    )
                                } else {
                                    ViewerViewState.ViewContent.Endroll.Action.Undefined
                                }
                            }
                            "indies" -> {
                                ViewerViewState.ViewContent.Endroll.Action.Indies(
                                    it.paramIndiesMangaId
                                )
                            }
                            "web" -> {
                                // Only the value 1 opens the external browser. Any other value, 0
                                // included, opens the in-app web view, and both paths pass the raw
                                // URL through the same generator.
                                if (it.paramWebOpenBrowser == 1) {
                                    ViewerViewState.ViewContent.Endroll.Action.ExternalWeb(
                                        url = generateEndrollWebUrlUseCase.invoke(it.paramWebUrl),
                                    )
                                } else {
                                    ViewerViewState.ViewContent.Endroll.Action.InternalWeb(
                                        url = generateEndrollWebUrlUseCase.invoke(it.paramWebUrl),
                                    )
                                }
                            }
                            "coin" -> {
                                ViewerViewState.ViewContent.Endroll.Action.Coin(
                                    it.paramWebUrl!!
                                )
                            }
                            "manga" -> {
                                // This is a suspend call made once per manga end-roll, inside the
                                // map, so several manga entries mean several sequential fetches
                                // before Success. It does not force a reload.
                                val episodes =
                                    fetchAllEpisodesUseCase.invoke(it.paramMangaId, now, false)
                                if (episodes.isFailure) {
                                    // A failed episode-list fetch degrades only this end-roll to
                                    // Undefined. The episode itself still loads.
                                    ViewerViewState.ViewContent.Endroll.Action.Undefined
                                } else {
                                    // Link to the earliest episode that can be read right now
                                    episodes.getOrThrow().episodeList.episodes
                                        .filter { episode ->
                                            when (
                                                EpisodeLifecycle.fromEpisode(now, episode)
                                            ) {
                                                // The readable states are Available, Purchased and
                                                // any Renting. If none match, minByOrNull returns
                                                // null and the action falls back to Undefined.
                                                EpisodeLifecycle.Available,
                                                EpisodeLifecycle.Purchased,
                                                is EpisodeLifecycle.Renting -> true
                                                EpisodeLifecycle.BeforeAvailable,
                                                EpisodeLifecycle.BeforePublished,
                                                EpisodeLifecycle.CanRent,
                                                EpisodeLifecycle.Unavailable -> false
                                            }
                                        }
                                        .minByOrNull { episode -> episode.volume }
                                        ?.let { firstEpisode ->
                                            ViewerViewState.ViewContent.Endroll.Action.Manga(
                                                it.paramMangaId,
                                                firstEpisode.episodeId
                                            )
                                        } ?: ViewerViewState.ViewContent.Endroll.Action.Undefined

                                }
                            }
                            else -> ViewerViewState.ViewContent.Endroll.Action.Undefined
                        }
                        // linkButtonColor is widened to Long so it can be used directly as a
                        // packed color value.
                        ViewerViewState.ViewContent.Endroll(
                            imageUrl = it.imageUrl,
                            label = it.label,
                            linkButtonColor = it.linkButtonColor.toLong(),
                            action = action
                        )
                    }
                    .toImmutableList()
                // The last page is stored per episode, while the vertical-mode setting below is
                // looked up per manga id.
                val lastPage = fetchLastPageUseCase.invoke(episodeId)
                val viewerMode =
                    if (fetchViewerVerticalModeSettingUseCase.invoke(manga.id))
                        ViewerViewState.ViewContent.ViewerSettings.ViewerMode.Vertical
                    else
                        ViewerViewState.ViewContent.ViewerSettings.ViewerMode.Horizontal

                val useVolumeKeyPageTurn = fetchUseVolumeKeyPageTurnUseCase.invoke()
                val tapToFlipUseSetting = fetchTapToFlipUseSettingCase.invoke()

                val orientation = fetchViewerPreferredOrientation.invoke()

                val viewerSettings = ViewerViewState.ViewContent.ViewerSettings(
                    lastPage,
                    viewerMode,
                    useVolumeKeyPageTurn,
                    tapToFlipUseSetting,
                    orientation
                )
                // nextEpisodeId is null when the episode has no next episode. isLatestEpisode
                // treats a missing flag as false.
                val episodeData = ViewerViewState.ViewContent.EpisodeData(
                    mangaId = manga.id,
                    episodeId = this@s.episodeId,
                    nextEpisodeId = nextEpisode?.episodeId,
                    mangaTitle = manga.title,
                    volume = volume,
                    isPreRead = data.isPreRead,
                    isRentalEpisode = data.viewerEpisode.rentalExpireDate(Date()) != null,
                    isLatestEpisode = data.viewerEpisode.isLatestEpisode ?: false
                )
                val viewContent = ViewerViewState.ViewContent(
                    title = manga.title,
                    displayVolume = displayVolume
                        ?: if ((volume % 1.0f) == 0.0f) {
                            // A provided displayVolume is used as is. Otherwise whole volumes are
                            // formatted with no decimals, so 12.0 gives "第12話", while 12.5 fails
                            // the remainder test and is concatenated as "第12.5話".
                            String.format(Locale.JAPANESE, "第%1\$.0f話", volume)
                        } else {
                            "第$volume" + "話"
                        },
                    scrollDirection = ScrollDirection.RightToLeft,
                    landscapeStartWithBlankPage = pageStartForLandscape == "left",
                    pages = pageList,
                    endrolls = endrollItems,
                    showEpisodeAd = (freeRentalStatus == null && movieRentalStatus == null)
                            && manga.endReadingAd,
                    endPage = ViewerViewState.ViewContent.EndPage(
                        imageType = if (manga.endReadingAd) {
                            ViewerViewState.ViewContent.EndPage.ImageType.Ad
                        } else {
                            ViewerViewState.ViewContent.EndPage.ImageType.CoverImage(manga.coverUrl)
                        },
                        nextButton = nextEpisode?.let {
                            // The next button appears for every lifecycle except BeforeAvailable
                            // and Unavailable. It also hides when the lifecycle is null. The label
                            // uses the same volume formatting rule as the title.
                            when (EpisodeLifecycle.fromEpisode(Date(), it)) {
                                 EpisodeLifecycle.BeforePublished,
                                 EpisodeLifecycle.Available,
                                 EpisodeLifecycle.CanRent,
                                 EpisodeLifecycle.Purchased,
                                 is EpisodeLifecycle.Renting -> {
                                     ViewerViewState.ViewContent.EndPage.NextButton(it.displayVolume
                                         ?: if ((it.volume % 1.0f) == 0.0f) {
                                             String.format(Locale.JAPANESE, "第%1\$.0f話", it.volume)
                                         } else {
                                             "第${it.volume}" + "話"
                                         })
                                }
                                EpisodeLifecycle.BeforeAvailable,
                                EpisodeLifecycle.Unavailable,
                                null -> null
                            }
                        },
                        isFavorite = data.isFavorite
                    ),
                    thumbnailImageUrl = gridImageUrl,
                    viewerSettings = viewerSettings,
                    episodeData = episodeData
                )
                // Success and the new content are set in one update, so the screen never sees
                // Success without content. Pending events are left as they were.
                _state.update { value ->
                    value.copy(
                        viewState = ViewerViewState.ViewState.Success,
                        viewContent = viewContent
                    )
                }
                // The shortcut and notification clearing run only after the state is published. If
                // either throws, the screen already shows the episode.
                appShortcut.setAppShortcut(this@s.episodeId, manga.id, manga.title, manga.gridImageUrl)
                viewerNotification.clearNotification()
            }
        }
    }

    /**
     * The choice is saved for the manga first, then mirrored into the state. If no content has
     * loaded yet, the state is returned unchanged and only the saved setting changes.
     */
    fun toggleViewerMode(mangaId: Long, viewerMode: ViewerViewState.ViewContent.ViewerSettings.ViewerMode) {
        viewModelScope.launch {
            setViewerVerticalModeSettingUseCase.invoke(
                mangaId,
                viewerMode == ViewerViewState.ViewContent.ViewerSettings.ViewerMode.Vertical
            )
            _state.update { value ->
                value.viewContent?.let {
                    value.copy(
                        viewContent = it.copy(
                            viewerSettings = it.viewerSettings.copy(viewerMode = viewerMode)
                        )
                    )
                } ?: value
            }
        }
    }

    /**
     * Only saves the page. The state's lastPage is not updated, so it shows the saved value only
     * after the next fetchEpisode.
     */
    fun updatePageRead(episodeId: Long, page: Int) {
        viewModelScope.launch {
            setLastPageUseCase.invoke(episodeId, page)
        }
    }

    fun clearNotification() {
        viewModelScope.launch {
            viewerNotification.clearNotification()
        }
    }

    /**
     * Returns shareState to Init after the screen has handled a Success or Failed, so the same
     * result is not acted on twice.
     */
    fun consumeShareIntent() {
        _state.update { value ->
            value.copy(events = value.events.copy(shareState = ViewerViewState.Events.ShareState.Init))
        }
    }

    /**
     * Clears the page-turn event that turnNextPage or turnPreviousPage set. It should be called
     * after the screen has moved the page.
     */
    fun consumePageTurnEvent() {
        _state.update { value ->
            value.copy(events = value.events.copy(pageTurnEvent = null))
        }
    }

    /**
     * Resets didSetFavorite to null once the screen has shown its confirmation.
     */
    fun consumeDidSetFavorite() {
        _state.update { value ->
            value.copy(events = value.events.copy(didSetFavorite = null))
        }
    }
    /**
     * A failed update changes nothing in the state. A successful one updates the end page's
     * favorite flag, when content exists, and raises the didSetFavorite event in the same update.
     */
    fun setFavorite(mangaId: Long, favorite: Boolean) {
        viewModelScope.launch {
            val result = setFavoriteMangaUseCase.invoke(mangaId, favorite)
            if (result.isSuccess) {
                _state.update { value ->
                    value.copy(
                        viewContent = value.viewContent?.let {
                            it.copy(
                                endPage = it.endPage.copy(isFavorite = favorite)
                            )
                        },
                        events = value.events.copy(didSetFavorite = favorite)
                    )
                }
            }
        }
    }

    fun shareEpisode(mangaId: Long, episodeId: Long) {
        viewModelScope.launch {
            _state.update { value ->
                value.copy(events = value.events.copy(shareState = ViewerViewState.Events.ShareState.Loading))
            }
            // Keep the loading state visible for a moment before the result is shown
            val waitTimeAsync = async { delay(2.seconds) }
            // Both coroutines start together, so Loading lasts max(2 s, share time). A share
            // taking 0.5 s still shows Loading for 2 s, while one taking 3 s shows it for 3 s.
            val shareAsync = async { shareIntentUseCase.invoke(mangaId, episodeId) }
            waitTimeAsync.await()
            val result = shareAsync.await()
            // On success the use case's result value is handed to the screen inside
            // ShareState.Success. On failure only Failed is set.
            _state.update { value ->
                value.copy(events = value.events.copy(
                    shareState = if (result.isSuccess)
                        ViewerViewState.Events.ShareState.Success(result.getOrThrow())
                    else ViewerViewState.Events.ShareState.Failed
                ))
            }
        }
    }

    fun showResumeNotification() {
        viewModelScope.launch {
            // Nothing is sent until an episode has loaded. The notification uses the ids, title
            // and thumbnail of the current content.
            _state.value.viewContent?.let {
                viewerNotification.sendResumeNotification(it.episodeData.mangaId, it.episodeData.episodeId, it.title, it.thumbnailImageUrl)
            }
        }

    }

    /**
     * Sets a one-shot page-turn request for the screen to carry out. It stays in events until
     * consumePageTurnEvent clears it.
     */
    fun turnNextPage() {
        _state.update { value ->
            value.copy(events = value.events.copy(pageTurnEvent = ViewerViewState.Events.PageTurnEvent.Next))
        }
    }

    /**
     * This is the backward counterpart of turnNextPage and follows the same consume rule.
     */
    fun turnPreviousPage() {
        _state.update { value ->
            value.copy(events = value.events.copy(pageTurnEvent = ViewerViewState.Events.PageTurnEvent.Previous))
        }
    }
}

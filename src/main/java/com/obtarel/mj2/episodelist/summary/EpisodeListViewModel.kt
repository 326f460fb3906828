/*
 * Drives the episode-list screen through a single EpisodeListState flow that the UI observes and
 * that every action updates with copies. Fetching follows a two-phase path: an optional cached
 * load, then a full load, with the result mapped into either view data or a failure state. Opening
 * an episode picks an outcome from the episode's lifecycle at the time of the last successful
 * fetch: open it, show a dialog, or rent it first. Actions publish one-shot fields such as
 * episodes to open, dialogs, toasts and share intents, and the UI clears each one with the
 * matching consume call. Most actions do nothing while the current loading state reports
 * isLoading.
 */
package com.obtarel.mj2.episodelist.summary

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.EpisodeLifecycle
import com.obtarel.mj.data.repository.models.EpisodeList.Episode
import com.obtarel.mj2.episodelist.summary.state.EpisodeListData
import com.obtarel.mj2.episodelist.summary.state.EpisodeListState
import com.obtarel.mj2.episodelist.summary.state.EpisodeListState.FailedState
import com.obtarel.mj2.episodelist.summary.state.EpisodeListState.LoadingState
import com.obtarel.mj2.episodelist.summary.state.EpisodeListState.ViewData
import com.obtarel.mj2.episodelist.usecase.CheckLatestEpisodeCacheUseCase
import com.obtarel.mj2.episodelist.usecase.CreateShareIntentUseCase
import com.obtarel.mj2.episodelist.usecase.FetchEpisodeListUseCase
import com.obtarel.mj2.episodelist.usecase.SetFavoriteMangaUseCase
import com.obtarel.mj2.episodelist.usecase.UpdateMangaWithHistoryUseCase
import com.obtarel.mj2.episodelist.usecase.UpsertRentalTokenUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class EpisodeListViewModel @Inject constructor(
    private val checkLatestEpisodeCacheUseCase: CheckLatestEpisodeCacheUseCase,
    private val fetchEpisodeListUseCase: FetchEpisodeListUseCase,
    private val setFavoriteMangaUseCase: SetFavoriteMangaUseCase,
    private val shareIntentUseCase: CreateShareIntentUseCase,
    private val updateMangaWithHistoryUseCase: UpdateMangaWithHistoryUseCase,
    @VisibleForTesting internal val upsertRentalTokenUseCase: UpsertRentalTokenUseCase
) : ViewModel() {
    /**
     * Every write goes through update with a copy, so updates from overlapping coroutines each
     * replace the whole state rather than mutating shared fields.
     */
    @VisibleForTesting internal val _state = MutableStateFlow(EpisodeListState())
    val state: StateFlow<EpisodeListState> = _state.asStateFlow()

    /**
     * Only sets the flag; it triggers no loading.
     */
    fun initialize() {
        _state.update {
            it.copy(isInitialized = true)
        }
    }

    /**
     * Runs up to two fetches. When refresh is false and the cache check returns non-null, a fetch
     * with the flag true is shown first; the fetch with the flag false always follows unless that
     * first one failed. For example, refresh=false with a check result of true shows the first
     * result, then reloads under Shadow. A result of false still runs the first fetch but then
     * shows Loading. A result of null skips the first fetch and shows Loading.
     */
    fun fetchEpisodeList(mangaId: Long, refresh: Boolean) {
        Timber.v("Fetching EpisodeList...")
        if (_state.value.loadingState.isLoading) {
            Timber.v("already loading. fetchEpisodeList cancelled")
            return
        }

        viewModelScope.launch {
            val now = Date()
            val hasLatestEpisode = checkLatestEpisodeCacheUseCase(mangaId, now)
            if (!refresh && hasLatestEpisode != null) {
                val result = fetchEpisodeListUseCase(mangaId, now, true)
                updateScreenFromResult(now, result)
                // The failure is already in state, with viewData cleared and failedState set, so
                // returning leaves loadingState untouched.
                if (result.isFailure) {
                    return@launch
                }
            }

            // if we have a cache, display it without a loading spinner. Else, show the loading spinner
            if (refresh || hasLatestEpisode != true) {
                // Clearing failedState here hides any earlier error while the reload runs.
                _state.update {
                    it.copy(
                        loadingState = LoadingState.Loading,
                        failedState = null
                    )
                }
            } else {
                // if we have a cache, display it without a loading spinner. Else, show the loading spinner
                _state.update {
                    it.copy(
                        loadingState = LoadingState.Shadow,
                        failedState = null
                    )
                }
            }


            // This call is awaited, so it finishes before the fetch below starts.
            updateMangaWithHistoryUseCase()

            val result = fetchEpisodeListUseCase(mangaId, now, false)
            updateScreenFromResult(now, result)

            // Reset whether the fetch succeeded or failed; updateScreenFromResult has already
            // recorded the outcome.
            _state.update {
                it.copy(loadingState = LoadingState.None)
            }
        }
    }

    /**
     * On success the new ViewData carries the time the fetch started, which openEpisode later uses
     * as its clock. On failure viewData becomes null, so openEpisode and setFavorite return early
     * until a fetch succeeds.
     */
    private fun updateScreenFromResult(now: Date, result: Result<EpisodeListData>) {
        result.fold(
            onSuccess = { data ->
                val viewData = ViewData(now, data)
                _state.update {
                    it.copy(viewData = viewData, failedState = null)
                }
            },
            onFailure = { error ->
                val failedState = error.getFailedState()

                _state.update {
                    it.copy(
                        viewData = null,
                        failedState = failedState
                    )
                }
            }
        )
    }

    /**
     * Only MangaExpiredException gets its own state; every other error maps to Other.
     */
    private fun Throwable.getFailedState() = when (this) {
        is FetchEpisodeListUseCase.MangaExpiredException -> FailedState.Expired
        else -> FailedState.Other
    }

    /**
     * Lifecycle is judged against the stored fetch time rather than the current time, so results
     * stay consistent with the list on screen.
     */
    fun openEpisode(episode: Episode) {

        if (_state.value.loadingState.isLoading) {
            return // wait for current action to complete before starting a new one
        }

        val viewData = _state.value.viewData ?: return
        // Without a recorded fetch time no lifecycle can be computed, so the tap is ignored.
        val now = viewData.now ?: return
        val episodeLifecycle = EpisodeLifecycle.fromEpisode(now, episode)

        when (episodeLifecycle) {
            EpisodeLifecycle.Available,
            EpisodeLifecycle.Purchased -> {
                _state.update {
                    it.copy(episodeIdToOpen = episode.episodeId)
                }
            }

            EpisodeLifecycle.BeforeAvailable -> {
                // do nothing
            }

            EpisodeLifecycle.BeforePublished -> {
                // A missing map, a missing entry or a null value all count as false, which leads
                // to the read-ahead dialog instead of opening.
                val isEarlyAccess =
                    _state.value.viewData?.episodeListData?.earlyAccessList?.get(episode.episodeId)
                        ?: false
                if (isEarlyAccess) {
                    _state.update {
                        it.copy(episodeIdToOpen = episode.episodeId)
                    }
                } else {
                    _state.update {
                        it.copy(showReadAheadDialog = episode.episodeId)
                    }
                }
            }

            is EpisodeLifecycle.Renting -> {
                // Loading is shown while the rental token is upserted; both outcomes set it back
                // to None so later actions are not blocked.
                viewModelScope.launch {
                    _state.update {
                        it.copy(loadingState = LoadingState.Loading)
                    }

                    // Either onSuccess or onFailure runs for a given result, never both, so
                    // exactly one of the two updates below applies.
                    val result: Result<Unit> = upsertRentalTokenUseCase(episode)
                    result.onSuccess {
                        val episodeId = episode.episodeId
                        _state.update {
                            it.copy(
                                loadingState = LoadingState.None,
                                episodeIdToOpen = episodeId
                            )
                        }
                    }

                    result.onFailure {
                        _state.update {
                            it.copy(
                                loadingState = LoadingState.None,
                                failureToastMessage = R.string.error_toast_message_data_failure
                            )
                        }
                    }
                }
            }

            // Only publishes the rental dialog data; no rental happens here.
            EpisodeLifecycle.CanRent -> {
                viewModelScope.launch {
                    _state.update {
                        it.copy(
                            loadingState = LoadingState.None,
                            showRentalDialog = EpisodeListState.RentalDialogData(episode.episodeId)
                        )
                    }
                }
            }

            EpisodeLifecycle.Unavailable -> {
                // do nothing
            }
        }

    }

    /**
     * Each consume call nulls one one-shot field after the UI has acted on it, so a new collector
     * of the state does not repeat the effect.
     */
    fun consumeDidSetFavorite() {
        _state.update {
            it.copy(didSetFavorite = null)
        }
    }

    fun consumeFailureMessage() {
        _state.update {
            it.copy(failureToastMessage = null)
        }
    }

    fun consumeOpenEpisode() {
        _state.update {
            it.copy(episodeIdToOpen = null)
        }
    }

    fun consumeShareIntent() {
        _state.update {
            it.copy(shareIntent = null)
        }
    }

    fun consumeShowReadAheadDialog() {
        _state.update {
            it.copy(showReadAheadDialog = null)
        }
    }

    fun consumeShowRentalDialog() {
        _state.update {
            it.copy(showRentalDialog = null)
        }
    }

    /**
     * Loading is set before launching, so a second call made before the share intent returns is
     * rejected by the guard above.
     */
    fun fetchShareIntent(mangaId: Long) {
        if (_state.value.loadingState.isLoading) {
            return // wait for current action to complete before starting a new one
        }

        _state.update {
            it.copy(loadingState = LoadingState.Loading)
        }

        viewModelScope.launch {
            val result = shareIntentUseCase(mangaId)

            // Choosing the branch inside update lets one atomic copy clear Loading and set either
            // the intent or the toast.
            _state.update { state ->
                result.fold(
                    onSuccess = {
                        state.copy(
                            loadingState = LoadingState.None,
                            shareIntent = it
                        )
                    },
                    onFailure = {
                        state.copy(
                            loadingState = LoadingState.None,
                            failureToastMessage = R.string.error_toast_message_data_failure
                        )
                    }
                )
            }
        }
    }

    /**
     * On failure nothing changes and no toast is set. On success the new viewData is built from
     * the snapshot captured before the launch, with only isFavorite changed.
     */
    fun setFavorite(mangaId: Long, favorite: Boolean) {
        if (_state.value.loadingState.isLoading) {
            return // wait for current action to complete before starting a new one
        }

        val viewData = _state.value.viewData ?: return

        viewModelScope.launch {
            val result = setFavoriteMangaUseCase(mangaId, favorite)

            result.onSuccess {
                _state.update { state ->
                    val episodeListData = viewData.episodeListData.copy(isFavorite = favorite)
                    state.copy(
                        viewData = viewData.copy(episodeListData = episodeListData),
                        didSetFavorite = favorite
                    )
                }
            }
        }
    }

    /**
     * Unlike the other actions this has no loading guard; it always reloads the list and then
     * tries to open the episode with the given id from the fresh data.
     */
    fun openNextEpisode(mangaId: Long, episodeId: Long) {
        Timber.v("openNextEpisode")

        viewModelScope.launch {
            val now = Date()

            // force reload of episode list
            _state.update {
                it.copy(loadingState = LoadingState.Loading)
            }

            updateMangaWithHistoryUseCase()

            val result = fetchEpisodeListUseCase(mangaId, now, false)
            updateScreenFromResult(now, result)
            // Failure state is already recorded; only the spinner needs resetting before stopping.
            if (result.isFailure) {
                _state.update {
                    it.copy(loadingState = LoadingState.None)
                }
                return@launch
            }

            // This must run before openEpisode, which returns at once while loadingState reports
            // isLoading.
            _state.update {
                it.copy(loadingState = LoadingState.None)
            }

            // If the id is not in the reloaded list, nothing is opened.
            val nextEpisode = result.getOrNull()?.episodeList?.episodes?.find {
                it.episodeId == episodeId
            }

            if (nextEpisode != null) {
                openEpisode(nextEpisode)
            }
        }
    }
}

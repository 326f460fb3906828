/*
 * Keeps the screen state for a manga's episode list and turns user actions into changes of that
 * state. Loading checks the cache, may first show cached episodes, then updates history and
 * fetches fresh data, and every result passes through updateScreenFromResult into one state flow.
 * Opening an episode uses its lifecycle to open it, show a read-ahead or rental dialog, or first
 * upsert a rental token. One-shot fields stay set until the matching consume method clears them,
 * and loadingState.isLoading makes fetchAllEpisodes and openEpisode return early.
 */
package com.obtarel.mj2.episodelist.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.EpisodeLifecycle
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj2.episodelist.details.state.ViewState
import com.obtarel.mj2.episodelist.details.state.ViewState.LoadingState
import com.obtarel.mj2.episodelist.details.state.ViewState.RentalDialogData
import com.obtarel.mj2.episodelist.details.state.ViewState.ViewData
import com.obtarel.mj2.episodelist.summary.state.EpisodeListData
import com.obtarel.mj2.episodelist.summary.state.SortOrder
import com.obtarel.mj2.episodelist.usecase.CheckAllEpisodesCacheUseCase
import com.obtarel.mj2.episodelist.usecase.FetchAllEpisodesUseCase
import com.obtarel.mj2.episodelist.usecase.UpdateMangaWithHistoryUseCase
import com.obtarel.mj2.episodelist.usecase.UpdateSortOrderUseCase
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
class EpisodeListDetailsViewModel @Inject constructor(
    private val checkAllEpisodesCacheUseCase: CheckAllEpisodesCacheUseCase,
    private val fetchAllEpisodesUseCase: FetchAllEpisodesUseCase,
    private val updateMangaWithHistoryUseCase: UpdateMangaWithHistoryUseCase,
    private val updateSortOrderUseCase: UpdateSortOrderUseCase,
    private val upsertRentalTokenUseCase: UpsertRentalTokenUseCase,
) : ViewModel() {

    /**
     * The only state holder; every change goes through update, which applies the copy atomically,
     * so coroutines writing different fields do not overwrite each other.
     */
    private val _state = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = _state.asStateFlow()

    /**
     * Only sets the flag; it does not load any episodes.
     */
    fun initialize() {
        _state.update {
            it.copy(
                isInitialized = true,
            )
        }
    }

    /**
     * On success viewData is replaced and hasFailed cleared; on any failure viewData becomes null.
     * A failed network fetch therefore also removes episodes already shown from the cache.
     */
    private fun updateScreenFromResult(
        now: Date,
        result: Result<EpisodeListData>,
    ) {
        try {
            result.getOrThrow().also {
                _state.update { viewState ->
                    viewState.copy(
                        viewData = ViewData(
                            now = now,
                            episodeListData = it,
                        ),
                        hasFailed = false,
                    )
                }
            }
        } catch (e: Throwable) {
            _state.update { viewState ->
                viewState.copy(
                    viewData = null,
                    hasFailed = true,
                )
            }
        }
    }

    fun fetchAllEpisodes(
        mangaId: Long,
        refresh: Boolean,
    ) {
        Timber.v("Fetching EpisodeList...")
        // loadingState is only set inside the coroutine, after the cache check, so this guard
        // stops a second call only once that point has been reached.
        val isLoading = _state.value.loadingState.isLoading
        if (isLoading) {
            Timber.v("already loading. fetchEpisodeList cancelled")
            return
        }
        viewModelScope.launch {
            val now = Date()
            // The nullable result picks the path: null skips the cached pass and shows Loading;
            // false shows cached data and then Loading; true shows cached data and then Shadow.
            val isCacheValid = checkAllEpisodesCacheUseCase(mangaId, now)
            // Show the cached episodes first when a cache exists
            if (!refresh && isCacheValid != null) {
                // The third argument asks for cached data. If it fails, the coroutine ends there:
                // there is no network fetch and loadingState is left unchanged.
                fetchAllEpisodesUseCase(mangaId, now, true)
                    .also {
                        updateScreenFromResult(now, it)
                    }
                    .onFailure {
                        return@launch
                    }
            }

            // Example: refresh = false and isCacheValid = true gives Shadow. refresh = true always
            // gives Loading, even with a valid cache.
            if (!refresh && isCacheValid == true) {
                _state.update {
                    it.copy(
                        loadingState = LoadingState.Shadow,
                        hasFailed = false,
                    )
                }
            } else {
                _state.update {
                    it.copy(
                        loadingState = LoadingState.Loading,
                        hasFailed = false,
                    )
                }
            }
            // History is updated before each network fetch, so the fresh list reflects it.
            updateMangaWithHistoryUseCase()
            fetchAllEpisodesUseCase(
                mangaId = mangaId,
                now = now,
                fetchCache = false,
            ).also {
                updateScreenFromResult(now, it)
            }
            // Reset whether the fetch succeeded or failed, so later calls are no longer blocked.
            _state.update {
                it.copy(loadingState = LoadingState.None)
            }
        }
    }

    fun openEpisode(episode: EpisodeList.Episode) {
        val isLoading = _state.value.loadingState.isLoading
        if (isLoading) {
            return
        }
        // Lifecycle is judged against the time of the last fetch, not the current clock. Without
        // loaded data nothing can be opened.
        val now = _state.value.viewData?.now ?: return
        val lifecycle = EpisodeLifecycle.fromEpisode(
            now = now,
            episode = episode,
        )
        if (lifecycle == EpisodeLifecycle.BeforeAvailable) {
            return
        }
        if (lifecycle == EpisodeLifecycle.BeforePublished) {
            // An episode missing from earlyAccessList, or a list that is null, counts as having no
            // early access.
            val hasEarlyAccess = _state.value.viewData?.episodeListData?.earlyAccessList?.get(episode.episodeId) == true
            if (hasEarlyAccess) {
                _state.update {
                    it.copy(episodeIdToOpen = episode.episodeId)
                }
            } else {
                _state.update {
                    it.copy(showReadAheadDialog = episode.episodeId)
                }
            }
            return
        }
        if (lifecycle == EpisodeLifecycle.Unavailable) {
            return
        }
        if (lifecycle == EpisodeLifecycle.Available || lifecycle == EpisodeLifecycle.Purchased) {
            _state.update {
                it.copy(episodeIdToOpen = episode.episodeId)
            }
            return
        }
        // Renting is matched by type, while the other lifecycles are compared with equality.
        if (lifecycle is EpisodeLifecycle.Renting) {
            viewModelScope.launch {
                // Loading also blocks other openEpisode and fetchAllEpisodes calls until the token
                // upsert finishes.
                _state.update {
                    it.copy(loadingState = LoadingState.Loading)
                }
                upsertRentalTokenUseCase(episode)
                    .onSuccess {
                        _state.update {
                            it.copy(
                                loadingState = LoadingState.None,
                                episodeIdToOpen = episode.episodeId,
                            )
                        }
                    }.onFailure {
                        _state.update {
                            it.copy(
                                loadingState = LoadingState.None,
                                failureToastMessage = R.string.error_toast_message_data_failure,
                            )
                        }
                    }
            }
            return
        }
        // A lifecycle that matches none of these branches leaves the state unchanged.
        if (lifecycle == EpisodeLifecycle.CanRent) {
            viewModelScope.launch {
                _state.update {
                    it.copy(
                        loadingState = LoadingState.None,
                        showRentalDialog = RentalDialogData(episode.episodeId),
                    )
                }
            }
            return
        }
    }

    /**
     * Refreshes the list from the network, then opens episodeId under the normal openEpisode
     * rules, using the fresh data.
     */
    fun openNextEpisode(
        mangaId: Long,
        episodeId: Long,
    ) {
        Timber.v("openNextEpisode")
        viewModelScope.launch {
            val now = Date()
            _state.update {
                it.copy(loadingState = LoadingState.Loading)
            }
            updateMangaWithHistoryUseCase()
            val result = fetchAllEpisodesUseCase(
                mangaId = mangaId,
                now = now,
                fetchCache = false,
            ).also {
                updateScreenFromResult(now, it)
            }.onFailure {
                // On failure loadingState is reset, so openEpisode and fetchAllEpisodes do not
                // return early afterwards.
                _state.update { viewState ->
                    viewState.copy(loadingState = LoadingState.None)
                }
                return@launch
            }
            // Must be reset before openEpisode runs, because openEpisode returns early while
            // loading.
            _state.update {
                it.copy(loadingState = LoadingState.None)
            }
            // If the fresh list does not contain episodeId, nothing is opened.
            val nextEpisode = result.getOrNull()?.episodeList?.episodes?.find {
                it.episodeId == episodeId
            } ?: return@launch
            openEpisode(nextEpisode)
        }
    }

    /** Reloads the list after the read-ahead dialog granted early access to an episode. */
    fun shareCompleted() {
        // refresh = true skips the cached pass. Nothing happens when no data is loaded.
        _state.value.viewData?.let { fetchAllEpisodes(it.episodeListData.manga.id, true) }
    }

    fun sortEpisodes(
        mangaId: Long,
        sortOrder: SortOrder,
    ) {
        viewModelScope.launch {
            _state.value.viewData ?: return@launch
            // Persists the order. The list is not fetched again; only the in-memory sortOrder
            // changes below.
            updateSortOrderUseCase(mangaId, sortOrder)
            _state.update {
                // viewData is read again inside update because it may have changed while the use
                // case was suspended.
                val viewData = it.viewData ?: return@update it
                val episodeListData = viewData.episodeListData ?: return@update it
                it.copy(
                    viewData = viewData.copy(
                        episodeListData = episodeListData.copy(
                            sortOrder = sortOrder
                        )
                    ),
                )
            }
        }
    }

    /**
     * The UI calls this and the other consume methods after handling a one-shot event, so the
     * event does not fire again when the state is collected again.
     */
    fun consumeFailureMessage() {
        _state.update {
            it.copy(failureToastMessage = null)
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

    fun consumeOpenEpisode() {
        _state.update {
            it.copy(episodeIdToOpen = null)
        }
    }

}

/*
 * Keeps the state of a list screen in one StateFlow that the UI observes. The screen has four
 * sections, each loaded on its own: favorites, history, readable items and a readable count. Each
 * fetch may mark its section Loading, runs a use case in viewModelScope, and then writes Success
 * with the new list or Failure into the shared state through update. Favorites are removed from
 * the list before their use case runs. History removal waits for its use case result, then edits
 * the history and readable lists and reloads the count.
 */
package com.obtarel.mj2.mylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.R
import com.obtarel.mj2.mylist.MyListState.MyListViewState
import com.obtarel.mj2.mylist.usecase.FetchFavoriteUseCase
import com.obtarel.mj2.mylist.usecase.FetchMangaHistoryUseCase
import com.obtarel.mj2.mylist.usecase.FetchReadableCountUseCase
import com.obtarel.mj2.mylist.usecase.FetchReadableUseCase
import com.obtarel.mj2.mylist.usecase.RemoveFavoriteUseCase
import com.obtarel.mj2.mylist.usecase.RemoveMangaHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MyListViewModel @Inject constructor(
    private val fetchMangaHistoryUseCase: FetchMangaHistoryUseCase,
    private val fetchReadableUseCase: FetchReadableUseCase,
    private val fetchFavoriteUseCase: FetchFavoriteUseCase,
    private val fetchReadableCountUseCase: FetchReadableCountUseCase,
    private val removeFavoriteUseCase: RemoveFavoriteUseCase,
    private val removeMangaHistoryUseCase: RemoveMangaHistoryUseCase,
) : ViewModel() {

    /**
     * All writes go through update, which applies each change atomically, so coroutines that
     * finish together keep each other's field changes.
     */
    private val _state = MutableStateFlow(MyListState())
    val state: StateFlow<MyListState> = _state.asStateFlow()

    /**
     * Called by the UI after showing failureToastMessage so the same message is not shown again on
     * the next collection.
     */
    fun consumeFailureMessage() {
        _state.update { it.copy(failureToastMessage = null) }
    }

    /**
     * Starts four separate coroutines; their results can land in any order, and each one writes
     * only its own section's fields.
     */
    fun fetchAll() {
        fetchHistory()
        fetchReadable()
        fetchFavorite()
        fetchReadableCount()
    }

    fun fetchFavorite() {
        // Loading is shown only when nothing is cached. For example, with three favorites already
        // held, the old list stays visible and the view state is left unchanged until the result
        // arrives.
        val isLoading = _state.value.favoriteItems.isNullOrEmpty()
        if (isLoading) {
            _state.update { it.copy(favoriteViewState = MyListViewState.Loading) }
        }
        viewModelScope.launch {
            val fetchResult = fetchFavoriteUseCase().map { it.toImmutableList() }
            if (fetchResult.isSuccess) {
                val result = fetchResult.getOrThrow()
                val dataList = result.toImmutableList()
                _state.update { it.copy(favoriteViewState = MyListViewState.Success, favoriteItems = dataList) }
            } else {
                // On failure only the view state changes; any items loaded earlier stay in state.
                _state.update { it.copy(favoriteViewState = MyListViewState.Failure) }
            }
        }
    }

    fun fetchHistory() {
        val isLoading = _state.value.historyItems.isNullOrEmpty()
        if (isLoading) {
            _state.update { it.copy(historyViewState = MyListViewState.Loading) }
        }
        viewModelScope.launch {
            val fetchResult = fetchMangaHistoryUseCase()
            if (fetchResult.isSuccess) {
                val result = fetchResult.getOrThrow()
                val dataList = result.toImmutableList()
                _state.update { it.copy(historyViewState = MyListViewState.Success, historyItems = dataList) }
            } else {
                _state.update { it.copy(historyViewState = MyListViewState.Failure) }
            }
        }
    }

    fun fetchReadable() {
        val isLoading = _state.value.readableItems.isNullOrEmpty()
        if (isLoading) {
            _state.update { it.copy(readableViewState = MyListViewState.Loading) }
        }
        viewModelScope.launch {
            val fetchResult = fetchReadableUseCase()
            if (fetchResult.isSuccess) {
                val result = fetchResult.getOrThrow()
                val dataList = result.toImmutableList()
                _state.update { it.copy(readableViewState = MyListViewState.Success, readableItems = dataList) }
            } else {
                _state.update { it.copy(readableViewState = MyListViewState.Failure) }
            }
        }
    }

    /**
     * There is no loading state for the count. On failure the count becomes null, which clears any
     * earlier value.
     */
    fun fetchReadableCount() {
        viewModelScope.launch {
            val fetchResult = fetchReadableCountUseCase()
            if (fetchResult.isSuccess) {
                // getOrNull here yields the success value, because the branch has already checked
                // isSuccess.
                val result = fetchResult.getOrNull()
                _state.update { it.copy(readableCount = result) }
            } else {
                _state.update { it.copy(readableCount = null) }
            }
        }
    }

    fun removeFavorite(mangaId: Long) {
        // This is a copy, so the list held in state is not changed until the update below.
        val mutableFavorites = _state.value.favoriteItems?.toMutableList()
        // A null or empty list returns at once, and the removal use case is not called.
        if (mutableFavorites.isNullOrEmpty()) return
        // removingFavoriteItemId is set and cleared before the launch, so it is only non-null for the
        // instant between these two updates.
        _state.update { it.copy(removingFavoriteItemId = mangaId) }
        // Removes every entry with this id. For example, ids [1, 2, 3] with mangaId 2 give [1, 3].
        // If no id matches, the list is unchanged, but the state is still rewritten as Success.
        mutableFavorites.removeIf { it.id == mangaId }
        val dataList = mutableFavorites.toImmutableList()
        _state.update {
            it.copy(
                favoriteViewState = MyListViewState.Success,
                favoriteItems = dataList,
                removingFavoriteItemId = null,
            )
        }
        // The use case runs only after the list has been updated, so the item disappears from the
        // UI before the stored removal finishes.
        viewModelScope.launch {
            removeFavoriteUseCase(mangaId)
        }
    }

    fun removeHistory(mangaId: Long) {
        // These copies are taken at call time. The lists written back later are derived from them,
        // so items loaded into state while the removal runs are replaced.
        val mutableHistory = _state.value.historyItems?.toMutableList()
        val mutableReadable = _state.value.readableItems?.toMutableList()
        // Returns only when both lists are null or empty; one non-empty list is enough to proceed.
        if (mutableHistory.isNullOrEmpty() && mutableReadable.isNullOrEmpty()) return
        // The same id marks the item as being removed in both sections while the use case runs.
        _state.update { it.copy(removingHistoryItemId = mangaId, removingReadableItemId = mangaId) }
        viewModelScope.launch {
            val fetchResult = removeMangaHistoryUseCase(mangaId)
            if (fetchResult.isSuccess) {
                // The lists change only when the use case reports true.
                if (fetchResult.getOrThrow()) {
                    mutableHistory?.removeIf { it.id == mangaId }
                    val historyList = mutableHistory?.toImmutableList()
                    mutableReadable?.removeIf { it.id == mangaId }
                    val readableList = mutableReadable?.toImmutableList()
                    _state.update {
                        it.copy(
                            readableViewState = MyListViewState.Success,
                            historyViewState = MyListViewState.Success,
                            readableItems = readableList,
                            historyItems = historyList,
                            removingHistoryItemId = null,
                            removingReadableItemId = null,
                        )
                    }
                    // Launches a separate coroutine that reloads the count after the lists are
                    // written.
                    fetchReadableCount()
                }
            } else {
                // On failure the lists keep their items. The message is set here, and the UI
                // clears it through consumeFailureMessage after showing it.
                _state.update {
                    it.copy(
                        readableViewState = MyListViewState.Success,
                        historyViewState = MyListViewState.Success,
                        removingHistoryItemId = null,
                        removingReadableItemId = null,
                        failureToastMessage = R.string.no_network_connection,
                    )
                }
            }
        }
    }
}

/*
 * Loads the updated-manga list from the magazine repository and publishes it in two ways:
 * viewState carries the load state and the row lists for each day, and pageState holds the last
 * successful result for the day pages. fetchUpdatedMangas ignores calls while a load is running
 * and fetches on the IO dispatcher. It turns an exception, or a null or empty update list, into
 * Failed. The ad flag is read from system prefs after each good fetch and passed into the row
 * conversion.
 */
package com.obtarel.mj2.home.updated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.data.prefs.SystemSharedPrefs
import com.obtarel.mj.data.repository.MagazineRepository
import com.obtarel.mj.data.repository.models.Updates
import com.obtarel.mj2.util.logTag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class UpdatedViewModel @Inject constructor(
    private val magazineRepository: MagazineRepository,
    private val systemSharedPrefs: SystemSharedPrefs
) : ViewModel() {

    /**
     * Starts in the default UpdatedViewState; fetchUpdatedMangas reads its loadState to decide
     * whether to start a load and whether that load is a refresh.
     */
    private val _viewState: MutableStateFlow<UpdatedViewState> =
        MutableStateFlow(UpdatedViewState())
    val viewState: StateFlow<UpdatedViewState> = _viewState

    private val _pageState: MutableStateFlow<UpdatedViewState.Success?> = MutableStateFlow(null)
    /**
     * The last finished load for the day pages of the View-based updated tab; null until one.
     */
    val pageState: StateFlow<UpdatedViewState.Success?> = _pageState

    /**
     * With no replay and no buffer, emit suspends until current collectors take the event, and an
     * event sent while nothing collects is dropped, not kept for a later collector.
     */
    private val _scrollToTopEvent = MutableSharedFlow<Unit>()
    val scrollToTopEvent: SharedFlow<Unit> = _scrollToTopEvent

    /**
     * Asks the day page on screen to scroll its list back to the top.
     */
    fun scrollToTop() {
        viewModelScope.launch { _scrollToTopEvent.emit(Unit) }
    }

    /**
     * 更新情報を取得します
     */
    fun fetchUpdatedMangas() {
        _viewState.value.let { state ->

            // 更新一覧取得リクエストが進行中の場合は新たなリクエストをしない
            if (state.loadState is UpdatedViewState.LoadState.Loading) {
                return
            }

            // A refresh is any load that starts from a state other than Init or Failed, for
            // example after a Success; it makes the Loading state silent and sets shouldReloadTabs
            // on the new page state.
            var isRefresh = false
            if ((state.loadState != UpdatedViewState.LoadState.Init) && (state.loadState != UpdatedViewState.LoadState.Failed)) {
                isRefresh = true
            }

            _viewState.update {
                it.copy(loadState = UpdatedViewState.LoadState.Loading(silent = isRefresh))
            }

            viewModelScope.launch {
                val fetchResult = withContext(Dispatchers.IO) {
                    // 更新一覧を取得します
                    runCatching {
                        magazineRepository.fetchMagazineUpdatedInformation()
                    }
                }

                // An exception from the repository ends the load as Failed; copy changes only
                // loadState, so the previous data and pageState stay as they were.
                fetchResult.exceptionOrNull()?.let { error ->
                    // エラーが発生した場合の処理
                    Timber.tag(this@UpdatedViewModel.logTag).e(error)
                    _viewState.update {
                        it.copy(loadState = UpdatedViewState.LoadState.Failed)
                    }
                    return@launch
                }

                // A null result or an empty updates list also counts as a failure, so the code
                // below can rely on at least one day being present.
                val updatesList = fetchResult.getOrNull()?.updates
                if (updatesList.isNullOrEmpty()) {
                    // 取得した結果が期待どおりではない場合
                    Timber.tag(this@UpdatedViewModel.logTag)
                        .e("fetchMagazineUpdatedInformation returned empty list")
                    _viewState.update {
                        it.copy(loadState = UpdatedViewState.LoadState.Failed)
                    }
                    return@launch
                }

                // Only the stored value 1 turns ads on; any other value leaves them off.
                val isAdOn = systemSharedPrefs.fetchAdOn() == 1

                // pageState is set before viewState turns Success, so a collector reacting to
                // Success already finds the matching page data.
                _pageState.value = UpdatedViewState.Success(
                    // One update for each day the pager shows (the tab data's days, a whole week),
                    // an empty one where the server sent none.
                    updates = fetchResult.getOrThrow()!!.let { updates ->
                        updates.copy(updates = updates.toUpdatedDataListList(isAdOn).map { day ->
                            updates.updates.firstOrNull { it.date == day.date } ?: Updates.Update(day.date, emptyList())
                        })
                    },
                    isAdOn = isAdOn,
                    shouldReloadTabs = isRefresh,
                )
                // 更新一覧Viewの表示状態を更新
                _viewState.update {
                    // The row lists are built again here with the same ad flag, so they have the
                    // same days that the pageState entry was aligned to.
                    it.copy(
                        loadState = UpdatedViewState.LoadState.Success,
                        data = UpdatedViewState.Data(
                            updatedDataLists = fetchResult.getOrThrow()!!
                                .toUpdatedDataListList(isAdOn),
                            isAdOn = isAdOn
                        )
                    )
                }
            }
        }
    }
}

/*
 * Runs searches through the injected use case and exposes the dialog's state as a read-only flow.
 * Each call can first switch the screen to Loading, then cancels any running search and launches a
 * new one in viewModelScope. When it finishes, the filter and its result are published together as
 * a Success state.
 */
package com.obtarel.mj2.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SearchDialogViewModel @Inject constructor(
    private val fetchSearchResultUseCase: FetchSearchResultUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(SearchDialogState.Init)
    val state: StateFlow<SearchDialogState> = _state.asStateFlow()

    private var searchJob: Job? = null

    /**
     * If showLoading is false, the previous result stays on screen until the new one arrives.
     */
    fun search(filter: String?, showLoading: Boolean) {
        if (showLoading) {
            _state.update { it.copy(screenState = SearchDialogState.ScreenState.Loading) }
        }
        // Cancelling here keeps an older, slower search from overwriting a newer one's result once
        // the cancellation takes effect.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val result = fetchSearchResultUseCase(filter)
            // The filter is written only together with its result, so `state.filterText` always
            // describes the result being shown.
            _state.update {
                it.copy(
                    filterText = filter,
                    screenState = SearchDialogState.ScreenState.Success(
                        result.mapValues {
                            // Each result list and the enclosing map are turned into immutable
                            // collection types before being put in the state.
                            it.value.toImmutableList()
                        }.toImmutableMap()
                    )
                )
            }
        }
    }

}

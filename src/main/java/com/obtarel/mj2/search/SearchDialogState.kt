/*
 * Holds the search dialog's UI state: the current filter text plus one of three screen phases.
 * Only Success carries results, grouped by index character in immutable collections.
 */
package com.obtarel.mj2.search

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

data class SearchDialogState(
    val filterText: String?,
    val screenState: ScreenState
) {
    sealed class ScreenState {
        object Init : ScreenState()
        object Loading : ScreenState()
        data class Success(
            val searchResults: ImmutableMap<Char?, ImmutableList<SearchResult>>
        ) : ScreenState()
    }
    companion object {
        val Init = SearchDialogState(filterText = null, screenState = ScreenState.Init)
    }
}

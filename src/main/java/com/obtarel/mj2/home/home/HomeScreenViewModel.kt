/*
 * Keeps the home screen state in one StateFlow and changes it only by copying snapshots inside
 * update. Construction starts reading the saved tab and clears the loading flag once that read
 * finishes. App bar settings and the information popup are fetched only when the screen calls
 * their methods. Each call launches its own coroutine in viewModelScope, so concurrent fetches may
 * finish in any order and are cancelled when the view model is cleared.
 */
package com.obtarel.mj2.home.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val fetchAppBarSettingsUseCase: FetchAppBarSettingsUseCase,
    private val fetchSelectedTabUseCase: FetchSelectedTabUseCase,
    private val saveSelectedTabUseCase: SaveSelectedTabUseCase,
    private val fetchInformationPopupUseCase: FetchInformationPopupUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(HomeScreenState())
    val state: StateFlow<HomeScreenState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // With two entries the valid indices are 0..1, so 1 restores Updated while -1 or 2
            // restores Featured.
            val tabOrdinal = fetchSelectedTabUseCase()
            // An unknown stored ordinal falls back to the Featured tab.
            val selectedTab = if (tabOrdinal in HomeScreenState.SelectedTab.entries.indices) {
                HomeScreenState.SelectedTab.entries[tabOrdinal]
            } else {
                HomeScreenState.SelectedTab.Featured
            }
            // The loading flag and the tab are set in one update, so the tab is known whenever
            // loading is false.
            _state.update {
                it.copy(
                    isLoading = false,
                    initialSelectedTab = selectedTab
                )
            }
        }
    }

    fun updateAppBarSettings() {
        viewModelScope.launch {
            val appBarSettings = fetchAppBarSettingsUseCase()
            _state.update {
                it.copy(
                    appBarSettings = appBarSettings
                )
            }
        }
    }

    /**
     * Only persists the ordinal and leaves initialSelectedTab unchanged, so the new choice is read
     * back on the next construction.
     */
    fun updateSelectedTab(tabOrdinal: Int) {
        viewModelScope.launch {
            saveSelectedTabUseCase(tabOrdinal)
        }
    }

    fun checkInformationPopup() {
        viewModelScope.launch {
            // A failed fetch leaves the state untouched, so any popup already stored stays.
            fetchInformationPopupUseCase().onSuccess { informationPopup ->
                _state.update {
                    it.copy(
                        informationPopup = informationPopup
                    )
                }
            }
        }
    }

    /**
     * Runs synchronously, so the popup is cleared before the next snapshot is collected.
     */
    fun consumeInformationPopup() {
        _state.update {
            it.copy(
                informationPopup = null
            )
        }
    }
}

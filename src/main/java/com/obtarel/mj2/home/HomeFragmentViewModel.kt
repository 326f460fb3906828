/*
 * Keeps the home screen's back-press state and an information popup state, each exposed as a
 * read-only StateFlow. A first back press sets Triggered, a second press inside the 2000 ms window
 * sets ShouldFinish, and a coroutine returns the state to Init when the window ends. For the
 * popup, checkInformationPopup fetches on the IO dispatcher and moves the state to ToBeDisplayed.
 * consumeInformationPopup then marks a pending popup Displayed, and dismissInformationPopup resets
 * it to None. Because a Displayed popup is kept, a later check shows it again only when its
 * newArrivalCount differs.
 */
package com.obtarel.mj2.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.data.repository.InformationRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragmentViewModel @Inject constructor(private val informationRepository: InformationRepository): ViewModel() {

    private val _state = MutableStateFlow(HomeViewState())
    val state: StateFlow<HomeViewState> = _state

    fun triggerBackButtonPress() {
        when (_state.value.backButtonState) {
            BackButtonState.Triggered -> {
                // ShouldFinish stays until the first press's window ends and resets the state to Init,
                // so collectors see it.
                _state.value = _state.value.copy(backButtonState = BackButtonState.ShouldFinish)
            }
            BackButtonState.Init -> {
                _state.value = _state.value.copy(backButtonState = BackButtonState.Triggered)
                // The reset copies the latest state, so other fields changed during the wait are
                // kept. It still forces Init even after ShouldFinish: a press at 0 ms and one at
                // 1500 ms give ShouldFinish, then Init at 2000 ms.
                viewModelScope.launch {
                    delay(2000L)
                    _state.value = _state.value.copy(backButtonState = BackButtonState.Init)
                }
            }
            // Do nothing here
            BackButtonState.ShouldFinish -> {
                // Presses are ignored until the window's reset returns the state to Init.
                return
            }
        }
    }

    //
    // Information Popup
    //
    private val _informationPopupEvent = MutableStateFlow<PopupState>(PopupState.None)
    val informationPopupEvent = _informationPopupEvent.asStateFlow()

    fun checkInformationPopup() {
        viewModelScope.launch {
            val fetchedPopup = withContext(Dispatchers.IO) {
                // runCatching turns any thrown exception into a failed Result, so a failed fetch
                // never reaches the coroutine's caller.
                runCatching {
                    informationRepository.fetchInformationPopup()
                }
            }

            if (fetchedPopup.isFailure)
                return@launch  // ignore exception
            // A failure, a null popup or a null title all leave the current popup state unchanged.
            val popup = fetchedPopup.getOrNull() ?: return@launch
            if (popup.popupTitle == null)
                return@launch

            // A popup still waiting in ToBeDisplayed is not replaced by the newer fetch.
            when (val popupState = _informationPopupEvent.value) {
                PopupState.None  -> {
                    _informationPopupEvent.emit(PopupState.ToBeDisplayed(popup))
                }
                is PopupState.ToBeDisplayed -> {
                    /* nop */
                }
                is PopupState.Displayed -> {
                    // 新着配信があればポップアップする
                    if (popupState.informationPopup.newArrivalCount != popup.newArrivalCount) {
                        _informationPopupEvent.emit(PopupState.ToBeDisplayed(popup))
                    }
                }
            }
        }
    }

    /**
     * Consume information window when it is used.
     */
    fun consumeInformationPopup() {
        viewModelScope.launch {
            when (val popupState = _informationPopupEvent.value) {
                PopupState.None -> {
                    /* nop */
                }
                is PopupState.ToBeDisplayed -> {
                    // Only a pending popup moves on. The Displayed value keeps it so later fetches
                    // can compare newArrivalCount against it.
                    _informationPopupEvent.emit(PopupState.Displayed(popupState.informationPopup))
                }
                is PopupState.Displayed -> {
                    /* nop */
                }
            }
        }
    }

    fun dismissInformationPopup() {
        viewModelScope.launch {
            // After None, the next successful check shows the popup again whatever its count.
            _informationPopupEvent.emit(PopupState.None)
        }
    }
}

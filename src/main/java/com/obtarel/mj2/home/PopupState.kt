/*
 * None is one shared object. The other two states are data classes that are equal when their
 * popups are equal, and both carry the popup.
 */
package com.obtarel.mj2.home

import com.obtarel.mj.data.repository.models.InformationPopup

/**
 * Where the information popup stands: none, waiting to be shown, or shown (kept so that it comes
 * back only when its newArrivalCount changes).
 */
sealed class PopupState {
    object None : PopupState()
    data class ToBeDisplayed(val informationPopup: InformationPopup) : PopupState()
    data class Displayed(val informationPopup: InformationPopup) : PopupState()
}

/*
 * Immutable home screen state whose defaults start at Init with no popup.
 */
package com.obtarel.mj2.home

import com.obtarel.mj.data.repository.models.InformationPopup

data class HomeViewState(
    val backButtonState: BackButtonState = BackButtonState.Init,
    val currentPopup: InformationPopup? = null,
)

/*
 * Switches the reader between vertical and horizontal mode for one manga. The choice is first
 * saved through the model's use case, then copied into the model's state flow.
 */
package com.obtarel.mj2.viewer

import kotlinx.coroutines.flow.update

internal suspend fun toggleViewerMode(
    model: ViewerViewModel,
    viewerMode: ViewerViewState.ViewContent.ViewerSettings.ViewerMode,
    mangaId: Long,
) {
    // The use case takes a Boolean, so Vertical maps to true and Horizontal to false.
    val isVerticalMode =
        when (viewerMode) {
            ViewerViewState.ViewContent.ViewerSettings.ViewerMode.Vertical -> true
            ViewerViewState.ViewContent.ViewerSettings.ViewerMode.Horizontal -> false
        }
    model.setViewerVerticalModeSettingUseCase(mangaId, isVerticalMode)
    // Runs only after the setting call returns; if viewContent is null it stays null and the state
    // is otherwise unchanged.
    model._state.update {
        it.copy(
            viewContent = it.viewContent?.copy(
                viewerSettings = it.viewContent.viewerSettings.copy(viewerMode = viewerMode),
            ),
        )
    }
}

/*
 * Marks the three steps of the home screen's press-twice-to-exit back handling.
 */
package com.obtarel.mj2.home

sealed class BackButtonState {
    object Init : BackButtonState()
    object Triggered : BackButtonState()
    object ShouldFinish : BackButtonState()
}

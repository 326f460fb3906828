package com.obtarel.mj2.viewer.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberZoomState(maxScale: Float): ZoomState {
    // Created once per call site; a later, different maxScale does not rebuild the state.
    return remember { ZoomState(maxScale) }
}

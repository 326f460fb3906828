/*
 * Remembers one default OverlayState, restored through OverlayState.Saver. Java sees its function
 * in the class OverlayStateKt.
 */
@file:JvmName("OverlayStateKt")

package com.obtarel.mj2.viewer.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Viewerのオーバーレイ状態管理
 * @return [OverlayState]
 */
@Composable
fun rememberOverlayState(): OverlayState = rememberSaveable(saver = OverlayState.Saver) {
    OverlayState()
}

package com.obtarel.mj2.viewer.ui.common

import androidx.compose.runtime.compositionLocalOf
import com.obtarel.mj.common.logs.ReproLogger

/**
 * [ReproLogger]を提供するCompositionLocal。
 */
val LocalReproLogger = compositionLocalOf<ReproLogger> { DummyReproLogger }

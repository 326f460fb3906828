/*
 * Exposes DebugSettings to composables; with no provider above, a default DebugSettings() is used.
 */
package com.obtarel.mj2.util

import androidx.compose.runtime.compositionLocalOf
import com.obtarel.mj.data.repository.models.DebugSettings

val LocalDebugSettings = compositionLocalOf { DebugSettings() }

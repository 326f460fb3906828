/*
 * Both debug toggles default to off, so DebugSettings() disables them.
 */
package com.obtarel.mj.data.repository.models

data class DebugSettings(
    val showDebugInfo: Boolean = false,
    val allowViewerScreenshots: Boolean = false,
)

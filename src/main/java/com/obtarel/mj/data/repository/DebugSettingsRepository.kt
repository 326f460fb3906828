/*
 * Exposes debug settings as a readable property, alongside a suspending refresh and two suspending
 * Boolean setters.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.data.repository.models.DebugSettings

interface DebugSettingsRepository {
    val debugSettings: DebugSettings
    suspend fun refresh()
    suspend fun setShowDebugInfo(show: Boolean)
    suspend fun setAllowViewerScreenshots(value: Boolean)
}

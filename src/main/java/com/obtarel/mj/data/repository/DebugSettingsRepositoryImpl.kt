/*
 * Keeps an in-memory DebugSettings snapshot backed by DebugSharedPrefs. refresh() reads both flags
 * from prefs on the dispatcher, and each setter writes one flag to prefs before updating the
 * snapshot. Until refresh() completes, readers see the DebugSettings() defaults.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.data.prefs.DebugSharedPrefs
import com.obtarel.mj.data.repository.models.DebugSettings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DebugSettingsRepositoryImpl @Inject constructor(
  private val debugSharedPrefs: DebugSharedPrefs,
  private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DebugSettingsRepository {

  override var debugSettings = DebugSettings()
    private set

  override suspend fun refresh() {
    val showDebugInfo = withContext(defaultDispatcher) {
      debugSharedPrefs.fetchShowDebugInfo()
    }
    val allowScreenshots = withContext(defaultDispatcher) {
      debugSharedPrefs.fetchAllowViewerScreenshots()
    }
    // A flag that prefs returns as null is read as false.
    debugSettings = DebugSettings(
      showDebugInfo = showDebugInfo ?: false,
      allowViewerScreenshots = allowScreenshots ?: false,
    )
  }

  override suspend fun setAllowViewerScreenshots(value: Boolean) {
    withContext(defaultDispatcher) {
      debugSharedPrefs.putAllowViewerScreenshots(value)
    }
    // copy keeps the other flag unchanged. The snapshot changes only after the write returns.
    debugSettings = debugSettings.copy(allowViewerScreenshots = value)
  }

  override suspend fun setShowDebugInfo(show: Boolean) {
    withContext(defaultDispatcher) {
      debugSharedPrefs.putShowDebugInfo(show)
    }
    debugSettings = debugSettings.copy(showDebugInfo = show)
  }
}

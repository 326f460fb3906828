/*
 * Runs the app's launch checks when initialize() is called and publishes the outcome as one
 * MainViewState through a read-only StateFlow. The checks run in a single coroutine in a fixed
 * order: connectivity, remote config and logger setup, an app status fetch on the IO dispatcher, a
 * clock comparison outside debug builds, and a force-update flag. The first failing check sets its
 * state and ends the coroutine, so Success is reached only when every check passes.
 */
package com.obtarel.mj2.launch

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.common.config.RemoteConfig
import com.obtarel.mj.common.config.RemoteConfigEntry
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.RepositoryError
import com.obtarel.mj.data.repository.SystemRepository
import com.obtarel.mj.util.MjUtil
import com.obtarel.mj.util.NetworkUtil
import com.obtarel.mj2.util.isDebug
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor(
  private val mjUtil: MjUtil,
  private val mPrefs: SharedPreferences,
  private val mNetworkUtil: NetworkUtil,
  private val systemRepository: SystemRepository,
  private val reproLogger: ReproLogger,
  private val remoteConfig: RemoteConfig,
) : ViewModel() {

  /**
   * Holds Init until initialize() runs; only this class writes to it.
   */
  private val _state: MutableStateFlow<MainViewState> = MutableStateFlow(MainViewState.Init)
  val state: StateFlow<MainViewState> = _state.asStateFlow()

  fun initialize() {
    viewModelScope.launch {
      _state.value = MainViewState.Loading

      // Checked before any remote call so an offline device fails fast without touching config or
      // the repository.
      if (!mNetworkUtil.isConnected()) {
        _state.value = MainViewState.NoNetworkConnection
        return@launch
      }

      // initialize remote config
      remoteConfig.initialize(false)

      // initialize ReproLogger
      val mjt = mPrefs.getString("mjt", null) != null
      // Read after remoteConfig.initialize so the logger gets these values together with the uid
      // and whether an "mjt" preference is stored.
      val g0 = remoteConfig.getConfigValue(RemoteConfigEntry.ReproVariantGroup0)
      val g1 = remoteConfig.getConfigValue(RemoteConfigEntry.ReproVariantGroup1)
      val g2 = remoteConfig.getConfigValue(RemoteConfigEntry.ReproVariantGroup2)
      reproLogger.initialize(
        mjUtil.uid, mjt, g0, g1, g2,
      )

      // call app status
      val fetchAppStatus = withContext(Dispatchers.IO) { systemRepository.fetchAppStatus() }
      if (fetchAppStatus.isFailure) {
        // The non-null assertion holds because isFailure means the Result carries an exception.
        val ex = fetchAppStatus.exceptionOrNull()!!
        _state.value = when (ex) {
          is RepositoryError.ServiceUnderMaintenance -> MainViewState.UnderMaintenance
          is RepositoryError.NoNetworkConnection -> MainViewState.NoNetworkConnection
          else -> MainViewState.InitFailed
        }
        return@launch
      }

      // Cannot throw here, since the failure case has already returned.
      val result = fetchAppStatus.getOrThrow()

      // check that device time is within one day of server time
      if (!isDebug()) {
        val deviceTime = System.currentTimeMillis()
        val serverTime = result.time.time
        // The absolute difference makes a clock that is ahead count the same as one that is
        // behind.
        val mills = Math.abs(serverTime - deviceTime)

        // 86,400,000 ms, so a clock 25 hours off (90,000,000 ms) is flagged, while exactly one day
        // passes.
        val oneDayMillis: Long = 24 * 60 * 60 * 1000
        if (mills > oneDayMillis) {
          _state.value = MainViewState.TimeCheatDetected
          return@launch
        }
      }

      // check force update
      if (result.forceUpdateRequired) {
        // Runs after the clock check, so a clock mismatch is reported before a required update.
        _state.value = MainViewState.ForceUpdateRequired
        return@launch
      }

      _state.value = MainViewState.Success
    }
  }

}

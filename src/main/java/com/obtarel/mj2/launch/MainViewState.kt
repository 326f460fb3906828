/*
 * The outcomes MainViewModel publishes: Init before initialize(), Loading during the checks, then
 * one final state per result.
 */
package com.obtarel.mj2.launch

sealed class MainViewState {
  object Init : MainViewState()
  object Loading : MainViewState()
  object NoNetworkConnection : MainViewState()
  object UnderMaintenance : MainViewState()
  object TimeCheatDetected : MainViewState()
  object ForceUpdateRequired : MainViewState()
  object Success : MainViewState()
  object InitFailed : MainViewState()
}

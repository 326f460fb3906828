/*
 * Implements a two-press back confirmation as a three-state machine exposed through a read-only
 * StateFlow. Each trigger call moves Init to Triggered and Triggered to Finish, while a coroutine
 * on the main dispatcher writes Init two seconds after every Init-to-Triggered step, whatever the
 * state is by then.
 */
package com.obtarel.mj2.home.home.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BackButtonStateHandler {
    enum class State {
        Init,

        Triggered,

        Finish,
    }

    /**
     * SupervisorJob keeps one failed reset coroutine from cancelling the scope, and
     * Dispatchers.Main runs the state writes on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val _state: MutableStateFlow<State> = MutableStateFlow(State.Init)
    val state: StateFlow<State> = _state.asStateFlow()

    fun trigger() {
        when (_state.value) {
            State.Init -> {
                _state.update { State.Triggered }
                // Fall back to Init if no second press arrives within two seconds
                scope.launch {
                    delay(2_000)
                    _state.update { State.Init }
                }
            }
            // A second press within the two-second window confirms the exit.
            State.Triggered -> {
                _state.update { State.Finish }
            }
            // Presses after Finish leave the state unchanged.
            State.Finish -> {
                // do nothing.
            }
        }
    }
}

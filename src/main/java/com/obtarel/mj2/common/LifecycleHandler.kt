/*
 * Registers one lifecycle observer per owner and forwards four events to the latest callbacks
 * given, so lambdas passed on recomposition take effect without registering again.
 */
package com.obtarel.mj2.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Runs the callbacks on the lifecycle events of the screen that hosts the composition: onCreate
 * once, onAppear each time the screen starts, onResume each time it resumes, onStop each time it
 * stops.
 */
@Composable
fun LifecycleHandler(
    onCreate: () -> Unit = {},
    onAppear: () -> Unit = {},
    onResume: () -> Unit = {},
    onStop: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val create by rememberUpdatedState(onCreate)
    val appear by rememberUpdatedState(onAppear)
    val resume by rememberUpdatedState(onResume)
    val stop by rememberUpdatedState(onStop)
    // Keyed on the owner: when it changes, the old observer is removed in onDispose and a new one
    // is added.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> create()
                Lifecycle.Event.ON_START -> appear()
                Lifecycle.Event.ON_RESUME -> resume()
                Lifecycle.Event.ON_STOP -> stop()
                else -> Unit
            }
        }
        // A newly added observer is brought up to the owner's current state, so onCreate fires
        // right away, as do onAppear and onResume if the screen has already reached those states.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/*
 * Intercepts system back on the home screen and maps handler states to effects. The first press
 * shows an exit-confirmation toast, and a second press before the reset finishes the host
 * activity.
 */
@file:JvmName("HomeBackHandlerKt")

package com.obtarel.mj2.home.home.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.obtarel.mj.R
import com.obtarel.mj2.viewer.ui.common.findActivity

@Composable
fun HomeBackHandler() {
    val handler = rememberBackButtonStateHandler()
    val state by handler.state.collectAsState()
    val context = LocalContext.current
    // Keyed on state, so the effect restarts on each change and runs its branch once per
    // transition.
    LaunchedEffect(key1 = state) {
        when (state) {
            BackButtonStateHandler.State.Init -> {
                // do nothing.
            }
            BackButtonStateHandler.State.Triggered -> {
                Toast.makeText(context, R.string.exit_confirm, Toast.LENGTH_SHORT).show()
            }
            BackButtonStateHandler.State.Finish -> {
                findActivity(context).finish()
            }
        }
    }
    // The handler is enabled, so it takes every back press and default back navigation never runs.
    BackHandler {
        handler.trigger()
    }
}

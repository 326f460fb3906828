/*
 * Keeps one BackButtonStateHandler per composition position across recompositions, though not
 * across configuration changes.
 */
@file:JvmName("BackButtonStateHandlerKt")

package com.obtarel.mj2.home.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberBackButtonStateHandler(): BackButtonStateHandler {
    return remember {
        BackButtonStateHandler()
    }
}

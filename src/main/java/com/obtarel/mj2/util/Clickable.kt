/*
 * Throttles repeated actions: Clickable runs a block and then locks itself for a short delay in
 * its coroutine scope, dropping calls made meanwhile; a composable helper remembers a ClickLock
 * built on the composition's coroutine scope.
 */
package com.obtarel.mj2.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/***
 * To prevent super fast repeated actions such as Back button
 */
@Stable
data class Clickable(
    val scope: CoroutineScope
) {
    var isLocked = false
        private set

    /**
     * A call made while locked is dropped, not queued.
     */
    fun launch(block: () -> Unit) {
        if (isLocked) return

        block()

        // The lock is set and cleared in a coroutine, so the block itself runs before locking.
        scope.launch {
            isLocked = true
            delay(CLICKABLE_DELAY_MS)
            isLocked = false
        }
    }
}

@Composable
fun rememberClickLock(): ClickLock {
    val scope = rememberCoroutineScope()
    // Keyed on the scope, so the same ClickLock survives recompositions until the scope changes.
    return remember(scope) {
        ClickLock(scope)
    }
}

/**
 * Works out to 600 ms.
 */
private const val CLICKABLE_DELAY_MS = 1200L / 2

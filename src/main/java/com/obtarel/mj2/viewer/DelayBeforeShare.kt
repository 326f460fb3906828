/*
 * Suspends the caller's coroutine for 300 milliseconds without blocking its thread.
 */
package com.obtarel.mj2.viewer

import kotlinx.coroutines.delay

internal suspend fun delayBeforeShare() {
    // 少し処理を遅らせる
    delay(300)
}

/*
 * Scrolls a lazy list back to its first item whenever the given index changes, but skips the
 * effect's first launch so the initial composition keeps its position.
 */
package com.obtarel.mj2.home.featured.ui.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun ScrollToTopOnUpdate(
    state: LazyListState,
    index: Int,
) {
    /**
     * 初回コンポーズ時のEffectの呼び出しを抑止するためのフラグ
     */
    val firstCompose = remember { mutableStateOf(true) }

    /**
     * index が更新された時に先頭にスクロールする
     */
    val saveable = rememberSaveable(index) { index }
    LaunchedEffect(saveable) {
        if (firstCompose.value) {
            firstCompose.value = false
            return@LaunchedEffect
        }
        // This runs only on later launches: for example, index changing from 3 to 4 restarts the
        // effect, which jumps to item 0 without animation.
        state.scrollToItem(0)
    }
}

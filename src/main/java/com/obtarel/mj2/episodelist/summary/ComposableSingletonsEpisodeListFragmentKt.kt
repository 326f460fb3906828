/*
 * Holds one shared composable lambda that shows LoadingScreen inside an AnimatedVisibilityScope,
 * created once inside an object.
 */
package com.obtarel.mj2.episodelist.summary

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.obtarel.mj2.common.ui.LoadingScreen

internal object ComposableSingletonsEpisodeListFragmentKt {
  internal val `lambda$1643402378`: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoadingScreen()
  }
}

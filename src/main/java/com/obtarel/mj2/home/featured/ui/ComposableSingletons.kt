/*
 * Holds a shared composable lambda that shows the loading screen only while its Boolean flag is
 * true.
 */
package com.obtarel.mj2.home.featured.ui

import androidx.compose.runtime.Composable

class ComposableSingletons {
  companion object {
    /** 読み込み中の場合のみローディング画面を表示する */
    @JvmField
    val loadingContent: @Composable (Boolean) -> Unit = { isLoading ->
      if (isLoading) {
        LoadingScreen()
      }
    }
  }
}

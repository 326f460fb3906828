/*
 * Holds two fixed composable lambdas that render the portrait and landscape episode ad layouts
 * around a blank View built from the current context, passing empty callbacks.
 */
package com.obtarel.mj2.viewer.ui.common

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

object ComposableSingletonsEpisodeAdPage {
  /**
   * The empty callbacks are remembered, so each recomposition passes the same instances.
   */
  internal val lambda1165975531: @Composable () -> Unit = {
    val adView: View = View(LocalContext.current)
    val onFinished: () -> Unit = remember { {} }
    val onStartViewable: () -> Unit = remember { {} }
    val onClick: () -> Unit = remember { {} }
    EpisodeAdPortrait(adView, onFinished, onStartViewable, onClick)
  }

  /**
   * Same inputs as the portrait lambda; only the called layout differs.
   */
  internal val lambda1081312785: @Composable () -> Unit = {
    val adView: View = View(LocalContext.current)
    val onFinished: () -> Unit = remember { {} }
    val onStartViewable: () -> Unit = remember { {} }
    val onClick: () -> Unit = remember { {} }
    EpisodeAdLandscape(adView, onFinished, onStartViewable, onClick)
  }
}

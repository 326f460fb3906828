/*
 * Decides whether the viewer shows a two-page spread: Portrait and Landscape force the answer,
 * while Auto compares the screen's width-to-height ratio in dp.
 */
package com.obtarel.mj2.viewer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import com.obtarel.mj2.viewer.usecase.ViewerPreferredOrientation

/**
 * 見開き（横向き）表示を行うかどうかをディスプレイの実際の縦横比とユーザー設定にもとづいて返す
 */
@Composable
fun showLandscapeState(userSetting: ViewerPreferredOrientation): State<Boolean> {
    val (width, height) = with(LocalConfiguration.current) { screenWidthDp to screenHeightDp }
    // Keyed on the setting and both dimensions, so a rotation or resize rebuilds the state.
    return remember(userSetting, width, height) {
        derivedStateOf {
            when (userSetting) {
                ViewerPreferredOrientation.Auto -> {
                    // Threshold 10/12 ≈ 0.833: 1100 by 1200 (0.917) spreads, 800 by 1200 (0.667)
                    // does not.
                    width.toFloat() / height >= (10f / 12f)
                }

                ViewerPreferredOrientation.Portrait -> false

                ViewerPreferredOrientation.Landscape -> true
            }
        }
    }
}

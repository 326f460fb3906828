/*
 * Declares design-time previews that wrap EpisodeAdPortrait and EpisodeAdLandscape in MjTheme.
 * Each passes a blank View and no-op onPress, onPressEventFinished and onTapMiddle callbacks, so
 * neither preview reacts to input.
 */
package com.obtarel.mj2.viewer.ui.common

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

/**
 * [EpisodeAdPage]のプレビュー
 */
class EpisodeAdPreviews {
    /**
     * ポートレート
     */
    @Preview
    @Composable
    fun EpisodeAdPortraitPreview() {
        MjTheme {
            // An empty View stands in for the ad, so the preview loads nothing.
            EpisodeAdPortrait(
                view = View(LocalContext.current),
                onPress = {},
                onPressEventFinished = {},
                onTapMiddle = {},
            )
        }
    }

    /**
     * ランドスケープ
     */
    @Preview(
        widthDp = 600,
        heightDp = 300,
    )
    /**
     * The 600 by 300 dp canvas makes the landscape preview twice as wide as it is tall.
     */
    @Composable
    fun EpisodeAdLandscapePreview() {
        MjTheme {
            EpisodeAdLandscape(
                view = View(LocalContext.current),
                onPress = {},
                onPressEventFinished = {},
                onTapMiddle = {},
            )
        }
    }
}

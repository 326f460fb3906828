package com.obtarel.mj2.viewer.ui.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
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
        // Preview wraps the page in the app theme so colors and typography match the real screen.
        MjTheme {
            // Empty URLs and zero padding keep the preview free of network loading and insets.
            EpisodeAdPage(
                imageUrl = "",
                targetUrl = "",
                padding = PaddingValues(),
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
     * A 600 by 300 canvas forces a width greater than height to show the landscape layout.
     */
    @Composable
    fun EpisodeAdLandscapePreview() {
        MjTheme {
            EpisodeAdPage(
                imageUrl = "",
                targetUrl = "",
                padding = PaddingValues(),
            )
        }
    }
}

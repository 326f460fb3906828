/*
 * Shows the AppBar composable in previews with a short title, a long title and an empty title,
 * each wrapped in MjTheme and given a no-op trailing lambda.
 */
package com.obtarel.mj2.home.featuredsection

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.obtarel.mj2.theme.MjTheme

class FeaturedSectionScreenPreviews {

    @Preview
    @Composable
    private fun AppBarPreview() {
        MjTheme {
            AppBar("続きを読む") {}
        }
    }

    @Preview
    @Composable
    private fun AppBarPreviewLong() {
        MjTheme {
            AppBar("【新連載】奇異太閤記 いけどもいけども") {}
        }
    }

    @Preview
    @Composable
    private fun AppBarPreviewEmpty() {
        MjTheme {
            AppBar("") {}
        }
    }
}

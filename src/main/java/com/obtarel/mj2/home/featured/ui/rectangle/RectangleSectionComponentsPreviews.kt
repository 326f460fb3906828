/*
 * Renders each of the three rectangle-section composables inside MjTheme with fixed sample
 * arguments, so they can be viewed in the Compose preview tooling without any screen or data
 * behind them.
 */
package com.obtarel.mj2.home.featured.ui.rectangle

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class RectangleSectionComponentsPreviews {
    @Preview
    @Composable
    fun CaptionsPreviews() = MjTheme {
        Captions(title = "割り切れる飲み会", subtitle = "カバー済み")
    }

    @Preview
    @Composable
    fun HeaderPreview() = MjTheme {
        Header(title = "泥水の味がよくこんなにmiss")
    }

    @Preview
    @Composable
    fun RectangleImagePreview() = MjTheme {
        RectangleImage(imageUrl = "https://images.example/cover/1086x1045.jpg")
    }
}

/*
 * Renders design-time previews of the banner and the indicator inside MjTheme, with click handlers
 * that do nothing.
 */
package com.obtarel.mj2.home.featured.ui.carousel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class CarouselSectionComponentsPreviews {
    @Preview
    @Composable
    private fun BannerImagePreview() {
        MjTheme {
            BannerImage(imageUrl = "", onBannerClick = {})
        }
    }

    @Preview
    @ExperimentalFoundationApi
    @Composable
    private fun IndicatorPreview() {
        MjTheme {
            // A pager state with three pages starting at page 0 gives three dots, with the first
            // one drawn in the highlight color.
            Indicator(state = rememberPagerState { 3 }, onPageClick = {})
        }
    }
}

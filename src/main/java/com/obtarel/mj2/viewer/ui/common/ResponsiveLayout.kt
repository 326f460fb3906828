package com.obtarel.mj2.viewer.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Widths below this are laid out as portrait
private val LANDSCAPE_WIDTH_THRESHOLD: Dp = 600.dp

@Composable
fun getResponsiveLayoutType(): LayoutType {
    val configuration = LocalConfiguration.current
    // screenWidthDp is in dp; e.g. 1080 px at density 2.625 is about 411 dp, so portrait.
    val width = configuration.screenWidthDp.dp

    // Exactly 600 dp counts as landscape.
    val layoutType = if (width < LANDSCAPE_WIDTH_THRESHOLD) {
        LayoutType.PORTRAIT
    } else {
        LayoutType.LANDSCAPE
    }
    return layoutType
}

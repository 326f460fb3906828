/*
 * Holds three composable lambdas as object vals, so each is built once and the same instance is
 * reused wherever the overlay needs this icon or text content.
 */
package com.obtarel.mj2.viewer.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.obtarel.mj2.theme.MjTypography

/**
 * Shared composable content used by the viewer overlay.
 */
object ComposableSingletonsOverlayKt {

    /**
     * Auto-mirrored arrow, so it flips in right-to-left layouts; "Back" is what accessibility
     * services read.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }

    internal val moreIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.MoreVert,
            contentDescription = "more"
        )
    }

    /**
     * Reload label rendered with the app's orca text style.
     */
    internal val reloadText: @Composable () -> Unit = {
        Text(
            text = "リロード",
            style = MjTypography.orca,
        )
    }
}

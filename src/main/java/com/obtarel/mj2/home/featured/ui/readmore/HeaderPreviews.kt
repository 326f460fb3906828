/*
 * Shows the normal, empty and very long sample headers inside MjTheme, so the ellipsis and
 * empty-text layouts can be checked in the design preview.
 */
package com.obtarel.mj2.home.featured.ui.readmore

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

internal class HeaderPreviews {

    @Preview
    @Composable
    fun Base() {
        MjTheme(content = ComposableSingletonsHeaderKt.headerBasic)
    }

    @Preview
    @Composable
    fun Empty() {
        MjTheme(content = ComposableSingletonsHeaderKt.headerEmpty)
    }

    @Preview
    @Composable
    fun Long() {
        MjTheme(content = ComposableSingletonsHeaderKt.headerLong)
    }
}

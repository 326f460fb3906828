/*
 * Two Compose previews, one per selected tab, each render TopSwitch inside MjTheme.
 */
package com.obtarel.mj2.home.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.home.home.HomeScreenState
import com.obtarel.mj2.theme.MjTheme

class TopSwitchPreviews {
    /**
     * 特集選択時
     */
    @Preview
    @Composable
    fun FeaturedSelected() {
        MjTheme {
            // The callback is empty and tab is a constant, so tapping the other tab in the preview
            // never changes the selection.
            TopSwitch(
                tab = HomeScreenState.SelectedTab.Featured,
                onTabSelected = {},
            )
        }
    }

    /**
     * 更新選択時
     */
    @Preview
    @Composable
    fun UpdatedSelected() {
        MjTheme {
            TopSwitch(
                tab = HomeScreenState.SelectedTab.Updated,
                onTabSelected = {},
            )
        }
    }
}

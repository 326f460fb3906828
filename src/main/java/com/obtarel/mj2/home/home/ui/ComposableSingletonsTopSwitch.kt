/*
 * Provides one TopSwitch preset per tab, each with a fixed HomeScreenState.SelectedTab selection.
 */
package com.obtarel.mj2.home.home.ui

import androidx.compose.runtime.Composable
import com.obtarel.mj2.home.home.HomeScreenState

internal val featuredTab: @Composable () -> Unit = {
    TopSwitch(
        HomeScreenState.SelectedTab.Featured
    )
}

internal val updatedTab: @Composable () -> Unit = {
    TopSwitch(
        HomeScreenState.SelectedTab.Updated
    )
}

/*
 * Holds ready-made composable lambdas for the home top app bar, either as icon slot content or as
 * whole bars. The icon lambdas each draw a drawable resource with MjColors.grayscale01 as the tint
 * and a content description for accessibility. The bar lambdas call HomeTopAppBar with different
 * HomeScreenState.AppBarSettings values. Because they are top-level values, callers reuse the same
 * lambda instance each time.
 */
package com.obtarel.mj2.home.home.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obtarel.mj.R
import com.obtarel.mj2.home.home.HomeScreenState
import com.obtarel.mj2.theme.MjColors

// Empty slot content
internal val topAppBarPlaceholder: @Composable () -> Unit = {}

/**
 * Only delegates to NavigationIcon(), which renders wherever this lambda is invoked.
 */
internal val navigationIcon: @Composable () -> Unit = {
    NavigationIcon()
}

/**
 * Every icon here uses the same tint so the menu items match.
 */
internal val bookshelfIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_menu_bookshelf),
        contentDescription = "本棚",
        tint = MjColors.grayscale01,
    )
}

internal val storeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_menu_store),
        contentDescription = "ストア",
        tint = MjColors.grayscale01,
    )
}

internal val searchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_bookshelf_search),
        contentDescription = "検索",
        tint = MjColors.grayscale01
    )
}

internal val myMenuIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_my_menu),
        contentDescription = "マイメニュー",
        tint = MjColors.grayscale01
    )
}

/**
 * Uses whatever defaults the AppBarSettings constructor declares.
 */
internal val defaultAppBar: @Composable () -> Unit = {
    HomeTopAppBar(
        HomeScreenState.AppBarSettings()
    )
}

/**
 * Indies.Show takes a Boolean, here true, while Store.Show is passed without arguments.
 */
internal val showAppBar: @Composable () -> Unit = {
    HomeTopAppBar(
        HomeScreenState.AppBarSettings(
            HomeScreenState.AppBarSettings.Indies.Show(true),
            HomeScreenState.AppBarSettings.Store.Show,
        )
    )
}

/**
 * The counterpart of showAppBar, with both Indies and Store set to Hide.
 */
internal val hideAppBar: @Composable () -> Unit = {
    HomeTopAppBar(
        HomeScreenState.AppBarSettings(
            HomeScreenState.AppBarSettings.Indies.Hide,
            HomeScreenState.AppBarSettings.Store.Hide,
        )
    )
}

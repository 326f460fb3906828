/*
 * Builds the home screen's top app bar: a logo at the start, no title, and a row of action icon
 * buttons chosen from HomeScreenState.AppBarSettings. HomeTopAppBar reads the optional scroll
 * behavior to decide whether the actions are enabled. It then passes that flag and a
 * caller-supplied callback to each private button composable. Indies and store entries appear only
 * for their Show variants; search and my menu are always present.
 */
package com.obtarel.mj2.home.home.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.home.home.HomeScreenState
import com.obtarel.mj2.theme.MjColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeTopAppBar(
    settings: HomeScreenState.AppBarSettings,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    onIndiesClick: (Boolean) -> Unit = {},
    onBookshelfClick: () -> Unit = {},
    onStoreClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onMyMenuClick: () -> Unit = {},
) {
    // Keyed on the scroll state, so a new state object gets a fresh derivation. derivedStateOf
    // recomposes only when the boolean flips: collapsedFraction 0.0 gives true and 0.4 gives
    // false, while going from 0.4 to 0.7 changes nothing. Without a scroll behavior the buttons
    // stay enabled.
    val isExpanded by
        remember(scrollBehavior?.state) {
            // 完全に展開されているときだけアイコンを押せるようにする
            derivedStateOf {
                scrollBehavior?.let { it.state.collapsedFraction <= 0.0f } ?: true
            }
        }
    // Actions are laid out in call order, so indies, bookshelf, store, search and my menu run from
    // start to end. Container and scrolled colors are identical, so scrolling never changes the
    // bar's color.
    TopAppBar(
        title = {},
        navigationIcon = { NavigationIcon() },
        actions = {
            with(settings) {
                (indies as? HomeScreenState.AppBarSettings.Indies.Show)?.let { show ->
                    IndiesIconButton(
                        show.hasNew,
                        isExpanded,
                        onClick = { onIndiesClick(show.hasNew) },
                    )
                }
                (store as? HomeScreenState.AppBarSettings.Store.Show)?.let {
                    BookshelfIconButton(enabled = isExpanded, onBookshelfClick)
                    StoreIconButton(enabled = isExpanded, onStoreClick)
                }
                SearchIconButton(enabled = isExpanded, onSearchClick)
                MyMenuIconButton(enabled = isExpanded, onMyMenuClick)
            }
        },
        expandedHeight = 56.dp,
        colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = MjColors.primaryMagazine,
                scrolledContainerColor = MjColors.primaryMagazine,
            ),
        scrollBehavior = scrollBehavior,
    )
}

@Composable
internal fun NavigationIcon() {
    // Decorative logo: a null contentDescription keeps it out of accessibility services.
    Icon(
        painter = painterResource(R.drawable.ic_logo_box_transparent),
        contentDescription = null,
        tint = MjColors.grayscale01,
    )
}

@Composable
private fun IndiesIconButton(
    hasNew: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        enabled = enabled,
    ) {
        // Picks the badged drawable when hasNew is true; a Color.Unspecified tint leaves the
        // drawable's own colors untouched.
        val state = if (hasNew) R.drawable.ic_menu_indies_new else R.drawable.ic_menu_indies
        Icon(
            painter = painterResource(state),
            contentDescription = "インディーズ",
            tint = Color.Unspecified,
        )
    }
}

@Composable
private fun BookshelfIconButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        enabled = enabled,
    ) {
        // Uses the selected-state bookshelf drawable and fixes it at 24dp, the only button here
        // that sets an icon size.
        Icon(
            painter = painterResource(R.drawable.ic_tab_bookshelf_selected),
            contentDescription = "本棚",
            modifier = Modifier.size(24.dp),
        )
    }
}

@Composable
private fun StoreIconButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        enabled = enabled,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_menu_store),
            contentDescription = "ストア",
        )
    }
}

@Composable
private fun SearchIconButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        enabled = enabled,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_menu_search),
            contentDescription = "検索",
        )
    }
}

@Composable
private fun MyMenuIconButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        enabled = enabled,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_menu_mymenu),
            contentDescription = "マイメニュー",
        )
    }
}

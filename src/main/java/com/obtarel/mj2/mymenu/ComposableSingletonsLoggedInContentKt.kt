package com.obtarel.mj2.mymenu

import androidx.compose.runtime.Composable
import com.obtarel.mj.R

/**
 * Preview with every click handler a no-op, so the content renders without navigation; the avatar,
 * nickname and content are placeholder resources, on a non-premium account.
 */
internal val loggedInContentPreview: @Composable () -> Unit = {
    LoggedInContent(
        avatarRes = R.drawable.ic_my_menu_avatar_placeholder,
        nameRes = R.string.my_menu_nickname_placeholder,
        isPremium = false,
        contentRes = R.string.my_menu_content_namikuji,
        onItem1 = {},
        onItem2 = {},
        onItem3 = {},
        onItem4 = {},
        onItem5 = {},
        onItem6 = {},
        onItem7 = {},
        onItem8 = {},
        onHeader1 = {},
        onHeader2 = {},
        onHeader3 = {}
    )
}

/*
 * Builds the logged-in my-menu screen as a full-width, vertically scrolling column with
 * LoggedInHeader above CommonContent. Resource IDs and isPremium go straight to those children.
 * The three header callbacks go to LoggedInHeader and the eight item callbacks to CommonContent,
 * and a preview renders it with placeholder resources inside MjTheme.
 */
package com.obtarel.mj2.mymenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjTheme

/**
 * The Int parameters are Android resource IDs. Callbacks are passed on by position, so their order
 * must match the parameters of LoggedInHeader and CommonContent.
 */
@Composable
fun LoggedInContent(
    avatarRes: Int,
    nameRes: Int,
    isPremium: Boolean,
    contentRes: Int,
    onItem1: () -> Unit,
    onItem2: () -> Unit,
    onItem3: () -> Unit,
    onItem4: () -> Unit,
    onItem5: () -> Unit,
    onItem6: () -> Unit,
    onItem7: () -> Unit,
    onItem8: () -> Unit,
    onHeader1: () -> Unit,
    onHeader2: () -> Unit,
    onHeader3: () -> Unit
) {
    // verticalScroll lets the content grow taller than the screen, and rememberScrollState keeps
    // the scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each handler is wrapped in a lambda that only calls it, so the child triggers the
        // caller's handler.
        LoggedInHeader(
            avatarRes,
            nameRes,
            isPremium,
            { onHeader1() },
            { onHeader2() },
            { onHeader3() },
        )

        // Declared after the header, so it is laid out below it.
        CommonContent(contentRes,
            { onItem1() },
            { onItem2() },
            { onItem3() },
            { onItem4() },
            { onItem5() },
            { onItem6() },
            { onItem7() },
            { onItem8() })

    }
}

@Preview
@Composable
fun LoggedInContentPreview() {
    MjTheme {
        // All callbacks are no-ops, and isPremium is false with placeholder avatar and nickname
        // resources.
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
}

/*
 * Draws the menu header shown before login: a blank 32dp band, then a member-registration row and
 * a login row. Taps go to the callbacks the caller supplies, and the header keeps no state of its
 * own.
 */
package com.obtarel.mj2.mymenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obtarel.mj2.theme.MjColors

@Composable
internal fun BeforeLoggedInHeader(
    onRegisterClick: () -> Unit,
    onLoginClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This full-width fixed spacer places the first divider 32dp below the top of the column.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
        )
        // Dividers above, between and below the rows enclose both rows.
        Divider(color = MjColors.grayscale05)
        MenuRow(text = "会員登録", onRegisterClick)
        Divider(color = MjColors.grayscale05)
        MenuRow(text = "ログイン", onLoginClick)
        Divider(color = MjColors.grayscale05)
    }
}

/*
 * Draws a title string, cut with an ellipsis when it is too long, in the whale text style with its
 * weight changed to medium.
 */
package com.obtarel.mj2.information

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.obtarel.mj2.theme.MjTypography

/**
 * Title of a top app bar, on one line; the bar's title colour applies.
 */
@Composable
fun AppBarTitle(text: String) {
    Text(
        text = text,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MjTypography.whale.copy(fontWeight = FontWeight.Medium),
    )
}

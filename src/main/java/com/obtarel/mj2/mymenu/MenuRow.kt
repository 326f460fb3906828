/*
 * Draws one tappable menu entry: a label on the left and an arrow image pushed to the right edge,
 * on a gray background. The Column carries both the background and the click handler, so a tap
 * anywhere on the row, padding included, calls onClick; MenuRowPreview is the design-time preview
 * entry.
 */
package com.obtarel.mj2.mymenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.theme.MjTypography

@Composable
fun MenuRow(
    text: String,
    onClick: () -> Unit
) {
    // The background comes before clickable, so the click's touch feedback is drawn above the gray
    // fill.
    Column(
        Modifier.
            background(MjColors.grayscale01).
            clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding sits inside the full-width Row, so the padded area is still part of the
        // clickable Column.
        Row(
            Modifier.
                fillMaxWidth(1f).
                padding(
                    horizontal = 16.dp,
                    vertical = 14.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = text, color = MjColors.grayscale09, style = MjTypography.orca)
            // A weight of 1f gives the Spacer all width the text and arrow leave, pushing the
            // arrow to the end edge.
            Spacer(Modifier.weight(1f))
            // The row aligns to the top, but this modifier centers only the arrow vertically
            // against the text.
            Image(
                painter = painterResource(R.drawable.my_menu_arrow),
                contentDescription = "my_menu_arrow",
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}



@Preview
@Composable
fun MenuRowPreview() {
    MjTheme {
    }
}

/*
 * Draws a one-line tappable header row: a bold title on the left, a fixed 8dp gap, then a
 * forward-arrow icon, with taps anywhere on the row passed to the caller's handler.
 */
package com.obtarel.mj2.home.featured.ui.pickupcardgrid

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

@Composable
fun Header(
    title: String,
    onClick: () -> Unit
) {
    // Clickable comes before padding, so the padding around the content is also part of the touch
    // area.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title all the width left after the gap and the icon, so a long title
        // is cut with an ellipsis instead of pushing the arrow out of view.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MjTypography.sunfish.copy(fontWeight = FontWeight.Bold),
            color = MjColors.grayscale01,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.width(8.dp))
        Image(
            painterResource(id = R.drawable.ic_arrow_forward_white),
            contentDescription = null
        )
    }
}

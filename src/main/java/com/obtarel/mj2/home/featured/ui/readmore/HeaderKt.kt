/*
 * Draws one clickable row with a bookmark icon, the given text on a single line and a forward
 * arrow, and calls onClick when any part of the row is tapped. The text takes all the width left
 * between the two icons. Long text therefore ends in an ellipsis, and empty text leaves the arrow
 * at the right edge.
 */
package com.obtarel.mj2.home.featured.ui.readmore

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
    text: String,
    onClick: () -> Unit,
) {

    // clickable comes before padding, so the 16dp by 12dp padding is part of the tap area and not
    // only the content.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(
                vertical = 16.dp,
                horizontal = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(painterResource(id = R.drawable.ic_bookmark), contentDescription = null)
        Spacer(Modifier.width(4.dp))
        // weight(1f) makes the text fill the leftover width and pushes the arrow to the end, and
        // maxLines 1 cuts it off with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = MjTypography.sunfish.copy(
                fontWeight = FontWeight.Bold,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = MjColors.grayscale08,
        )
        Spacer(Modifier.width(8.dp))
        Image(painterResource(id = R.drawable.ic_arrow_forward), contentDescription = null)
    }
}

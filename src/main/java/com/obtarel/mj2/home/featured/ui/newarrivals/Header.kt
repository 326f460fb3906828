/*
 * Draws a one-line section header: a bold title with a forward arrow after it, where a tap
 * anywhere on the row calls onClickSeeAll.
 */
package com.obtarel.mj2.home.featured.ui.newarrivals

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
fun Header(title: String, onClickSeeAll: () -> Unit) {
    // Clickable comes before padding, so the padded margin is part of the tap target too.
    Row(
        modifier = Modifier
            .clickable(onClick = onClickSeeAll)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the title whatever width the spacer and arrow leave, so a long title is
        // cut with an ellipsis and the arrow stays on screen.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = MjTypography.sunfish.copy(
                fontWeight = FontWeight.Bold
            ),
            color = MjColors.grayscale01,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The arrow has no content description, so accessibility services read only the title.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_forward_white),
            contentDescription = null
        )
    }
}

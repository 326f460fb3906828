/*
 * Renders one tappable row: a single-line bold title in grayscale08 followed by a forward-arrow
 * icon, with a tap anywhere on the row passed to onClick.
 */
package com.obtarel.mj2.home.featured.ui.pickup

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
fun Header(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 12dp horizontal and 16dp vertical padding is part of
    // the touch target.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width left after the spacer and icon, so a long title
        // is cut to one line with an ellipsis and the arrow stays at the end.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MjColors.grayscale08,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MjTypography.sunfish.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(Modifier.width(8.dp))
        // A null contentDescription marks the arrow as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.ic_arrow_forward),
            contentDescription = null
        )
    }
}

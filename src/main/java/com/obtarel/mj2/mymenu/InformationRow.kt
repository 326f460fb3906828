/*
 * Draws one tappable menu row: the title at the start, a spacer that takes the free width, then an
 * optional red count pill and an arrow image at the end. The whole row is the click target. The
 * pill appears only when noticeCount is positive.
 */
package com.obtarel.mj2.mymenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * A [MenuRow] with the number of unread notices as a badge before the arrow; no badge for 0 or less.
 */
@Composable
fun InformationRow(
    title: String,
    noticeCount: Int,
    onClick: () -> Unit
) {
    // The clickable modifier comes before padding, so the tap area and ripple cover the padded row
    // and not just its content.
    Row(
        Modifier
            .background(MjColors.grayscale01)
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = MjColors.grayscale09, style = MjTypography.orca)
        // Weight 1 makes this spacer take all leftover width, which pushes the pill and the arrow
        // to the end.
        Spacer(Modifier.weight(1f))
        // With a count of zero or less there is no pill, so the arrow follows the spacer directly.
        if (noticeCount > 0) {
            // RoundedCornerShape(100) takes a percent, and the corners are capped at half the
            // pill's height, so the ends are fully round.
            Text(
                text = noticeCount.toString(),
                modifier = Modifier
                    .background(MjColors.secondaryRed, RoundedCornerShape(100))
                    .padding(horizontal = 6.dp),
                color = MjColors.grayscale01,
                style = MjTypography.clownfish
            )
            // A Spacer with only start padding measures 8 dp wide, which gives the gap between the
            // pill and the arrow.
            Spacer(Modifier.padding(start = 8.dp))
        }
        Image(
            painter = painterResource(R.drawable.my_menu_arrow),
            contentDescription = "my_menu_arrow"
        )
    }
}

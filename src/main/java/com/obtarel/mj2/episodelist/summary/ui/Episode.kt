/*
 * Renders one episode row: an unplayed-indicator slot, a 64dp thumbnail, and a text column with
 * the title followed by two caller-supplied slots. Availability dims both the thumbnail and the
 * text column to half opacity. Played state only swaps the dot for an empty box of the same size,
 * so thumbnails and text stay aligned across rows.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * isAvailable and isPlayed act independently, so an unavailable unplayed episode shows a
 * full-opacity dot next to a dimmed image and dimmed text, since the dot has no alpha.
 */
@Composable
fun Episode(
    isAvailable: Boolean,
    isPlayed: Boolean,
    imageUrl: String,
    title: String,
    subtitleContent: @Composable () -> Unit,
    extraContent: @Composable () -> Unit
) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Unplayed episodes get a dot; played ones keep the same empty space
            if (isPlayed) {
                Box(modifier = Modifier.size(12.dp))
            } else {
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(MjColors.primaryMagazine)
                )
            }
            Spacer(modifier = Modifier.width(6.dp))
            // The placeholder drawable is shown until the image loads. FillWidth scales the image
            // to the 64dp width, and the rounded clip cuts off any taller overflow. A null
            // description leaves the image out of accessibility.
            AsyncImage(
                imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(64.dp)
                    .width(64.dp)
                    .clip(MaterialTheme.shapes.small)
                    .border(
                        border = BorderStroke(1.dp, MjColors.grayscale04),
                        shape = MaterialTheme.shapes.small
                    )
                    .alpha(if (isAvailable) 1.0f else 0.5f),
                placeholder = painterResource(id = R.drawable.grid_placeholder_2),
                contentScale = ContentScale.FillWidth
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the column all width left after the fixed 12 + 6 + 64 + 16 = 98dp,
            // so long titles wrap instead of pushing the row wider.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .alpha(if (isAvailable) 1.0f else 0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = title, style = MjTypography.sunfish)
                Spacer(modifier = Modifier.height(4.dp))
                // Both slots are placed directly under each other with no spacing, so callers add
                // any gap they need.
                subtitleContent()
                extraContent()
            }
        }
    }
}

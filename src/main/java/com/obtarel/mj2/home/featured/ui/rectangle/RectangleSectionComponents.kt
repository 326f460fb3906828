/*
 * Builds three stateless Compose pieces for a rectangle-style section: a title-over-subtitle
 * caption block, a one-line bold header, and a cover image with a fixed label pinned to its
 * bottom-right corner. Each takes plain strings only and draws with the shared MjColors and
 * MjTypography, leaving spacing between pieces to the caller.
 */
package com.obtarel.mj2.home.featured.ui.rectangle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

@Composable
fun Captions(title: String, subtitle: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is cut to one line with an ellipsis, while the subtitle below sets no maxLines
        // and so may wrap onto several lines.
        Text(
            text = title,
            color = MjColors.grayscale08,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MjTypography.blowfish.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = subtitle,
            color = MjColors.grayscale07,
            style = MjTypography.clownfish
        )
    }
}

@Composable
fun Header(title: String) {
    Text(
        text = title,
        color = MjColors.grayscale08,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MjTypography.sunfish.copy(fontWeight = FontWeight.Bold)
    )
}

@Composable
fun RectangleImage(imageUrl: String) {
    // The gray rounded background shows as a thin 1dp frame because the image inside is inset by
    // 1dp padding.
    Box(
        modifier = Modifier
            .background(MjColors.grayscale04, RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // FillWidth scales the image to the box width and lets its height follow the aspect ratio;
        // a null contentDescription keeps it out of accessibility reading.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(1.dp)
                .clip(RoundedCornerShape(5.dp)),
            placeholder = painterResource(R.drawable.grid_placeholder_1),
            error = painterResource(R.drawable.ic_error_sorry),
            contentScale = ContentScale.FillWidth
        )
        // Clip comes before background so the black fill takes the 5dp bottom-end corner matching
        // the box, padding after it spaces the text inside, and align overrides the box's TopStart
        // default.
        Text(
            text = "この作品を読む",
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = 5.dp))
                .background(Color.Black)
                .padding(horizontal = 10.dp, vertical = 4.dp)
                .align(Alignment.BottomEnd),
            color = Color.White,
            style = MjTypography.blowfish
        )
    }
}

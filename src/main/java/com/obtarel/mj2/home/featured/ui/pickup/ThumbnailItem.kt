/*
 * Renders one pickup-section item as a clickable card 137dp wide, made of a thumbnail with an
 * optional free-episode badge over its bottom-left corner and a one-line title row below.
 * Everything shown comes from the item's fields, and a tap anywhere on the card calls onClick.
 */
package com.obtarel.mj2.home.featured.ui.pickup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.R
import com.obtarel.mj2.home.featured.ui.common.AllEpisodesFreeBadge
import com.obtarel.mj2.home.featured.ui.common.FreeEpisodeBadge
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * The caller's modifier comes before the width and clickable in the chain, so any padding the
 * caller adds sits outside the tap area.
 */
@Composable
fun ThumbnailItem(
    item: FeaturedQuery.Data.Featured.PickupSectionSection.Item,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .width(137.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // thumbnail container
        Box(
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {
            // The gray background shows through the image's 1dp padding as a 1dp border. That
            // makes the thumbnail 137 by 146dp, matching the column width. The 5dp outer corner
            // around the 4dp image clip keeps both curves concentric.
            Box(
                modifier = Modifier
                    .background(
                        color = MjColors.grayscale04,
                        shape = RoundedCornerShape(5.dp)
                    )
            ) {
                // The same placeholder drawable shows while the image loads and when loading
                // fails. Crop fills the 135 by 144dp area without letterboxing.
                AsyncImage(
                    model = item.thumbnailURL,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(1.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .size(135.dp, 144.dp),
                    placeholder = painterResource(R.drawable.grid_placeholder_2),
                    error = painterResource(R.drawable.grid_placeholder_2),
                    contentScale = ContentScale.Crop,
                )
            }

            // badges
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .align(Alignment.BottomStart)
            ) {
                // The order of these checks decides which badge wins. The all-free flag takes
                // priority even when freeEpisodeCount is positive. For example, with the flag
                // false and a count of 3, FreeEpisodeBadge(3) is shown. With the flag false and a
                // count of 0 or less, no badge appears.
                when {
                    item.isAllFreeEpisodes -> AllEpisodesFreeBadge()
                    item.freeEpisodeCount > 0 -> FreeEpisodeBadge(episodeCount = item.freeEpisodeCount)
                }
            }
        }

        Spacer(modifier = Modifier.height(4.dp))

        // title row
        Row(
            modifier = Modifier
                .height(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            // The row is fixed at 16dp, the same height as the icon. Together with its 4dp spacer,
            // the icon leaves 117dp of the 137dp card for the title.
            if (item.isOriginal) {
                Image(
                    painter = painterResource(id = R.drawable.ic_original),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // A title too long for the remaining width is cut to one line ending in an ellipsis.
            Text(
                text = item.title,
                color = MjColors.grayscale08,
                style = MjTypography.clownfish,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/*
 * Draws one fixed-width card for an item in the new-arrivals section, and the whole card calls
 * onClick when tapped. The card stacks an image, with at most one free-episode badge drawn over
 * its lower-left corner, above a single title row. The title row starts with an icon when the item
 * is marked original. All data comes from the passed query item, and the card keeps no state of
 * its own.
 */
package com.obtarel.mj2.home.featured.ui.newarrivals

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.R
import com.obtarel.mj2.home.featured.ui.common.AllEpisodesFreeBadge
import com.obtarel.mj2.home.featured.ui.common.FreeEpisodeBadge
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

@Composable
fun ThumbnailItem(
    item: FeaturedQuery.Data.Featured.NewArrivalsSectionSection.Item,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The 280dp width matches the framed image below: 278dp of image plus 1dp of padding on each
    // side, so the title row never runs wider than the picture.
    Column(
        modifier = modifier
            .width(280.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The gray rounded background shows only as a 1dp frame, because the image inside is
            // padded by 1dp and clipped to a slightly smaller 4dp radius.
            Box(
                modifier = Modifier
                    .background(MjColors.grayscale04, RoundedCornerShape(5.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The same drawable serves as both the loading placeholder and the error image, so
                // a failed load looks the same as one still in progress.
                AsyncImage(
                    model = item.cardGridImageURL,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(1.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .size(width = 278.dp, height = 145.dp),
                    placeholder = painterResource(R.drawable.grid_placeholder_1),
                    error = painterResource(R.drawable.grid_placeholder_1)
                )
            }
            // This Box comes after the image in the outer Box, so it is drawn on top, pinned to
            // the bottom-start corner and inset 2dp.
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .align(Alignment.BottomStart),
                contentAlignment = Alignment.TopStart
            ) {
                // The all-free badge takes precedence over the count badge. For example, an item
                // with a count of 3 that is also all free shows only the all-free badge, and a
                // count of 0 shows no badge.
                if (item.isAllFreeEpisodes) {
                    AllEpisodesFreeBadge()
                } else if (item.freeEpisodeCount > 0) {
                    FreeEpisodeBadge(item.freeEpisodeCount)
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The fixed 16dp height keeps the row the same size whether or not the icon is shown.
        Row(
            modifier = Modifier.height(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and its 4dp gap appear together only for original items, so other titles
            // start flush left.
            if (item.isOriginal) {
                Image(
                    painter = painterResource(R.drawable.ic_original_white),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.width(4.dp))
            }

            // The title stays on one line and ends in an ellipsis when it is wider than the space
            // left in the row.
            Text(
                text = item.title,
                color = MjColors.grayscale01,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MjTypography.blowfish.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

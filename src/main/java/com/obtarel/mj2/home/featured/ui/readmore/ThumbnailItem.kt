/*
 * Draws one read-more thumbnail, 137dp wide and clickable as a whole. Over the cover it can show a
 * red dot at the top-right and a free badge at the bottom-left. Below the cover, items flagged
 * isOriginal get a 16dp icon before the one-line title.
 */
package com.obtarel.mj2.home.featured.ui.readmore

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
import androidx.compose.foundation.shape.CircleShape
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
 * 続きを読むセクションのサムネイル。未読の無料話があれば右上に印を付ける。
 */
@Composable
fun ThumbnailItem(
    item: FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .width(137.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // This is the same bordered cover as the ranking thumbnail: the grey rounded
            // background shows through the image's 1dp padding.
            Box(modifier = Modifier.background(MjColors.grayscale04, RoundedCornerShape(5.dp))) {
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
            // The dot is a 10dp red circle inset 4dp from the top-right corner. align works here
            // because this Box is a child of the outer TopStart Box.
            if (item.hasUnreadFree) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp)
                        .size(10.dp)
                        .background(MjColors.secondaryRed, CircleShape)
                )
            }
            Box(modifier = Modifier.padding(2.dp).align(Alignment.BottomStart)) {
                // At most one badge shows. isAllFreeEpisodes wins over the count: all-free with
                // count 3 gives AllEpisodesFreeBadge, and not all-free with count 3 gives
                // FreeEpisodeBadge(3). A count of zero or below shows nothing.
                when {
                    item.isAllFreeEpisodes -> AllEpisodesFreeBadge()
                    item.freeEpisodeCount > 0 -> FreeEpisodeBadge(episodeCount = item.freeEpisodeCount)
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The fixed 16dp height matches the icon, so titles line up whether or not the icon is
        // present.
        Row(
            modifier = Modifier.height(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (item.isOriginal) {
                Image(
                    painter = painterResource(id = R.drawable.ic_original),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                // The 4dp gap is added only together with the icon, so titles without it start
                // flush left.
                Spacer(modifier = Modifier.width(4.dp))
            }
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

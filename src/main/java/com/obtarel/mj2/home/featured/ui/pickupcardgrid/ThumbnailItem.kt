/*
 * Draws one 280dp-wide clickable card for a pickup card grid section from a FeaturedQuery item.
 * The card image loads from the item's card grid image URL and falls back to a placeholder
 * drawable. A free-episode badge may sit over the image's bottom-left corner. Below the image is a
 * single-line title, preceded by an icon when the item is original.
 */
package com.obtarel.mj2.home.featured.ui.pickupcardgrid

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
    item: FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes before width and clickable, so any padding the caller adds lies
    // outside the tappable area.
    Column(
        modifier =
            modifier
                .width(280.dp)
                .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Children of this Box are stacked in order, so the badge Box declared second is drawn on
        // top of the image.
        Box {
            // Image container with rounded background; the image's 1dp padding lets it show as a frame
            Box(
                modifier =
                    Modifier
                        .background(MjColors.grayscale04, RoundedCornerShape(5.dp)),
            ) {
                // The 278x145dp image plus 1dp padding on each side gives 280x147dp, matching the
                // column width; the 4dp inner corner radius sits inside the 5dp background corner.
                AsyncImage(
                    model = item.cardGridImageURL,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(1.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .size(278.dp, 145.dp),
                    placeholder = painterResource(R.drawable.grid_placeholder_1),
                    error = painterResource(R.drawable.grid_placeholder_1),
                )
            }
            // Free episode badge / All episodes free badge
            Box(
                modifier =
                    Modifier
                        .padding(2.dp)
                        .align(Alignment.BottomStart),
            ) {
                // The all-free badge takes precedence: with isAllFreeEpisodes true and
                // freeEpisodeCount 3, only AllEpisodesFreeBadge shows; with false and a count of
                // 0, no badge is drawn, though the padded Box is still composed.
                if (item.isAllFreeEpisodes) {
                    AllEpisodesFreeBadge()
                } else if (item.freeEpisodeCount > 0) {
                    FreeEpisodeBadge(item.freeEpisodeCount)
                }
            }
        }
        Spacer(Modifier.height(4.dp))
        // Title row with optional original badge
        Row(
            modifier = Modifier.height(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When shown, the 16dp icon plus the 4dp spacer shifts the title 20dp to the right,
            // leaving it less width before it is cut.
            if (item.isOriginal) {
                Image(
                    painter = painterResource(R.drawable.ic_original_white),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Spacer(Modifier.width(4.dp))
            }
            // The title's width is bounded by the 280dp column, so a long title is cut to one line
            // with an ellipsis inside the 16dp-high row.
            Text(
                text = item.title,
                color = MjColors.grayscale01,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MjTypography.blowfish.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}

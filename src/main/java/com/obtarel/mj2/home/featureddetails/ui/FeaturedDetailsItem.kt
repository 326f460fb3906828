package com.obtarel.mj2.home.featureddetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obtarel.mj.FeaturedDetailsQuery
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * One flat UI model for items from all four featured-details sections, so a single row type can
 * render any of them.
 */
data class FeaturedDetailsItem(
    val mangaId: Int,
    val title: String,
    val thumbnailUrl: String,
    val author: String,
    val hasUnreadFree: Boolean,
) {
    companion object {
        /**
         * Authors are joined with "/" in query order, so two authors "A" and "B" give "A/B"; an
         * empty authors list gives an empty string.
         */
        fun FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection.Item.asFeaturedDetailsItem() = FeaturedDetailsItem(
            mangaId = mangaID,
            title = title,
            thumbnailUrl = thumbnailURL,
            author = authors.joinToString(separator = "/") { it.name },
            hasUnreadFree = false
        )
        fun FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection.Item.asFeaturedDetailsItem() = FeaturedDetailsItem(
            mangaId = mangaID,
            title = title,
            thumbnailUrl = thumbnailURL,
            author = authors.joinToString(separator = "/") { it.name },
            hasUnreadFree = false
        )
        fun FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection.Item.asFeaturedDetailsItem() = FeaturedDetailsItem(
            mangaId = mangaID,
            title = title,
            thumbnailUrl = thumbnailURL,
            author = authors.joinToString(separator = "/") { it.name },
            hasUnreadFree = false
        )
        /**
         * Only the read-more mapping takes hasUnreadFree from the query item; the other three
         * section mappings always set it to false.
         */
        fun FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection.Item.asFeaturedDetailsItem() = FeaturedDetailsItem(
            mangaId = mangaID,
            title = title,
            thumbnailUrl = thumbnailURL,
            author = authors.joinToString(separator = "/") { it.name },
            hasUnreadFree = hasUnreadFree
        )
    }
}

/**
 * 特集一覧の1行: サムネイル、タイトル、作者。未読の無料話があれば右端に印を付ける。
 */
@Composable
internal fun Item(
    title: String,
    author: String,
    thumbnailUrl: String,
    hasUnreadFree: Boolean,
    onClick: () -> Unit,
) = Column(modifier = Modifier.clickable(onClick = onClick)) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = thumbnailUrl,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .size(64.dp, 68.dp),
            placeholder = painterResource(R.drawable.grid_placeholder_2),
            error = painterResource(R.drawable.grid_placeholder_2),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = MjTypography.blowfish.copy(fontWeight = FontWeight.Bold),
                color = MjColors.grayscale08,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = author,
                style = MjTypography.clownfish,
                color = MjColors.grayscale07,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (hasUnreadFree) {
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(10.dp)
                    .background(MjColors.secondaryRed, CircleShape)
            )
        }
    }
    Divider(color = MjColors.grayscale04)
}

/*
 * Draws one ranked thumbnail, 137dp wide and clickable as a whole: the cover with a rank badge
 * over its top-left corner, and a one-line title below. rankImage turns the 0-based position into
 * a badge drawable.
 */
package com.obtarel.mj2.home.featured.ui.ranking

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * 順位バッジ付きのサムネイル。index は 0 始まり(0 が 1 位)。
 */
@Composable
fun ThumbnailItem(
    item: FeaturedQuery.Data.Featured.RankingSectionSection.Item,
    index: Int,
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
            // The grey rounded box shows through the image's 1dp padding as a border. The image is
            // 135x144dp, and 1dp on each side gives 137x146dp, which matches the column width. The
            // 4dp clip sits just inside the 5dp outer corner.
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
            // The badge is drawn after the image in the TopStart box, so it sits on top of the
            // cover. When rankImage returns null, nothing is drawn here.
            rankImage(index)?.let {
                Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.padding(2.dp))
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = item.title,
            color = MjColors.grayscale08,
            style = MjTypography.clownfish,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/** 1〜10 位のバッジ。11 位以降はなし */
@DrawableRes
private fun rankImage(index: Int): Int? = when (index) {
    // Maps position to badge: 0 gives rank1 and 9 gives rank10. An index of 10 or more, or a
    // negative one, falls to else and returns null, so items from the eleventh on get no badge.
    0 -> R.drawable.rank1
    1 -> R.drawable.rank2
    2 -> R.drawable.rank3
    3 -> R.drawable.rank4
    4 -> R.drawable.rank5
    5 -> R.drawable.rank6
    6 -> R.drawable.rank7
    7 -> R.drawable.rank8
    8 -> R.drawable.rank9
    9 -> R.drawable.rank10
    else -> null
}

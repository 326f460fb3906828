/*
 * Draws two parts of the featured carousel: a rounded banner that loads a remote image and reports
 * taps, and a row of dot indicators driven by a Compose PagerState. The caller owns the pager
 * state and both click lambdas. The indicator only reads pageCount and currentPage, then passes
 * the tapped index back, so moving the pager is up to onPageClick.
 */
package com.obtarel.mj2.home.featured.ui.carousel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors

@Composable
internal fun BannerImage(
    imageUrl: String,
    onBannerClick: () -> Unit
) {
    // The gray background sits behind the image, which is inset by 1dp, so it shows as a thin
    // rounded frame.
    Box(
        modifier = Modifier
            .background(
                MjColors.grayscale04_0d7,
                shape = RoundedCornerShape(5.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = imageUrl,
            placeholder = painterResource(id = R.drawable.grid_placeholder_1),
            error = painterResource(id = R.drawable.grid_placeholder_1),
            modifier = Modifier
                .fillMaxWidth()
                .padding(1.dp)
                .clip(shape = RoundedCornerShape(5.dp))
                .aspectRatio(ratio = 360f / 187f)
                .clickable { onBannerClick() },
            contentDescription = null
        )
    }
}

@ExperimentalFoundationApi
@Composable
internal fun Indicator(
    state: PagerState,
    modifier: Modifier = Modifier,
    onPageClick: (Int) -> Unit
) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        repeat(state.pageCount) {
            // Each recomposition after currentPage changes moves the teal highlight to the
            // matching dot.
            val color =
                if (state.currentPage == it) Color(0xFF72C8C6) else MjColors.grayscale04_0d7
            // Padding comes before clip and size, so each 11dp dot has 6dp of space on both sides.
            // Because clickable is applied after size, only the dot itself takes taps.
            Box(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(11.dp)
                    .clickable {
                        // Passes the zero-based page index of this dot.
                        onPageClick(it)
                    }
            )
        }
    }
}

/*
 * Draws a comic volume's cover thumbnail, loaded asynchronously from a URL, with a localized
 * volume label under it, stacked from the top and centered horizontally. ComicSpacer draws nothing
 * but takes up the same 32dp width as the thumbnail.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

@Composable
fun ComicImage(
    modifier: Modifier = Modifier,
    volume: Int,
    imageUrl: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The image box is fixed at 32 by 45 dp, so the column's width does not depend on the size
        // of the loaded image.
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier
                .width(32.dp)
                .height(45.dp)
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The volume number is passed as the format argument of the string resource, so the
        // resource's placeholder controls how it reads.
        Text(
            text = stringResource(id = R.string.episode_list_row_comics_volume, volume),
            style = MjTypography.clownfish.copy(
                color = MjColors.grayscale07,
            )
        )
    }
}

@Composable
fun ComicSpacer(
    modifier: Modifier = Modifier
) {
    // The width is added to the caller's modifier and matches the 32dp thumbnail width in
    // ComicImage.
    Spacer(modifier = modifier.width(32.dp))
}

/*
 * Renders one updated-manga tile: a clickable cover image loaded from a URL, with optional badge
 * images over its top corners. OneRow puts a single tile in a full-width row. OneRowManga stacks
 * the thumbnail and the labels in a Box. Each label composable maps its label value to a drawable.
 * Only the thumbnail calls back, passing the tile's manga.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.Updates
import com.obtarel.mj.data.repository.models.Updates.Update.UpdatedManga
import com.obtarel.mj2.theme.MjColors

@Composable
fun OneRow(
    updatedManga: UpdatedManga,
    onClickUpdatedManga: (UpdatedManga) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // With a single weighted child, the tile takes the row's whole width less its 2dp start
        // padding.
        OneRowManga(
            manga = updatedManga,
            onClickManga = onClickUpdatedManga,
            modifier = Modifier
                .weight(1f)
                .padding(start = 2.dp)
        )

    }

}

@Composable
private fun OneRowManga(
    manga: UpdatedManga,
    modifier: Modifier = Modifier,
    onClickManga: (UpdatedManga) -> Unit = {}
) {
    // Box draws children in declaration order, so labels declared after the thumbnail paint on top
    // of it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        MangaThumbnail(
            imageUrl = manga.cardGridImageUrl,
            modifier = Modifier
                .align(Alignment.Center)
                .clickable { onClickManga(manga) },
        )
        //labels
        manga.labelLeft?.let {
            // Drawn only when labelLeft is non-null, pinned to the top-left corner with a 1dp
            // inset.
            LeftLabel(
                label = it,
                modifier = Modifier
                    .padding(start = 1.dp)
                    .align(Alignment.TopStart)
            )
        }

        // Drawn only when labelRight is non-null, at the top-right corner, inset 6dp from the top
        // and 8dp from the end.
        manga.labelRight?.let {
            RightLabel(
                label = it,
                modifier = Modifier
                    .padding(top = 6.dp, end = 8.dp)
                    .align(Alignment.TopEnd)
            )
        }
    }

}

@Composable
private fun LeftLabel(
    label: Updates.Update.LeftLabel,
    modifier: Modifier = Modifier,
) {
    // The when has no else, so it must cover every LeftLabel value; adding a value means adding a
    // branch here.
    val id = when (label) {
        Updates.Update.LeftLabel.NewSeries -> R.drawable.icon_new_series
        Updates.Update.LeftLabel.New -> R.drawable.icon_new
        Updates.Update.LeftLabel.Concluded -> R.drawable.icon_concluded
        Updates.Update.LeftLabel.Extra -> R.drawable.icon_extra
        Updates.Update.LeftLabel.OneShot -> R.drawable.icon_one_shot
    }

    // A null contentDescription marks the badge as decorative to accessibility services.
    Image(painter = painterResource(id = id), contentDescription = null, modifier = modifier)
}

@Composable
private fun MangaThumbnail(
    imageUrl: String?,
    modifier: Modifier
) {
    val loadingImage = painterResource(id = R.drawable.grid_placeholder_1)
    // Same drawable as the loading image, so a failed load looks the same as one still in
    // progress.
    val errorImage = painterResource(id = R.drawable.grid_placeholder_1)

    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .thumbnailBorder(),
        placeholder = loadingImage,
        error = errorImage,
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
private fun RightLabel(
    label: Updates.Update.RightLabel,
    modifier: Modifier = Modifier,
) {
    val id = when (label) {
        Updates.Update.RightLabel.Original -> R.drawable.icon_original
        Updates.Update.RightLabel.AllFree -> R.drawable.icon_all_free
    }

    Image(painter = painterResource(id = id), contentDescription = null, modifier = modifier)
}

/**
 * The 4dp outer padding sits outside the gray rounded background, and the 1dp inner padding insets
 * the image, leaving a 1dp gray frame; in a 100dp-wide tile the image is 100 − 8 − 2 = 90dp wide.
 */
private fun Modifier.thumbnailBorder() = this
    .padding(4.dp)
    .background(
        color = MjColors.grayscale04,
        shape = RoundedCornerShape(4.dp)
    )
    .padding(1.dp)

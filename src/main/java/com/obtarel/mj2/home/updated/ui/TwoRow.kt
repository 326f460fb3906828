/*
 * Draws one row of a two-column grid of updated manga, where each cell is a clickable thumbnail
 * loaded from a URL with optional badge icons in its top corners. TwoRow splits the row into two
 * equal-width cells and fills the second with a placeholder image when there is no second manga.
 * TwoRowManga stacks the thumbnail and badges in a Box. Small helpers map each label value to its
 * drawable. A tap passes the tapped manga back through the caller's onClick.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.Updates
import com.obtarel.mj2.theme.MjColors

@Composable
private fun DummyImage(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.icon_placeholder),
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.93939394f)
            .padding(32.dp),
        contentScale = ContentScale.Inside
    )
}

@Composable
private fun LeftLabel(label: Updates.Update.LeftLabel, modifier: Modifier = Modifier) {
    // The when has no else branch, so every LeftLabel value needs a drawable here, or the code
    // will not compile.
    val icon = when (label) {
        Updates.Update.LeftLabel.NewSeries -> R.drawable.icon_new_series
        Updates.Update.LeftLabel.New -> R.drawable.icon_new
        Updates.Update.LeftLabel.Concluded -> R.drawable.icon_concluded
        Updates.Update.LeftLabel.Extra -> R.drawable.icon_extra
        Updates.Update.LeftLabel.OneShot -> R.drawable.icon_one_shot
    }
    Image(painter = painterResource(icon), contentDescription = null, modifier = modifier)
}

@Composable
private fun RightLabel(label: Updates.Update.RightLabel, modifier: Modifier = Modifier) {
    val icon = when (label) {
        Updates.Update.RightLabel.Original -> R.drawable.icon_original
        Updates.Update.RightLabel.AllFree -> R.drawable.icon_all_free
    }
    Image(painter = painterResource(icon), contentDescription = null, modifier = modifier)
}

@Composable
private fun MangaThumbnail(imageUrl: String, modifier: Modifier) {
    AsyncImage(
        model = imageUrl,
        placeholder = painterResource(R.drawable.grid_placeholder_2),
        error = painterResource(R.drawable.grid_placeholder_2),
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.93939394f)
            .thumbnailBorder()
    )
}

/**
 * Modifiers apply from outside in: 4dp of spacing, then a rounded gray background, then 1dp of
 * padding. The image is drawn inside that last padding, which leaves a 1dp gray frame around it.
 */
private fun Modifier.thumbnailBorder(): Modifier {
    return this.then(
        Modifier
            .padding(4.dp)
            .background(MjColors.grayscale04, RoundedCornerShape(4.dp))
            .padding(1.dp)
    )
}

@Composable
fun TwoRow(
    manga: Updates.Update.UpdatedManga,
    otherManga: Updates.Update.UpdatedManga?,
    onClick: (Updates.Update.UpdatedManga) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both cells take weight 1f, so each gets half the row width; the 2dp padding insets only
        // the outer edge of each cell.
        TwoRowManga(manga, Modifier.weight(1f).padding(start = 2.dp), onClick)

        // When there is no second manga, the placeholder still takes the second half, so the first
        // thumbnail does not stretch across the whole row.
        if (otherManga == null) {
            DummyImage(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 2.dp)
            )
        } else {
            TwoRowManga(otherManga, Modifier.weight(1f).padding(end = 2.dp), onClick)
        }
    }
}

@Composable
private fun TwoRowManga(
    manga: Updates.Update.UpdatedManga,
    modifier: Modifier = Modifier,
    onClick: (Updates.Update.UpdatedManga) -> Unit = {},
) {
    // Box draws its children in order, so the badges added after the thumbnail appear on top of
    // it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        MangaThumbnail(
            imageUrl = manga.gridImageUrl,
            modifier = Modifier
                .align(Alignment.Center)
                .clickable(onClick = remember(manga, onClick) { { onClick(manga) } })
        )

        manga.labelLeft?.let {
            LeftLabel(it, modifier = Modifier.padding(start = 1.dp).align(Alignment.TopStart))
        }
        // The right badge is fixed at 28dp and inset 6dp from the top-right corner.
        manga.labelRight?.let {
            RightLabel(
                it,
                modifier = Modifier.padding(end = 6.dp, top = 6.dp).size(28.dp)
                    .align(Alignment.TopEnd)
            )
        }
    }
}

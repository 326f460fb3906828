/*
 * Renders one row of three equally wide manga thumbnails for an updates grid. Each thumbnail is
 * clickable and can carry corner badges. ThreeRow always needs the first manga. A null second or
 * third slot gets a placeholder icon with the same aspect ratio, so the row keeps its column
 * widths and height. Each real slot is a Box that stacks the remote thumbnail under optional left
 * and right badge images, which are mapped from label values to drawables.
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

/**
 * Width and aspectRatio come before the 32dp padding, so an empty slot is as tall as a thumbnail
 * and the icon shrinks inside it.
 */
@Composable
private fun DummyImage(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.icon_placeholder),
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.93939394f)
            .padding(32.dp),
        contentScale = ContentScale.Inside,
    )
}

@Composable
private fun LeftLabel(label: Updates.Update.LeftLabel, modifier: Modifier = Modifier) {
    // The when is used as an expression with no else branch, so it must cover every label value; a
    // new label needs a drawable mapping here to compile.
    val id = when (label) {
        Updates.Update.LeftLabel.NewSeries -> R.drawable.icon_new_series
        Updates.Update.LeftLabel.New -> R.drawable.icon_new
        Updates.Update.LeftLabel.Concluded -> R.drawable.icon_concluded
        Updates.Update.LeftLabel.Extra -> R.drawable.icon_extra
        Updates.Update.LeftLabel.OneShot -> R.drawable.icon_one_shot
    }
    Image(painter = painterResource(id), contentDescription = null, modifier = modifier)
}

@Composable
private fun RightLabel(label: Updates.Update.RightLabel, modifier: Modifier = Modifier) {
    val id = when (label) {
        Updates.Update.RightLabel.Original -> R.drawable.icon_original
        Updates.Update.RightLabel.AllFree -> R.drawable.icon_all_free
    }
    Image(painter = painterResource(id), contentDescription = null, modifier = modifier)
}

@Composable
private fun MangaThumbnail(model: String, modifier: Modifier) {
    // The same drawable is used while loading and on failure, so a broken URL looks the same as an
    // image still loading.
    AsyncImage(
        modifier = modifier.fillMaxWidth().aspectRatio(0.93939394f).thumbnailBorder(),
        model = model,
        contentDescription = null,
        placeholder = painterResource(R.drawable.grid_placeholder_2),
        error = painterResource(R.drawable.grid_placeholder_2),
        contentScale = ContentScale.Fit,
    )
}

/**
 * The order matters: the 4dp outer padding spaces neighbours apart, the gray rounded background
 * fills the rest, and the 1dp inner padding leaves a 1dp gray frame around the image.
 */
private fun Modifier.thumbnailBorder() = this
    .padding(4.dp)
    .background(MjColors.grayscale04, RoundedCornerShape(4.dp))
    .padding(1.dp)

@Composable
fun ThreeRow(manga0: UpdatedManga, manga1: UpdatedManga?, manga2: UpdatedManga?, onClick: (UpdatedManga) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Each slot gets weight 1f, a third of the row. The outer slots are padded 2dp only on the
        // row edge and the middle one 1dp per side.
        ThreeRowManga(manga0, Modifier.weight(1f).padding(start = 2.dp), onClick)
        manga1?.let {
            ThreeRowManga(manga1, Modifier.weight(1f).padding(horizontal = 1.dp), onClick)
        } ?: DummyImage(Modifier.weight(1f).padding(horizontal = 1.dp))

        manga2?.let {
            ThreeRowManga(manga2, Modifier.weight(1f).padding(end = 2.dp), onClick)
        } ?: DummyImage(Modifier.weight(1f).padding(end = 2.dp))
    }
}

@Composable
private fun ThreeRowManga(manga0: UpdatedManga, modifier: Modifier = Modifier, onClick: (UpdatedManga) -> Unit = {}) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The thumbnail is placed first, so the badges added after it draw on top.
        MangaThumbnail(manga0.gridImageUrl, Modifier.align(Alignment.Center).clickable { onClick(manga0) })
        manga0.labelLeft?.let { LeftLabel(it, Modifier.padding(start = 1.dp).align(Alignment.TopStart)) }
        manga0.labelRight?.let {
            // The right badge is a fixed 28dp square inset 6dp from the top and end, which falls
            // inside the thumbnail's 4dp padding and 1dp frame.
            RightLabel(it, Modifier.padding(end = 6.dp, top = 6.dp).size(28.dp).align(Alignment.TopEnd))
        }
    }
}

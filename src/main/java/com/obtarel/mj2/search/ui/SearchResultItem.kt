/*
 * Renders one search result as a tappable row: a fixed-size thumbnail loaded asynchronously on the
 * left, and a column holding an optional "new" badge, a title clipped to two lines and, when debug
 * settings allow, the result's id and keyword. SearchResultItem composes the private pieces in
 * that order, and each piece reads only the SearchResult fields it is given.
 */
package com.obtarel.mj2.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.obtarel.mj.R
import com.obtarel.mj2.search.SearchResult
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import com.obtarel.mj2.util.LocalDebugSettings

@Composable
fun SearchResultItem(
    result: SearchResult,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click handler comes before the padding, so the whole padded row receives taps, not
        // just its content.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Thumbnail(result.thumbnailUrl)
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the text column the width left after the 54dp thumbnail and 8dp
            // spacer, so long titles wrap within the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The badge and its 4dp gap appear only for new results; otherwise the title sits
                // at the top of the column.
                if (result.isNew) {
                    NewLabel()
                    Spacer(Modifier.height(4.dp))
                }
                TitleLabel(result.title)
                // Read from a composition local, so changing debug settings recomposes this item
                // without the caller passing a flag.
                val debugSettings = LocalDebugSettings.current
                if (debugSettings.showDebugInfo) {
                    DebugLabel(result)
                }
            }
        }
    }
}

@Composable
private fun DebugLabel(result: SearchResult) {
    // Keyed on result, so the two-line text, e.g. "id:42\nkeyword:cat", is rebuilt only when a
    // different result arrives.
    val debugText = remember(result) {
        derivedStateOf {
            "id:${result.id}\nkeyword:${result.keyword}"
        }
    }
    Text(
        text = debugText.value,
        color = MjColors.secondaryRed,
        style = MjTypography.guppy,
    )
}

@Composable
private fun NewLabel() {
    Box(
        modifier = Modifier
            .background(Color.Red, RoundedCornerShape(2.dp))
            .padding(4.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Sizes are given in dp so the label ignores the user's font scale
        Text(
            text = stringResource(R.string.new_series),
            color = Color.White,
            fontSize = LocalDensity.current.run { 8.dp.toSp() },
            lineHeight = LocalDensity.current.run { 12.dp.toSp() },
            maxLines = 1,
        )
    }
}

@Composable
private fun Thumbnail(thumbnailUrl: String) {
    // The placeholder drawable shows until the image loads, then the image crossfades in; a null
    // contentDescription leaves the image without a spoken label.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(thumbnailUrl)
            .crossfade(true)
            .build(),
        modifier = Modifier
            .height(58.dp)
            .width(54.dp),
        contentDescription = null,
        placeholder = painterResource(R.drawable.grid_placeholder_2),
    )
}

@Composable
private fun TitleLabel(title: String) {
    // Titles longer than two lines end in an ellipsis; the colour is layered onto a copy of the
    // shared style.
    Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MjTypography.blowfish.copy(
            color = MjColors.grayscale09,
        ),
    )
}

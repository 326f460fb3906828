/*
 * Draws an 88dp tall, full-width, clickable footer bar, and a themed preview of it. The bar shows
 * an episode count label in the centre and a chevron at the right edge. The Box stacks the centred
 * label and the chevron row over each other, so both share the same bounds. Because the click
 * handler sits on the Box, a tap anywhere on the bar calls onClick.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import com.obtarel.mj2.theme.MjTheme

@Composable
internal fun EpisodeListFooter(count: Int, onClick: () -> Unit) {
    // The height and width are set before clickable, so the tap target covers the whole 88dp bar.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .height(88.dp)
            .fillMaxWidth()
            .clickable { onClick() }
            .background(MjColors.grayscale01)
    ) {
        // count is passed as the format argument of the label string, so the preview's 42 appears
        // in the text.
        Text(
            text = stringResource(id = R.string.episode_list_footer_label, count),
            style = MjTypography.orca.copy(color = MjColors.grayscale08, fontWeight = FontWeight.Bold)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted spacer takes the row's free width and pushes the chevron to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            // With contentDescription null, accessibility services treat the chevron as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.padding(12.dp),
            )
        }
    }
}

@Preview
@Composable
fun EpisodeListFooterPreview() {
    MjTheme {
        // The trailing empty lambda is the onClick argument, so tapping the preview does nothing.
        EpisodeListFooter(count = 42) {}
    }
}

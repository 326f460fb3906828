/*
 * Two badges: a fixed image, and a text chip that formats episodeCount into a string resource,
 * drawn in bold small type on an orange rounded background.
 */
package com.obtarel.mj2.home.featured.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/** 全話無料バッジ */
@Composable
fun AllEpisodesFreeBadge() {
    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(painter = painterResource(R.drawable.icon_all_free), contentDescription = null)
}

/** 「N話無料」バッジ */
@Composable
fun FreeEpisodeBadge(episodeCount: Int) {
    // Background comes before padding in the modifier chain, so the colour also fills the padded
    // area around the text.
    Text(
        text = stringResource(R.string.free_ep_count, episodeCount),
        modifier = Modifier
            .background(MjColors.secondaryOrange, RoundedCornerShape(2.dp))
            .padding(horizontal = 4.dp, vertical = 1.dp),
        color = MjColors.grayscale01,
        style = MjTypography.guppy.copy(fontWeight = FontWeight.Bold),
    )
}

/*
 * Draws the small status pills shown in episode list rows, each a fixed 48 by 24 dp box with
 * centred 11 sp text. Four of them fill the box with a solid colour and use white text from string
 * resources, while ReadAheadLabel draws only an outline and colours its text to match. None takes
 * parameters or holds state.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors

/**
 * CircleShape rounds each corner by half the shorter side, so on this 48 by 24 dp box the radius
 * is 12 dp and the ends are full semicircles; the background still spans the whole box because the
 * size modifiers after it set the measured size.
 */
@Composable
fun FreeLabel() {
    BoxWithConstraints(
        modifier = Modifier
            .background(MjColors.primaryMagazine, CircleShape)
            .width(48.dp)
            .height(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.episode_list_row_label_free),
            color = MjColors.whitePrimary,
            fontSize = 11.sp
        )
    }
}

@Composable
fun MovieLabel() {
    BoxWithConstraints(
        modifier = Modifier
            .background(MjColors.secondaryOrange, CircleShape)
            .width(48.dp)
            .height(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.episode_list_row_label_movie),
            color = MjColors.whitePrimary,
            fontSize = 11.sp
        )
    }
}

@Composable
fun CoinLabel() {
    BoxWithConstraints(
        modifier = Modifier
            .background(MjColors.secondaryGreen, CircleShape)
            .width(48.dp)
            .height(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.episode_list_row_label_coin),
            color = MjColors.whitePrimary,
            fontSize = 11.sp
        )
    }
}

@Composable
fun ReadAheadLabel() {
    // A 1 dp border in the magazine colour replaces the fill, so the inside stays transparent and
    // the text below takes that colour instead of white.
    BoxWithConstraints(
        modifier = Modifier
            .border(BorderStroke(1.dp, MjColors.primaryMagazine), CircleShape)
            .width(48.dp)
            .height(24.dp),
        contentAlignment = Alignment.Center
    ) {
        // This text is a literal, not read through stringResource as the other labels' text is.
        Text(
            text = "先読み",
            color = MjColors.primaryMagazine,
            fontSize = 11.sp
        )
    }
}

@Composable
fun WaitingLabel() {
    BoxWithConstraints(
        modifier = Modifier
            .background(MjColors.grayscale06, CircleShape)
            .width(48.dp)
            .height(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.episode_list_row_label_waiting),
            color = MjColors.whitePrimary,
            fontSize = 11.sp
        )
    }
}

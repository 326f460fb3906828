/*
 * Draws a short string as a small label in the guppy type style and secondary red, over a
 * 90%-opaque white box with 1dp rounded corners.
 */
package com.obtarel.mj2.home.featured.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

@Composable
fun DebugText(text: String, modifier: Modifier = Modifier) {
    // The background is applied before the padding in the chain, so the white box extends 2dp
    // beyond the text on every side.
    Text(
        text,
        modifier = modifier
            .background(
                Color.White.copy(alpha = 0.9f),
                RoundedCornerShape(1.dp)
            )
            .padding(2.dp),
        style = MjTypography.guppy,
        color = MjColors.secondaryRed
    )
}

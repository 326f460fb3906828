/*
 * Defines the app's text styles. All use the default font family at normal weight and differ only
 * in size, from 10 sp up to 20 sp.
 */
package com.obtarel.mj2.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the MJ app, named from the smallest to the largest. Callers copy them to change
 * weight or colour.
 */
object MjTypography {
    /**
     * Sizes are in sp, so every style scales with the user's font-size setting.
     */
    private fun style(size: Int) = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = size.sp,
    )

    val guppy = style(10)
    val clownfish = style(12)
    val blowfish = style(14)
    val tapirus = style(15)
    val sunfish = style(16)
    val orca = style(18)
    val whale = style(20)
}

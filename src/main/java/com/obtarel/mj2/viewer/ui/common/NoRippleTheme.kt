/*
 * Supplies a ripple theme with unspecified colour and zero alpha, so ripples stay invisible
 * wherever it applies.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.obtarel.mj2.viewer.ui.common

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Unspecified

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
}

/*
 * Holds the app's Compose colors as opaque ARGB constants in one object: brand and secondary
 * accents, a ten-step grayscale from white (01) to black (10), and one translucent variant.
 */
package com.obtarel.mj2.theme

import androidx.compose.ui.graphics.Color

/**
 * Custom colors for the MJ app.
 */
object MjColors {
    // Brand Colors
    val primaryMagazine = Color(0xFF379ABC)
    @Deprecated("Not defined in Design Kit") val primaryMagazineDark = Color(0xFF006C8C)
    val primaryIndies = Color(0xFFFC6084)  // Indies
    val secondaryRed = Color(0xFFFF2603)
    val secondaryOrange = Color(0xFFFF8C42)
    val secondaryYellow = Color(0xFFFFCD00)
    val secondaryGreen = Color(0xFF6ECE19)

    // Grayscale
    val grayscale01 = Color(0xFFFFFFFF)
    val grayscale02 = Color(0xFFFDFDFD)
    val grayscale03 = Color(0xFFF6F7F9)
    val grayscale04 = Color(0xFFE0E1E3)
    val grayscale05 = Color(0xFFD2D2D2)
    val grayscale06 = Color(0xFFB2B2B2)
    val grayscale07 = Color(0xFF919191)
    val grayscale08 = Color(0xFF3E4243)
    val grayscale09 = Color(0xFF1A1A1A)
    val grayscale10 = Color(0xFF000000)
    /**
     * Keeps grayscale04's RGB at 70% opacity, so it must stay below grayscale04, because object
     * properties initialize in declaration order.
     */
    val grayscale04_0d7 = grayscale04.copy(alpha = 0.7f)

    val whitePrimary = Color(0xFFFFFFFF)
}

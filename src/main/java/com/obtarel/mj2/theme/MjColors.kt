package com.obtarel.mj2.theme

import androidx.compose.ui.graphics.Color

/**
 * Custom colors for the MJ app.
 */
object MjColors {
    // Brand Colors
    val PrimaryMagazine = Color(0xFF379ABC)
    /**
     * Kept for existing callers; the deprecation warns new code off it.
     */
    @Deprecated("Not defined in Design Kit") val PrimaryMagazineDark = Color(0xFF006C8C)
    val PrimaryIndies = Color(0xFFFC6084)  // Indies
    val SecondaryRed = Color(0xFFFF2603)
    val SecondaryOrange = Color(0xFFFF8C42)
    val SecondaryYellow = Color(0xFFFFCD00)
    val SecondaryGreen = Color(0xFF6ECE19)

    // Grayscale
    val Grayscale01 = Color(0xFFFFFFFF)
    val Grayscale02 = Color(0xFFFDFDFD)
    val Grayscale03 = Color(0xFFF6F7F9)
    val Grayscale04 = Color(0xFFE0E1E3)
    val Grayscale05 = Color(0xFFD2D2D2)
    val Grayscale06 = Color(0xFFB2B2B2)
    val Grayscale07 = Color(0xFF919191)
    val Grayscale08 = Color(0xFF3E4243)
    val Grayscale09 = Color(0xFF1A1A1A)
    val Grayscale10 = Color(0xFF000000)
}

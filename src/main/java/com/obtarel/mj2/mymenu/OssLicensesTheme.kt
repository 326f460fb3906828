/*
 * Colour scheme and typography for the open source licenses screen: primary and every surface and
 * container role share one magazine colour with grayscale content colours.
 */
package com.obtarel.mj2.mymenu

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.text.font.FontWeight
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * Roles not listed here keep the lightColorScheme defaults.
 */
val OssLicensesColorScheme = lightColorScheme(
    primary = MjColors.primaryMagazine,
    onPrimary = MjColors.grayscale01,
    surface = MjColors.primaryMagazine,
    onSurface = MjColors.grayscale01,
    surfaceContainer = MjColors.primaryMagazine,
    surfaceContainerLow = MjColors.primaryMagazine,
    surfaceContainerLowest = MjColors.primaryMagazine,
    surfaceContainerHigh = MjColors.primaryMagazine,
    surfaceContainerHighest = MjColors.primaryMagazine,
    background = MjColors.grayscale01,
    onBackground = MjColors.grayscale09,
)

/**
 * Only titleLarge is overridden, reusing the whale style at medium weight; other styles keep
 * Material 3 defaults.
 */
val OssLicensesTypography = Typography(
    titleLarge = MjTypography.whale.copy(fontWeight = FontWeight.Medium), // ヘッダータイトル
)

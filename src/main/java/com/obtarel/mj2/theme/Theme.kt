/*
 * Wraps screen content in a Material theme after publishing loggers and debug settings as
 * composition locals, so any composable inside can read them without passing them down as
 * parameters. The locals are provided outside MaterialTheme, so they reach all the themed content.
 */
package com.obtarel.mj2.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.obtarel.mj.common.logs.FirebaseLogger
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.models.DebugSettings
import com.obtarel.mj2.logs.kpi.DummyLogger
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.LocalKpiLogger
import com.obtarel.mj2.util.LocalDebugSettings
import com.obtarel.mj2.viewer.ui.common.DummyFirebaseLogger
import com.obtarel.mj2.viewer.ui.common.DummyReproLogger
import com.obtarel.mj2.viewer.ui.common.LocalFirebaseLogger
import com.obtarel.mj2.viewer.ui.common.LocalReproLogger

/**
 * Only a light palette exists; primary and secondary share one color, and primaryVariant uses its
 * darker shade.
 */
private val LightColorPalette = lightColors(
    primary = MjColors.primaryMagazine,
    primaryVariant = MjColors.primaryMagazineDark,
    secondary = MjColors.primaryMagazine,
    background = MjColors.grayscale02,
)

/**
 * Defaults are dummy loggers and default debug settings, so previews and tests can call this
 * without real services.
 */
@Composable
fun MjTheme(
    kpiLogger: KpiLogger = DummyLogger,
    reproLogger: ReproLogger = DummyReproLogger,
    firebaseLogger: FirebaseLogger = DummyFirebaseLogger,
    debugSettings: DebugSettings = DebugSettings(),
    content: @Composable () -> Unit
) {
    // Each argument, or its default, becomes the current value of its local for everything
    // composed in this block, and nested providers can override it.
    CompositionLocalProvider(
        LocalKpiLogger provides kpiLogger,
        LocalReproLogger provides reproLogger,
        LocalFirebaseLogger provides firebaseLogger,
        LocalDebugSettings provides debugSettings,
    ) {
        // Colors always come from the light palette whatever the system setting, and typography is
        // the value defined in Type.kt.
        MaterialTheme(
            colors = LightColorPalette,
            typography = typography,
            shapes = Shapes,
            content = content
        )
    }
}

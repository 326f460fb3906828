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
 * Only a light palette is defined, so the theme never follows the system dark mode. Secondary
 * reuses the primary colour, so accent widgets match primary ones.
 */
private val LightColorPalette = lightColors(
    primary = MjColors.primaryMagazine,
    primaryVariant = MjColors.primaryMagazineDark,
    secondary = MjColors.primaryMagazine,
    background = MjColors.grayscale02,
)

/**
 * Defaults are dummy loggers and default debug settings, so previews and tests can call this
 * without real services. Passing null is allowed and is provided as null, so readers of these
 * locals must handle null.
 */
@Composable
fun MjTheme(
    logger: KpiLogger? = DummyLogger,
    reproLogger: ReproLogger? = DummyReproLogger,
    firebaseLogger: FirebaseLogger? = DummyFirebaseLogger,
    settings: DebugSettings? = DebugSettings(),
    content: @Composable () -> Unit
) {
    // Locals are provided outside MaterialTheme, so they are visible everywhere in content.
    CompositionLocalProvider(
        LocalKpiLogger provides logger,
        LocalReproLogger provides reproLogger,
        LocalFirebaseLogger provides firebaseLogger,
        LocalDebugSettings provides settings,
    ) {
        MaterialTheme(
            colors = LightColorPalette,
            typography = typography,
            shapes = shapes,
            content = content
        )
    }
}

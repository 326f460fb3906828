/*
 * Picks the Material colour scheme and typography for the licence screens, then runs the given
 * content inside them through the lambda built from zzba. A value from zzaw wins whenever it is
 * non-null; otherwise the choice falls back to dynamic or default Material values. Nothing is
 * cached here, so each call of zzb asks zzaw again.
 */
package com.google.android.gms.oss.licenses.v2

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.platform.LocalContext

/**
 * OssLicensesTheme: the colour schemes and typography set through OssLicensesMenuActivity.setTheme,
 * else the dynamic (API 31+) or default Material schemes.
 */
object zzbb {
    const val zza = 0

    @JvmStatic
    @Composable
    fun zzb(darkTheme: Boolean = isSystemInDarkTheme(), dynamicColor: Boolean = true, content: @Composable () -> Unit) {
        val context = LocalContext.current
        // The zzaw scheme matching darkTheme comes first, and dynamic colours need both
        // dynamicColor and API 31 or later. Example: darkTheme true, dynamicColor true and
        // zzaw.zza() null give darkColorScheme() on API 30, but dynamicDarkColorScheme(context) on
        // API 33.
        val colorScheme = (if (darkTheme) zzaw.zza() else zzaw.zzb()) ?: when {
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            darkTheme -> darkColorScheme()
            else -> lightColorScheme()
        }
        val typography = zzaw.zzc() ?: Typography()
        // Wraps zzba with the chosen scheme, typography and content as a remembered composable
        // lambda, then invokes it at once with the current composer.
        rememberComposableLambda(1848582952, true, zzba(colorScheme, typography, (content as Any) as Function2<*, *, *>))
            .invoke(currentComposer, 0)
    }
}

/*
 * Wraps content in a Material 3 theme. When the composer invokes this lambda, it applies the
 * stored color scheme and typography around the stored content lambda, unless Compose can skip the
 * call.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class zzba implements Function2 {
    private final Function2 zzc;
    private final ColorScheme zza;
    private final Typography zzb;

    public zzba(ColorScheme colorScheme, Typography typography, Function2 function2) {
        this.zzc = function2;
        this.zza = colorScheme;
        this.zzb = typography;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        int intValue = ((Number) composer2).intValue();
        Composer composer3 = (Composer) composer;
        // Reading the field makes sure zzbb is initialized.
        int ignored = zzbb.zza;
        // The call may be skipped only when the low two bits of the changed flags equal 2 and the
        // composer is skipping. In every other case MaterialTheme runs again.
        if ((intValue & 3) != 2 || !composer3.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1848582952, intValue, -1, "com.google.android.gms.oss.licenses.v2.OssLicensesTheme.<anonymous> (OssLicensesTheme.kt:109)");
            }
            // Passing null as the second argument leaves shapes at MaterialTheme's default, so
            // only colors, typography and content come from this lambda.
            MaterialThemeKt.MaterialTheme(this.zza, null, this.zzb, this.zzc, composer3, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

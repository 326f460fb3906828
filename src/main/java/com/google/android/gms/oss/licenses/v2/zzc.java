/*
 * Draws the back-arrow icon used as the navigation icon of the license list's top bar. zzd wraps
 * this singleton in a composable lambda, and zzw places that lambda inside an icon button.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class zzc implements Function2 {

    public static final zzc zza = new zzc();

    private zzc() {
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        int intValue = ((Number) composer2).intValue();
        Composer composer3 = (Composer) composer;
        // Reading the field makes sure zzd is initialized.
        int ignored = zzd.zza;
        // shouldExecute is given two values: whether anything changed, taken from the low two bits
        // of the flags, and bit 0, which forces a run. When it returns false, the whole group is
        // skipped.
        if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1786896358, intValue, -1, "com.google.android.gms.oss.licenses.v2.ComposableSingletons$LicenseListScreenKt.lambda$1786896358.<anonymous> (LicenseListScreen.kt:68)");
            }
            // The content description is read from a string resource through the composer, so
            // screen readers announce the button. Modifier and tint stay at Icon's defaults.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(com.google.android.gms.oss.licenses.R.string.back_button_content_description, composer3, 0), null, 0L, composer3, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws the back-arrow icon as a stateless composable lambda, shared through the single instance
 * in the static field. It labels the icon with the back-button content-description string
 * resource. When Compose says the work can be skipped, it jumps to the end of its group instead of
 * drawing.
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

final class zza implements Function2 {
    public static final zza zza = new zza();

    private zza() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        int index = zzb.zza_2;
        // The body runs unless the low two bits of the flags equal 2; for example, flags 2 mean
        // unchanged input, so the composer may skip, while flags 3 also set the lowest bit and
        // force the icon to be drawn again.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1776608877, intValue, -1, "com.google.android.gms.oss.licenses.v2.ComposableSingletons$LicenseDetailScreenKt.lambda$-1776608877.<anonymous> (LicenseDetailScreen.kt:78)");
            }
            // Back arrow icon of the license detail screen
            IconKt.Icon_ww6aTOc_2(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(com.google.android.gms.oss.licenses.R.string.back_button_content_description, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds the top app bar of the license detail screen. The title slot is a remembered zzk for the
 * captured license, and the navigation slot is a remembered zzl holding the back callback.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class zzm implements Function2 {
    private final com.google.android.gms.internal.oss_licenses.zzv zza;
    private final Function0 zzb;

    public zzm(com.google.android.gms.internal.oss_licenses.zzv license, Function0 function0) {
        this.zza = license;
        this.zzb = function0;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        int intValue = ((Number) composer2).intValue();
        Composer composer3 = (Composer) composer;
        // The bar is built only when shouldExecute reports changed input or a forced run.
        // Otherwise the group is skipped and the previous bar stays.
        if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2027192017, intValue, -1, "com.google.android.gms.oss.licenses.v2.LicenseDetailScreen.<anonymous> (LicenseDetailScreen.kt:71)");
            }
            com.google.android.gms.internal.oss_licenses.zzv license = this.zza;
            Function0 function0 = this.zzb;
            // rememberComposableLambda keeps each slot lambda across recompositions under its own
            // key, so the title and back button are not rebuilt as new lambdas every time. Only
            // the title and navigation icon are supplied; the remaining arguments are null or zero
            // and are left to TopAppBar defaults.
            AppBarKt.TopAppBar_gNPyAyM((Function2) ComposableLambdaKt.rememberComposableLambda(2104559859, true, new zzk(license), composer3, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(23976181, true, new zzl(function0), composer3, 54), null, 0.0f, null, null, null, null, composer3, 390, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

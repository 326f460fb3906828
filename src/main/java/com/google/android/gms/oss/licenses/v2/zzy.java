/*
 * Builds the top app bar of the license list screen. The title slot is a remembered zzv for the
 * captured string, and the navigation slot is a remembered zzw that turns the back callback into
 * an icon button.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class zzy implements Function2 {
    private final Function0 zzb;
    private final String zza;

    public zzy(String str, Function0 function0) {
        this.zza = str;
        this.zzb = function0;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        int intValue = ((Number) composer2).intValue();
        Composer composer3 = (Composer) composer;
        // The bar is composed only when shouldExecute reports a change in the low two flag bits or
        // a run forced by bit 0. Otherwise the group is skipped.
        if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(911352778, intValue, -1, "com.google.android.gms.oss.licenses.v2.LicenseListScreen.<anonymous> (LicenseListScreen.kt:61)");
            }
            String str = this.zza;
            Function0 function0 = this.zzb;
            // Both slot lambdas go through rememberComposableLambda with their own keys, so they
            // survive recompositions rather than being rebuilt. The other TopAppBar arguments are
            // null or zero and fall back to defaults.
            AppBarKt.TopAppBar_gNPyAyM((Function2) ComposableLambdaKt.rememberComposableLambda(1620876422, true, new zzv(str), composer3, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-453144380, true, new zzw(function0), composer3, 54), null, 0.0f, null, null, null, null, composer3, 390, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

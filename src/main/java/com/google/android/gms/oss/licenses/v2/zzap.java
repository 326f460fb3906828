/*
 * Composable content for the detail destination of the licenses nav graph. It reads the index from
 * the key and passes it, the model and a back callback to zzn.zza. The back callback hands the
 * shared list to zzav.zzc and is remembered once.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

final class zzap implements Function3 {
    private final zzbk zza;
    private final SnapshotStateList zzb;

    public zzap(zzbk model, SnapshotStateList items) {
        this.zza = model;
        this.zzb = items;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        zze licenseDetailKey = (zze) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        licenseDetailKey.getClass();
        // Record whether the key argument changed when the caller did not say
        if ((intValue & 6) == 0) {
            // Bit 4 marks the key as changed and bit 2 as unchanged, so later checks can trust the
            // flags.
            intValue |= composer.changed(licenseDetailKey) ? 4 : 2;
        }
        // Skipping needs bits 16 and 2; for example, passed flags 16 with an unchanged key give 18
        // and may skip, while a changed key gives 20, and 20 & 19 is 16, so the body runs again.
        if ((intValue & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-88863884, intValue, -1, "com.google.android.gms.oss.licenses.v2.OssLicensesNavGraph.<anonymous>.<anonymous> (OssLicensesNavGraph.kt:70)");
            }
            int index = licenseDetailKey.zza();
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                SnapshotStateList items = this.zzb;
                Function0 onBack = () -> zzav.zzc(items);
                composer.updateRememberedValue(onBack);
                rememberedValue = onBack;
            }
            Function0 function0 = (Function0) rememberedValue;
            zzn.zza(index, this.zza, function0, composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

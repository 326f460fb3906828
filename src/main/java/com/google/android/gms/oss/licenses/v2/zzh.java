/*
 * Restart lambda that calls zzn.zza again with the index, screen state and callback it captured,
 * so Compose can recompose that call on its own.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class zzh implements Function2 {
    private final int zzd;
    private final zzbk zzb;
    private final Function0 zzc;
    private final int zza;

    public zzh(int i, zzbk licenseScreenState, Function0 function0, int i2) {
        this.zza = i;
        this.zzb = licenseScreenState;
        this.zzc = function0;
        this.zzd = i2;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        // Setting bit 0 of the stored flags forces the restarted call to run instead of being
        // skipped.
        zzn.zza(this.zza, this.zzb, this.zzc, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.zzd | 1), 0);
        return Unit.INSTANCE;
    }
}

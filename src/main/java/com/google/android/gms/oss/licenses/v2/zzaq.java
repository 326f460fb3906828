/*
 * Restart lambda that calls zzav.zza again with the stored model, title and back flag when Compose
 * recomposes that scope.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class zzaq implements Function2 {
    private final int zzd;
    private final boolean zzc;
    private final String zzb;
    private final zzbk zza;

    public zzaq(zzbk model, String title, boolean showBack, int changedFlags) {
        this.zza = model;
        this.zzb = title;
        this.zzc = showBack;
        this.zzd = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        zzbk licenseScreenState = this.zza;
        String str = this.zzb;
        boolean z = this.zzc;
        // ORing 1 sets the lowest flag bit, the same bit tested by intValue & 1 in zza.java,
        // before the flags are adjusted for the restart.
        zzav.zza(licenseScreenState, str, z, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.zzd | 1), 1);
        return Unit.INSTANCE;
    }
}

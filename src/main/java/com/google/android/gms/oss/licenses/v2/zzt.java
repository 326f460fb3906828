/*
 * Restart lambda that calls zzz.zza again with the captured screen state, string, two callbacks
 * and flag when Compose recomposes that scope. Each field keeps one argument of the call being
 * restarted.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class zzt implements Function2 {
    private final zzbk zza;
    private final String zzb;
    private final Function0 zzc;
    private final boolean zze;
    private final int zzf;
    private final Function1 zzd;

    public zzt(zzbk licenseScreenState, String str, Function0 function0, Function1 function1, boolean z, int i) {
        this.zza = licenseScreenState;
        this.zzb = str;
        this.zzc = function0;
        this.zzd = function1;
        this.zze = z;
        this.zzf = i;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        // The captured flags get bit 0 set to force the rerun, and updateChangedFlags adjusts them
        // for a restart. The final 0 marks no argument as defaulted.
        zzz.zza(this.zza, this.zzb, this.zzc, this.zzd, this.zze, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.zzf | 1), 0);
        return Unit.INSTANCE;
    }
}

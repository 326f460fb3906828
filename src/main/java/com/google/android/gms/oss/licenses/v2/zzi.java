/*
 * Restart lambda that calls zzn.zzb again with the captured string and modifier whenever Compose
 * recomposes that scope.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class zzi implements Function2 {
    private final String zza;
    private final int zzc;
    private final Modifier zzb;

    public zzi(String str, Modifier modifier, int i) {
        this.zza = str;
        this.zzb = modifier;
        this.zzc = i;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        // Bit 0 forces the rerun. The trailing 0 marks no argument as defaulted, so the captured
        // modifier is used as given.
        zzn.zzb(this.zza, this.zzb, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.zzc | 1), 0);
        return Unit.INSTANCE;
    }
}

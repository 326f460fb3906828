/*
 * Restart lambda that calls zzbb.zzb again with the stored dark-theme flag, dynamic-color flag and
 * content when Compose recomposes that scope.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class zzax implements Function2 {
    private final int zzd;
    private final boolean zza;
    private final boolean zzb;
    private final Function2 zzc;

    public zzax(boolean darkTheme, boolean dynamicColor, Function2 content, int changedFlags) {
        this.zza = darkTheme;
        this.zzb = dynamicColor;
        this.zzc = content;
        this.zzd = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        boolean z = this.zza;
        boolean z2 = this.zzb;
        Function2 function2 = this.zzc;
        int i = zzbb.zza;
        // ORing 1 sets the lowest flag bit before the stored flags are adjusted; the argument 3 is
        // passed through unchanged.
        zzbb.zzb(z, z2, function2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.zzd | 1), 3);
        return Unit.INSTANCE;
    }
}

/*
 * Holds two color schemes and a typography in static fields, shared across the process and null
 * until set. The pairs are zza() with zzd, zzb() with zze, and zzc() with zzf; each getter reads
 * the field that its partner setter writes.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class zzaw {
    @Nullable
    private static ColorScheme zza;
    @Nullable
    private static ColorScheme zzb;
    @Nullable
    private static Typography zzc;

    @Nullable
    public static final ColorScheme zza() {
        return zzb;
    }

    @Nullable
    public static final ColorScheme zzb() {
        return zza;
    }

    @Nullable
    public static final Typography zzc() {
        return zzc;
    }

    public static final void zzd(@Nullable ColorScheme colorScheme) {
        zzaw.zzb = colorScheme;
    }

    public static final void zze(@Nullable ColorScheme colorScheme) {
        zzaw.zza = colorScheme;
    }

    public static final void zzf(@Nullable Typography typography) {
        zzaw.zzc = typography;
    }
}

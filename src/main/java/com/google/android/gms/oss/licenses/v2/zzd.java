/*
 * Builds once, in its static initializer, the composable lambda around zzc's back-arrow icon, and
 * returns that same instance from zza() for zzw's icon button.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class zzd {
    public static final int zza;

    @NotNull
    private static final Function2 zzb;

    static {
        zza = 0;
        zzb = ComposableLambdaKt.composableLambdaInstance(1786896358, false, zzc.zza);
    }

    @NotNull
    public static final Function2 zza() {
        return zzb;
    }
}

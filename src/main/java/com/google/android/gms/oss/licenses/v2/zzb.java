/*
 * Holds one composable lambda, built once in the static initializer from zza.zza under a fixed
 * key, and returns that same instance from zza() to every caller.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class zzb {
    public static final int zza_2;

    @NotNull
    private static final Function2 zzb;

    static {
        zza_2 = 0;
        zzb = ComposableLambdaKt.composableLambdaInstance(-1776608877, false, zza.zza);
    }

    @NotNull
    public static final Function2 zza() {
        return zzb;
    }
}

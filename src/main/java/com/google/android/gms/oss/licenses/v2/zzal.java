/*
 * Wraps a map in a one-argument function that ignores its argument and returns that same map.
 */
package com.google.android.gms.oss.licenses.v2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class zzal implements Function1 {

    public final Map zza;

    public zzal(Map map) {
        this.zza = map;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return this.zza;
    }
}

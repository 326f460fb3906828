/*
 * Throws, whenever invoked, an IllegalStateException saying that no Typography was provided.
 */
package com.google.android.gms.oss.licenses.v2;

import kotlin.jvm.functions.Function0;

final class zzaz implements Function0 {
    public static final zzaz zza = new zzaz();

    private zzaz() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = zzbb.zza;
        throw new IllegalStateException("No Typography provided!");
    }
}

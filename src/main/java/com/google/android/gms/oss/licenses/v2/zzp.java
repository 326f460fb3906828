/*
 * Binds an index to a one-argument callback so it can run later with no arguments. For example,
 * with zzb equal to 3, invoke() calls zza with Integer 3.
 */
package com.google.android.gms.oss.licenses.v2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class zzp implements Function0 {
    public final Function1 zza;
    public final int zzb;

    public zzp(Function1 function1, int i) {
        this.zza = function1;
        this.zzb = i;
    }

    @Override
    public final Object invoke() {
        this.zza.invoke(Integer.valueOf(this.zzb));
        return Unit.INSTANCE;
    }
}

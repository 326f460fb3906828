/*
 * Adapter that runs the wrapped callback and returns Unit. zzl remembers one of these for each
 * callback.
 */
package com.google.android.gms.oss.licenses.v2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class zzj implements Function0 {
    private final Function0 zza;

    public zzj(Function0 function0) {
        this.zza = function0;
    }

    @Override
    public final Object invoke() {
        this.zza.invoke();
        return Unit.INSTANCE;
    }
}

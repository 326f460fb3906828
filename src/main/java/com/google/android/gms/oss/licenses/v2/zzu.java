/*
 * Adapter that runs the wrapped callback and returns Unit. zzw remembers one of these for the list
 * screen's back button.
 */
package com.google.android.gms.oss.licenses.v2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class zzu implements Function0 {
    private final Function0 zza;

    public zzu(Function0 function0) {
        this.zza = function0;
    }

    @Override
    public final Object invoke() {
        this.zza.invoke();
        return Unit.INSTANCE;
    }
}

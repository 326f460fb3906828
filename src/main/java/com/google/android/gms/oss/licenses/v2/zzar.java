/*
 * Finishes the captured Activity when called; a null Activity makes the call do nothing.
 */
package com.google.android.gms.oss.licenses.v2;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class zzar implements Function0 {
    private final Activity zza;
    public zzar(Activity activity) {
        this.zza = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Activity activity = this.zza;
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Applies a stored long value to a semantics receiver by handing both to zzq.zza.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class zzae implements Function1 {

    private final long zza;

    public zzae(long value) {
        this.zza = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        OssLicensesMenuActivity.Companion companion = OssLicensesMenuActivity.Companion;
        // The getClass call fails fast with a NullPointerException if the receiver is null.
        semanticsPropertyReceiver.getClass();
        com.google.android.gms.internal.oss_licenses.zzq.zza(semanticsPropertyReceiver, this.zza);
        return Unit.INSTANCE;
    }
}

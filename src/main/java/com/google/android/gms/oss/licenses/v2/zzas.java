/*
 * Opens a license detail by appending a zze built from the given index to the shared state list.
 * Each call appends, so repeating an index adds another entry.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class zzas implements Function1 {
    private final SnapshotStateList zza;

    public zzas(SnapshotStateList items) {
        this.zza = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        zze licenseDetailKey = new zze(intValue);
        this.zza.add(licenseDetailKey);
        return Unit.INSTANCE;
    }
}

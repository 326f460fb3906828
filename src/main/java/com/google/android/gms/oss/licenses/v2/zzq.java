package com.google.android.gms.oss.licenses.v2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class zzq implements Function1 {
    public final List zza;

    public zzq(List list) {
        this.zza = list;
    }

    // Looks up the item at the given index; items carry no content type.
    @Override
    public final Object invoke(Object o) {
        int index = ((Number) o).intValue();
        // The index must be in range for the list, or get throws; null means every row shares one
        // content type.
        zza.get(index);
        return null;
    }
}

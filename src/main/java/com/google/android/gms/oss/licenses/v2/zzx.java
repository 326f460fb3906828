/*
 * Fills the license list's lazy column from a loaded state. It reads the list of items, then
 * registers one item per entry, each drawn by a zzr given the list, the click callback and the
 * state.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

final class zzx implements Function1 {
    private final Function1 zzb;
    private final zzbf zza;

    public zzx(zzbd loadedState, Function1 function1) {
        this.zza = loadedState;
        this.zzb = function1;
    }

    @Override
    public final Object invoke(Object lazyListScope) {
        LazyListScope lazyListScope2 = (LazyListScope) lazyListScope;
        zzbf licenseUiState = this.zza;
        // The constructor accepts only zzbd, so this cast back from zzbf always holds.
        List items = ((zzbd) licenseUiState).zza();
        int size = items.size();
        zzq itemContentType = new zzq(items);
        // No key function is given, so items are keyed by position, and an empty list registers
        // zero items. zzq is the content-type lookup.
        lazyListScope2.items(size, null, itemContentType, (Function4) ComposableLambdaKt.composableLambdaInstance(2039820996, true, new zzr(items, this.zzb, licenseUiState)));
        return Unit.INSTANCE;
    }
}

/*
 * Draws one row of the licences list for a given index. It takes that item's name from the list it
 * was built with and passes it to zzz.zzb, along with a zzp built from the click callback and that
 * index.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Row content of the licences list (item scope, index): the library's name, opening its licence
 * on click.
 */
final class zzr implements Function4 {
    private final List zza;
    private final Function1 zzb;

    public zzr(List items, Function1 onClick, zzbf state) {
        this.zza = items;
        this.zzb = onClick;
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object index, Object composer, Object changed) {
        // The index arrives boxed, like every argument of this raw invoke; an index past the end
        // of zza makes List.get throw IndexOutOfBoundsException.
        int i = ((Integer) index).intValue();
        zzz.zzb(((com.google.android.gms.internal.oss_licenses.zzv) this.zza.get(i)).getZza(), new zzp(this.zzb, i), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

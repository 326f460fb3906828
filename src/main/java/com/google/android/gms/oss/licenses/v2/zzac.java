/*
 * Builds one-entry maps that mark content as the detail pane or the list pane of a list-detail
 * scene, with each key mapped to TRUE.
 */
package com.google.android.gms.oss.licenses.v2;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class zzac {
    @NotNull
    public static final Map zza() {
        return MapsKt.mapOf(TuplesKt.to("ListDetailScene-Detail", Boolean.TRUE));
    }

    @NotNull
    public static final Map zzb() {
        return MapsKt.mapOf(TuplesKt.to("ListDetailScene-List", Boolean.TRUE));
    }
}

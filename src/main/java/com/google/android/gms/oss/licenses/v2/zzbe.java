/*
 * Singleton member of the zzbf state type that represents the loading state, with a fixed hash
 * code and the text "Loading".
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class zzbe implements zzbf {

    @NotNull
    public static final zzbe zza = new zzbe();

    private zzbe() {
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Any zzbe counts as equal, although the private constructor leaves zza as the usual only
        // instance.
        if (this != other && !(other instanceof zzbe)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -993319161;
    }

    @Override
    @NotNull
    public final String toString() {
        return "Loading";
    }
}

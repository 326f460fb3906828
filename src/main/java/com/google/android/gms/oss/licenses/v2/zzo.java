/*
 * Navigation key for the license list destination: one shared, stateless instance reached through
 * zza.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.navigation3.runtime.NavKey;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class zzo implements NavKey {
    @NotNull
    public static final zzo zza = new zzo();

    private zzo() {
    }
}

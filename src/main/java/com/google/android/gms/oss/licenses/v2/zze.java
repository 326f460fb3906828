/*
 * Navigation key for a license detail destination, identified only by an int index. Equality and
 * hashing use just that index, so keys built for the same index compare equal.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.navigation3.runtime.NavKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class zze implements NavKey {
    private final int zza;

    public zze(int i) {
        this.zza = i;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof zze)) {
            return false;
        }
        return this.zza == ((zze) other).zza;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.zza);
    }

    @Override
    @NotNull
    public final String toString() {
        int i = this.zza;
        int length = String.valueOf(i).length();
        // The capacity is the digit count of the index plus 24, which covers the 23-character
        // prefix and the closing parenthesis. For index 7 that gives 25, exactly the length of
        // "LicenseDetailKey(index=7)".
        StringBuilder sb = new StringBuilder(length + 24);
        sb.append("LicenseDetailKey(index=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }

    public final int zza() {
        return zza;
    }
}

/*
 * Indexes list.size() minus fromEnd, so m(2, [a, b, c]) reads index 1, b; fromEnd 0 reads past the
 * end and throws.
 */
package androidx.core.os;

import java.util.List;

/**
 * List helper outlined by the shrinker: the element {@code fromEnd} places from the end, so
 * {@code m(1, list)} is the last element.
 */
public final class ParcelCompat$$ExternalSyntheticOutline0 {
    private ParcelCompat$$ExternalSyntheticOutline0() {
    }

    public static Object m(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }
}

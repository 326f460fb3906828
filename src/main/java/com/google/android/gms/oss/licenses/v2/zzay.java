/*
 * Throws, whenever invoked, an IllegalStateException saying that no ColorScheme was provided and
 * that content must be wrapped in OssLicensesTheme.
 */
package com.google.android.gms.oss.licenses.v2;

import kotlin.jvm.functions.Function0;

final class zzay implements Function0 {
    public static final zzay zza = new zzay();

    private zzay() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = zzbb.zza;
        throw new IllegalStateException("No ColorScheme provided! Ensure your content is wrapped in OssLicensesTheme.");
    }
}

/*
 * Composable content for the list destination of the licenses nav graph. It passes the model and
 * title to zzz.zza, together with a finish-activity callback and a callback that pushes a detail
 * key onto the shared back-stack list. Both callbacks are kept with remember slots, so later
 * recompositions reuse the same instances.
 */
package com.google.android.gms.oss.licenses.v2;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

final class zzao implements Function3 {
    private final Activity zzc;
    private final boolean zzd;
    private final zzbk zza;
    private final SnapshotStateList zze;
    private final String zzb;

    public zzao(zzbk model, String title, Activity activity, boolean showBack, SnapshotStateList items) {
        this.zza = model;
        this.zzb = title;
        this.zzc = activity;
        this.zzd = showBack;
        this.zze = items;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        zzo licenseListKey = (zzo) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        licenseListKey.getClass();
        // The body is skipped only when the flags masked with 17 equal 16 and the composer is
        // skipping; for example, flags 16 while skipping lead to skipToGroupEnd.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1354652440, intValue, -1, "com.google.android.gms.oss.licenses.v2.OssLicensesNavGraph.<anonymous>.<anonymous> (OssLicensesNavGraph.kt:59)");
            }
            Activity activity = this.zzc;
            boolean changedInstance = composer.changedInstance(activity);
            // The two remember slots are read in a fixed order on every run, so their order must
            // not change, or each read would get the other slot's value.
            Object rememberedValue = composer.rememberedValue();
            // A new finish callback is made when the Activity instance differs from the one seen
            // last time, so a stale Activity is never finished.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new zzar(activity);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 finishActivity = (Function0) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            // The open-detail callback is created only once, so it keeps the list captured at
            // first composition.
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new zzas(this.zze);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 openDetail = (Function1) rememberedValue2;
            zzz.zza(this.zza, this.zzb, finishActivity, openDetail, this.zzd, composer, 3072, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

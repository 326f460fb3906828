/*
 * Draws the back button in the license detail top bar. The stored callback is wrapped in a
 * remembered zzj, guarded by dropUnlessResumed and bound to a test-tagged IconButton whose content
 * is zzb's icon lambda.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.lifecycle.compose.DropUnlessLifecycleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class zzl implements Function2 {
    private final Function0 zza;

    public zzl(Function0 function0) {
        this.zza = function0;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        int intValue = ((Number) composer2).intValue();
        Composer composer3 = (Composer) composer;
        // The button is rebuilt only when shouldExecute reports changed input or a forced run.
        // Otherwise the group is skipped.
        if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(23976181, intValue, -1, "com.google.android.gms.oss.licenses.v2.LicenseDetailScreen.<anonymous>.<anonymous> (LicenseDetailScreen.kt:74)");
            }
            Function0 function0 = this.zza;
            boolean changed = composer3.changed(function0);
            Object rememberedValue = composer3.rememberedValue();
            // A new zzj is built only when the callback changed or nothing is remembered yet, so
            // recompositions with the same callback reuse one wrapper.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new zzj(function0);
                composer3.updateRememberedValue(rememberedValue);
            }
            // dropUnlessResumed ignores clicks while the lifecycle is not resumed, so a click
            // during a screen transition does nothing. The test tag lets UI tests find this
            // button.
            IconButtonKt.IconButton(DropUnlessLifecycleKt.dropUnlessResumed(null, (Function0) rememberedValue, composer3, 0, 1), TestTagKt.testTag(Modifier.Companion, "LicenseDetailNavigationIcon"), false, null, null, null, zzb.zza(), composer3, 1572912, 60);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

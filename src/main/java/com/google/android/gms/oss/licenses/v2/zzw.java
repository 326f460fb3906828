/*
 * Draws the back button in the license list top bar. The stored callback is wrapped in a
 * remembered zzu, passed through dropUnlessResumed and attached to a test-tagged IconButton that
 * shows zzd's arrow icon.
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

final class zzw implements Function2 {
    private final Function0 zza;

    public zzw(Function0 function0) {
        this.zza = function0;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        int intValue = ((Number) composer2).intValue();
        Composer composer3 = (Composer) composer;
        // Work happens only when shouldExecute sees changed input or bit 0 forcing a run.
        // Otherwise skipToGroupEnd keeps the previous button.
        if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-453144380, intValue, -1, "com.google.android.gms.oss.licenses.v2.LicenseListScreen.<anonymous>.<anonymous> (LicenseListScreen.kt:64)");
            }
            Function0 function0 = this.zza;
            boolean changed = composer3.changed(function0);
            Object rememberedValue = composer3.rememberedValue();
            // The wrapper is replaced only when the callback changed or the slot is still empty on
            // first composition. With the same callback, every recomposition hands IconButton the
            // same zzu.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new zzu(function0);
                composer3.updateRememberedValue(rememberedValue);
            }
            // Clicks are dropped unless the lifecycle is resumed, so a press during a transition
            // does nothing. The tag "LicenseListNavigationIcon" lets UI tests locate the button.
            IconButtonKt.IconButton(DropUnlessLifecycleKt.dropUnlessResumed(null, (Function0) rememberedValue, composer3, 0, 1), TestTagKt.testTag(Modifier.Companion, "LicenseListNavigationIcon"), false, null, null, null, zzd.zza(), composer3, 1572912, 60);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * One listener class serves several screens. The int given to the constructor picks the target of
 * each call, and the Object is the value handed to that target. As a window-insets listener, 0
 * goes to WebViewActivity, 1 to AdsSettingsActivity, 2 to ComicsCleanerActivity, 7 to
 * ComicsViewerActivity and any other number to SettingsActivity. As a Func1, 3, 4 and 5 go to
 * ComicsCleanerActivity-related methods, and any other number goes to a
 * ComicsCleanerActivity$DCAdapter$delete$dialog$1 method.
 */
package com.obtarel.mj;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import rx.functions.Func1;

public final /* synthetic */ class WebViewActivity$$ExternalSyntheticLambda0 implements OnApplyWindowInsetsListener, Func1 {
    /**
     * Fixed per instance. Each number suits only one of the two interfaces, and f$0 must be of the
     * type that case casts to, or a ClassCastException follows.
     */
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ WebViewActivity$$ExternalSyntheticLambda0(Object obj, int i) {
        this.switching_field = i;
        this.f$0 = obj;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // For example, 4 with a ComicsCleanerActivity$$ExternalSyntheticLambda4 passes that value
        // and the argument to the second ComicsCleanerActivity method.
        switch (this.switching_field) {
            case 3:
                return ComicsCleanerActivity.$r8$lambda$iFG0KzS_nk1pZ4ccwQBHJvjFBfw((ComicsCleanerActivity$$ExternalSyntheticLambda2) this.f$0, obj);
            case 4:
                return ComicsCleanerActivity.$r8$lambda$k2vNh60OyP6ULQoUI1uq8qqJOUI((ComicsCleanerActivity$$ExternalSyntheticLambda4) this.f$0, obj);
            case 5:
                return ComicsCleanerActivity$DCAdapter$delete$dialog$1.$r8$lambda$Wlv85tC8qHrgh6v4v6kv6YxEu2Y((ComicsCleanerActivity$$ExternalSyntheticLambda2) this.f$0, obj);
            default:
                return ComicsCleanerActivity$DCAdapter$delete$dialog$1.$r8$lambda$k45ZCZTag8sGg6nf4aKbWenh3zM((ComicsCleanerActivity$$ExternalSyntheticLambda4) this.f$0, obj);
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.switching_field) {
            case 0:
                // Reaches the private applyWindowInsets through WebViewActivity's static bridge.
                return WebViewActivity.applyWindowInsetsStatic((WebViewActivity) this.f$0, view, windowInsetsCompat);
            case 1:
                return AdsSettingsActivity.$r8$lambda$o88_KhxeWLsk_1HpZ3O5vtoG_PY((AdsSettingsActivity) this.f$0, view, windowInsetsCompat);
            case 2:
                return ComicsCleanerActivity.$r8$lambda$_dPIljsBuh2TeNh61p8RmrTT_NQ((ComicsCleanerActivity) this.f$0, view, windowInsetsCompat);
            case 7:
                return ComicsViewerActivity.$r8$lambda$A141ZtjHpakxfhHp4tYu7edFtqg((ComicsViewerActivity) this.f$0, view, windowInsetsCompat);
            default:
                return SettingsActivity.$r8$lambda$gq3Pfx076t1Xd1CL8o8fsXxtG5Y((SettingsActivity) this.f$0, view, windowInsetsCompat);
        }
    }
}

/*
 * Adapts one of two single-argument handlers to Kotlin's Function1: a BookshelfActivity handler
 * that takes a Boolean, or a ComicsViewerActivity handler that takes an OnBackPressedCallback.
 */
package com.obtarel.mj;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class BookshelfActivity$$ExternalSyntheticLambda21 implements Function1 {
    public final int $r8$classId;
    public final BaseActivity f$0;

    public BookshelfActivity$$ExternalSyntheticLambda21(BaseActivity baseActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return BookshelfActivity.$r8$lambda$6JQ9kDCjIRdM_cVTLCOZtUTtPvw((BookshelfActivity) this.f$0, (Boolean) obj);
            default:
                return ComicsViewerActivity.$r8$lambda$dMa5NQfYzKmdG07v491t2K6CxC4((ComicsViewerActivity) this.f$0, (OnBackPressedCallback) obj);
        }
    }
}

/*
 * Turns a view click into a call on one of two BookshelfActivity handlers or one
 * ComicsViewerActivity handler, selected by the id, passing the clicked view along.
 */
package com.obtarel.mj;

import android.view.View;

public final class BookshelfActivity$$ExternalSyntheticLambda23 implements View.OnClickListener {
    public final int $r8$classId;
    /**
     * Held as BaseActivity so either activity fits; ids 0 and 1 need a BookshelfActivity and any
     * other id needs a ComicsViewerActivity.
     */
    public final BaseActivity f$0;

    public BookshelfActivity$$ExternalSyntheticLambda23(BaseActivity baseActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                BookshelfActivity.$r8$lambda$T2m3cepNXbsBLNttJ0lV0YFAilE((BookshelfActivity) this.f$0, view);
                return;
            case 1:
                BookshelfActivity.$r8$lambda$R90_GZ_jaBhdNao85N5RUUEQhB8((BookshelfActivity) this.f$0, view);
                return;
            default:
                ComicsViewerActivity.$r8$lambda$iSoFof6Xhl_8LkbAeYFJKmqW9NE((ComicsViewerActivity) this.f$0, view);
                return;
        }
    }
}

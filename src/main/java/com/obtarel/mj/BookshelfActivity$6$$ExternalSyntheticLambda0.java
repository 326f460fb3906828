/*
 * Routes a dialog dismissal to one of three handlers chosen by id: on BookshelfActivity$6,
 * BookshelfActivity$5$1 or BookshelfComicsActivity. The single stored object is cast to whichever
 * type the id names.
 */
package com.obtarel.mj;

import android.content.DialogInterface;

public final class BookshelfActivity$6$$ExternalSyntheticLambda0 implements DialogInterface.OnDismissListener {
    public final int $r8$classId;
    public final Object f$0;

    public BookshelfActivity$6$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.$r8$classId) {
            case 0:
                BookshelfActivity$6.$r8$lambda$Cx_LZb5bZfaS8OnvBG51RDKTJUY((BookshelfActivity$6) this.f$0, dialogInterface);
                return;
            case 1:
                // BookshelfActivity$5$1 creates this with id 1 for its progress dialog, which is
                // how a dismissal reaches onCompleted.
                BookshelfActivity$5$1.$r8$lambda$LkKCC7ROaHaoxMEJtvzU_ntuIJk((BookshelfActivity$5$1) this.f$0, dialogInterface);
                return;
            // Every id other than 0 and 1 expects a BookshelfComicsActivity.
            default:
                BookshelfComicsActivity.$r8$lambda$udzadkuqBLsEf4YAIx4GXVHnOE0((BookshelfComicsActivity) this.f$0, dialogInterface);
                return;
        }
    }
}

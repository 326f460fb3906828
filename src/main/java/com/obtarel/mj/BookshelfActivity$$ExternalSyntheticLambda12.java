/*
 * Forwards a dialog button click, with the dialog and the pressed button index, to one of three
 * BookshelfActivity handlers chosen by the id given to the constructor.
 */
package com.obtarel.mj;

import android.content.DialogInterface;

public final class BookshelfActivity$$ExternalSyntheticLambda12 implements DialogInterface.OnClickListener {
    public final int $r8$classId;
    public final BookshelfActivity f$0;

    /**
     * The activity comes first and the id second, the reverse of the order used by the
     * Object-based dispatchers in this package.
     */
    public BookshelfActivity$$ExternalSyntheticLambda12(BookshelfActivity bookshelfActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = bookshelfActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.$r8$classId) {
            case 0:
                BookshelfActivity.$r8$lambda$9g_UGX3DftZ7FgKQM9TD6uUSJR8(this.f$0, dialogInterface, i);
                return;
            case 1:
                BookshelfActivity.$r8$lambda$6C4mBtH8Sqe_YfadBcxz8lgXxU8(this.f$0, dialogInterface, i);
                return;
            // Ids other than 0 and 1 all reach this third handler.
            default:
                BookshelfActivity.$r8$lambda$YyhrZL37_erWmWBviu_e_mNCT50(this.f$0, dialogInterface, i);
                return;
        }
    }
}

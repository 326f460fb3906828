/*
 * Opens the download progress dialog on the UI thread for its owning subscriber and ties the
 * dialog's dismissal to that subscriber's completion.
 */
package com.obtarel.mj;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class BookshelfActivity$5$1 implements Runnable {
    public final BookshelfActivity$5 owner;

    public static void $r8$lambda$LkKCC7ROaHaoxMEJtvzU_ntuIJk(BookshelfActivity$5$1 runnable, DialogInterface dialog) {
        runnable.onDialogDismissed(dialog);
    }

    public BookshelfActivity$5$1(BookshelfActivity$5 bookshelfActivity$5) {
        this.owner = bookshelfActivity$5;
    }

    @Override
    public void run() {
        // When the activity is dead no dialog is created, so the owner's mDialog stays null.
        if (!this.owner.bookshelf.isActivityDead()) {
            this.owner.mDialog = new ProgressDialog(this.owner.bookshelf);
            this.owner.mDialog.setMessage(this.owner.bookshelf.getString(R.string.bookshelf_start_downloading));
            // Id 1 routes the dismissal back to onDialogDismissed on this object.
            this.owner.mDialog.setOnDismissListener(new BookshelfActivity$6$$ExternalSyntheticLambda0(this, 1));
            this.owner.mDialog.show();
        }
    }

    /**
     * Any dismissal, including one by the user, calls onCompleted; onError removes this listener
     * before dismissing, so a failed load skips that path.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        this.owner.onCompleted();
    }
}

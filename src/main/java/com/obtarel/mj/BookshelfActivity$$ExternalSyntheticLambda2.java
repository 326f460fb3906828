/*
 * Carries a long and a Comics into a dialog click handler on either BookshelfActivity or
 * BookshelfComicsActivity. The constructor that is called fixes the id, so the caller chooses the
 * target by argument order rather than by passing an id.
 */
package com.obtarel.mj;

import android.content.DialogInterface;

import com.obtarel.mj.model.Comics;

public final class BookshelfActivity$$ExternalSyntheticLambda2 implements DialogInterface.OnClickListener {
    public final int $r8$classId;
    /**
     * Typed as BaseActivity so one field can hold either activity; onClick casts it back according
     * to the id.
     */
    public final BaseActivity f$0;
    public final long f$1;
    public final Comics f$2;

    public BookshelfActivity$$ExternalSyntheticLambda2(BookshelfActivity bookshelfActivity, long value, Comics comics) {
        this.$r8$classId = 0;
        this.f$0 = bookshelfActivity;
        this.f$1 = value;
        this.f$2 = comics;
    }

    /**
     * Placing the long first tells this overload apart from the other one and sets the id to 1.
     */
    public BookshelfActivity$$ExternalSyntheticLambda2(long value, BookshelfComicsActivity bookshelfComicsActivity, Comics comics) {
        this.$r8$classId = 1;
        this.f$1 = value;
        this.f$0 = bookshelfComicsActivity;
        this.f$2 = comics;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.$r8$classId) {
            case 0:
                BookshelfActivity.$r8$lambda$GvoykTVIH9D1O67icDh6D6A_0ng((BookshelfActivity) this.f$0, this.f$1, this.f$2, dialogInterface, i);
                return;
            default:
                // This handler takes the long before the activity, matching the order of this
                // constructor.
                BookshelfComicsActivity.$r8$lambda$qERjh9JoR_yhEqOViJxindPgee4(this.f$1, (BookshelfComicsActivity) this.f$0, this.f$2, dialogInterface, i);
                return;
        }
    }
}

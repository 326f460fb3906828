/*
 * Routes a dialog button click to one of four handlers picked by the integer id given at
 * construction: two on BookshelfActivity, one on BookshelfActivity$ComicsAdapter$1 and one on
 * BookshelfComicsActivity. The two stored objects are cast to the types that handler expects and
 * passed on with the dialog and button index. The id and the two objects must therefore be
 * supplied as a matching set.
 */
package com.obtarel.mj;

import android.content.DialogInterface;

import com.obtarel.mj.model.Comics;

import java.util.ArrayList;

public final class BookshelfActivity$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    /**
     * Nothing is checked here; a mismatch between id and objects shows up only when onClick casts
     * them.
     */
    public BookshelfActivity$$ExternalSyntheticLambda0(int i, Object target, Object argument) {
        this.$r8$classId = i;
        this.f$0 = target;
        this.f$1 = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.$r8$classId) {
            case 0:
                BookshelfActivity.$r8$lambda$ua43tqY1u5xKCXg2jdl0cFyynDY((BookshelfActivity) this.f$0, (String[]) this.f$1, dialogInterface, i);
                return;
            case 1:
                BookshelfActivity$ComicsAdapter$1.$r8$lambda$ylA39XOtl2FS_dSWhMWqhqYiVY0((BookshelfActivity$ComicsAdapter$1) this.f$0, (Comics) this.f$1, dialogInterface, i);
                return;
            case 2:
                BookshelfActivity.$r8$lambda$3VWebksO_MmvDqYQ3CLyD7lD4xU((BookshelfActivity) this.f$0, (ArrayList) this.f$1, dialogInterface, i);
                return;
            // Every id other than 0, 1 and 2 reaches this case, which expects a
            // BookshelfComicsActivity and a Comics.
            default:
                BookshelfComicsActivity.$r8$lambda$D__588l4dqoBhoVsdqACTvlYlCA((BookshelfComicsActivity) this.f$0, (Comics) this.f$1, dialogInterface, i);
                return;
        }
    }
}

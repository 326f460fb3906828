/*
 * Forwards a button's new checked state to a handler chosen by $r8$classId. Cases 0 and 1 pass a
 * ComicsAdapter with a comic or series holder, and any other value passes an
 * RviBookshelfComicItemBinding and a BookshelfComicsActivity.
 */
package com.obtarel.mj;

import android.widget.CompoundButton;

import com.obtarel.mj.databinding.RviBookshelfComicItemBinding;

public final class BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda2 implements CompoundButton.OnCheckedChangeListener {

    public final int $r8$classId;
    /**
     * Typed as Object because each case stores different types here. They are cast back in
     * onCheckedChanged, so the constructor's argument order must match the chosen case.
     */
    public final Object f$0;
    public final Object f$1;

    public BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda2(int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.$r8$classId) {
            case 0:
                BookshelfActivity.ComicsAdapter.$r8$lambda$_c5LKqZm5Sjdsuq1t8BQmoPlSEQ((BookshelfActivity.ComicsAdapter) this.f$0, (BookshelfActivity.ComicViewHolder) this.f$1, compoundButton, isChecked);
                return;
            case 1:
                BookshelfActivity.ComicsAdapter.$r8$lambda$7ZaL71ok6ClXQNyglLcngC3cS48((BookshelfActivity.ComicsAdapter) this.f$0, (BookshelfActivity.SeriesViewHolder) this.f$1, compoundButton, isChecked);
                return;
            default:
                BookshelfComicsActivity.$r8$lambda$M3hdkAtXoN0djBaGFuOvlHcs8G4((RviBookshelfComicItemBinding) this.f$0, (BookshelfComicsActivity) this.f$1, compoundButton, isChecked);
                return;
        }
    }
}

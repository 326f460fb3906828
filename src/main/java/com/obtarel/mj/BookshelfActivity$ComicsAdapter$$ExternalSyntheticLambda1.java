/*
 * Forwards a long click, with the stored adapter and holder, to a ComicsAdapter handler:
 * $r8$classId 0 selects the comic-holder handler and any other value the series-holder handler.
 * The handler's result tells Android whether the long click was handled.
 */
package com.obtarel.mj;

import android.view.View;

public final class BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda1 implements View.OnLongClickListener {
    public final int $r8$classId;
    public final BookshelfActivity.ComicsAdapter f$0;
    public final BookshelfActivity.BaseViewHolder f$1;

    public BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda1(BookshelfActivity.ComicsAdapter comicsAdapter, BookshelfActivity.BaseViewHolder baseViewHolder, int classId) {
        this.$r8$classId = classId;
        this.f$0 = comicsAdapter;
        this.f$1 = baseViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // f$1 is cast per case, so classId and holder type must agree.
        switch (this.$r8$classId) {
            case 0:
                return BookshelfActivity.ComicsAdapter.$r8$lambda$ycw0Xc2opIpD5XgugMC7yYbvAE0(this.f$0, (BookshelfActivity.ComicViewHolder) this.f$1, view);
            default:
                return BookshelfActivity.ComicsAdapter.$r8$lambda$useDp22FHTMVfrApZWJ2GS72D68(this.f$0, (BookshelfActivity.SeriesViewHolder) this.f$1, view);
        }
    }
}

/*
 * Routes a view touch, with the stored view holder, to a handler chosen by $r8$classId: 0 and 1 go
 * to ComicsAdapter handlers for a comic or series holder, and any other value goes to a
 * BookshelfComicsActivity handler. The handler's boolean becomes onTouch's result.
 */
package com.obtarel.mj;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda0 implements View.OnTouchListener {
    public final int $r8$classId;
    public final RecyclerView.ViewHolder f$0;

    public BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda0(RecyclerView.ViewHolder viewHolder, int classId) {
        this.$r8$classId = classId;
        this.f$0 = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The holder is cast per case, so the classId given to the constructor must match the
        // holder passed, or a ClassCastException is thrown.
        switch (this.$r8$classId) {
            case 0:
                return BookshelfActivity.ComicsAdapter.$r8$lambda$QJpw_g3g1_H0Nos9OVlhtyU_FDo((BookshelfActivity.ComicViewHolder) this.f$0, view, motionEvent);
            case 1:
                return BookshelfActivity.ComicsAdapter.$r8$lambda$95vFfrUj2_bXb3F5gYhV_kFTbPQ((BookshelfActivity.SeriesViewHolder) this.f$0, view, motionEvent);
            default:
                return BookshelfComicsActivity.$r8$lambda$xl7epnIXwFp0sjAYkFXRyLry6qs((BookshelfComicsActivity.ComicsViewHolder) this.f$0, view, motionEvent);
        }
    }
}

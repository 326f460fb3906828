/*
 * Dispatches a view click to a handler on BookshelfActivity, its ComicsAdapter or its
 * NewComicsAdapter, together with a second stored object. That object is a String for the
 * activity, a SeriesViewHolder for ComicsAdapter and a RecyclerView.ViewHolder for
 * NewComicsAdapter.
 */
package com.obtarel.mj;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BookshelfActivity$$ExternalSyntheticLambda9 implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public BookshelfActivity$$ExternalSyntheticLambda9(int i, Object target, Object argument) {
        this.$r8$classId = i;
        this.f$0 = target;
        this.f$1 = argument;
    }

    @Override
    public final void onClick(View view) {
        // The fields are read into locals once before the switch; each case then casts them to the
        // pair its handler takes.
        int i = this.$r8$classId;
        Object argument = this.f$1;
        Object target = this.f$0;
        switch (i) {
            case 0:
                BookshelfActivity.$r8$lambda$Xq_xv4e_Y8nUTdHNsbLCzYEBdvw((BookshelfActivity) target, (String) argument, view);
                return;
            case 1:
                BookshelfActivity.ComicsAdapter.$r8$lambda$wsPFu_24l87ilJEshaTUxB635n8((BookshelfActivity.ComicsAdapter) target, (BookshelfActivity.SeriesViewHolder) argument, view);
                return;
            // Every id other than 0 and 1 treats the target as a NewComicsAdapter and the argument
            // as a plain RecyclerView.ViewHolder.
            default:
                BookshelfActivity.NewComicsAdapter.$r8$lambda$zs6rzWRTCtUQ04jk864swvXtjyw((BookshelfActivity.NewComicsAdapter) target, (RecyclerView.ViewHolder) argument, view);
                return;
        }
    }
}

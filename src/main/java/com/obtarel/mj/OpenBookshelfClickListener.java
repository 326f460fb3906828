/*
 * Opens BookshelfActivity with a flag asking it to reload, then finishes the store screen so that
 * Back does not lead to it again.
 */
package com.obtarel.mj;

import android.content.DialogInterface;
import android.content.Intent;

// The purchased volume is on the bookshelf: open it
final class OpenBookshelfClickListener implements DialogInterface.OnClickListener {
    final StoreComicsActivity activity;
    OpenBookshelfClickListener(StoreComicsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, BookshelfActivity.class);
        // Without this flag the bookshelf may show its old contents.
        intent.putExtra("bookshelf_refresh_required", true);
        activity.startActivity(intent);
        activity.finish();
    }
}

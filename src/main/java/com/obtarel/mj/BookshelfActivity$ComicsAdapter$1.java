/*
 * Handles a tap on a volume tile in the one-tile-a-volume view. A holder with no adapter position
 * is ignored. In the action mode the tap toggles the tile in the volume selection set. A hidden
 * volume asks for confirmation before it is unhidden and opened, and any other volume opens at
 * once with the availability check. The adapter and holder are captured when the holder is
 * created, and the holder's mComics is read at tap time, so a recycled holder always acts on the
 * volume it currently shows.
 */
package com.obtarel.mj;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.mj.model.Comics;

/**
 * Click on a volume's tile: it opens the volume, asks first when the volume was deleted (its files
 * are downloaded again), and in the action mode selects the tile instead.
 */
class BookshelfActivity$ComicsAdapter$1 implements View.OnClickListener {
    /**
     * The adapter whose bookshelf field gives access to the activity's action mode, selection
     * sets, database and openComic.
     */
    public final BookshelfActivity.ComicsAdapter this$1;
    /**
     * The holder this listener was attached to in onCreateViewHolder; it is kept for the holder's
     * whole life.
     */
    public final BookshelfActivity.ComicViewHolder val$holder;

    /**
     * Static entry reached from the dialog's positive button; the dialog and button index are not
     * looked at.
     */
    public static void $r8$lambda$ylA39XOtl2FS_dSWhMWqhqYiVY0(BookshelfActivity$ComicsAdapter$1 listener, Comics comics, DialogInterface dialogInterface, int which) {
        listener.openDeletedComic(comics);
    }

    public BookshelfActivity$ComicsAdapter$1(BookshelfActivity.ComicsAdapter comicsAdapter, BookshelfActivity.ComicViewHolder holder) {
        this.this$1 = comicsAdapter;
        this.val$holder = holder;
    }

    @Override
    public void onClick(View view) {
        BookshelfActivity bookshelfActivity = this.this$1.bookshelf;
        // A holder being removed or not yet laid out has no position, and such a tap is dropped.
        if (this.val$holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Comics comics = this.val$holder.mComics;
        // While the action mode runs, a tap only changes the selection and never opens anything.
        if (bookshelfActivity.mActionMode != null) {
            this.this$1.toggle(this.val$holder, bookshelfActivity.mSelectedComicsSet);
        } else if (comics.isHidden()) {
            AlertDialog dialog = new AlertDialog.Builder(bookshelfActivity)
                    .setMessage(R.string.bookshelf_read_deleted_confirm)
                    .setPositiveButton(R.string.read, new BookshelfActivity$$ExternalSyntheticLambda0(1, this, comics))
                    .setNegativeButton(R.string.cancel, null)
                    .create();
            // Owning the dialog ties it to this activity.
            dialog.setOwnerActivity(bookshelfActivity);
            dialog.show();
        } else {
            bookshelfActivity.openComic(comics, true);
        }
    }

    /** The volume is shown on the shelf again and read; the reader downloads its pages. */
    private void openDeletedComic(Comics comics) {
        BookshelfActivity bookshelfActivity = this.this$1.bookshelf;
        // The in-memory flag and the stored row are both cleared before the reader opens, so this
        // object and later list reloads agree.
        comics.setHidden(false);
        bookshelfActivity.mDb.updateComicHiddenState(comics.getId(), false);
        bookshelfActivity.openComic(comics, true);
    }
}

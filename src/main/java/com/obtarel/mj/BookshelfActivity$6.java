/*
 * Drives the bookshelf's multi-select action mode: it inflates the action menu, enables items from
 * the current selection, and routes favorite, delete, help and info taps. It reads and changes the
 * enclosing activity's selection sets, view type, tab layout, database and mActionMode. When the
 * mode is destroyed, mActionMode is nulled and both sets are cleared. Delete only builds a
 * confirmation dialog; the database work runs in that dialog's positive-button listener.
 */
package com.obtarel.mj;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.model.Comics;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Iterator;

class BookshelfActivity$6 implements ActionMode.Callback {
    /**
     * Enclosing activity, which holds all the state this callback reads or changes.
     */
    public final BookshelfActivity this$0;

    // Called by the synthetic dismiss listener of the info dialog
    public static void $r8$lambda$Cx_LZb5bZfaS8OnvBG51RDKTJUY(BookshelfActivity$6 callback, DialogInterface dialogInterface) {
        callback.onInfoDialogDismissed(dialogInterface);
    }

    public BookshelfActivity$6(BookshelfActivity this$0) {
        this.this$0 = this$0;
    }

    private void deleteComics() {
        String message;
        final BookshelfActivity bookshelfActivity = this.this$0;
        // Tab and view type pick one of four confirmation messages, each formatted with the size
        // of the set to be acted on; for example, tab 0 in series view with 3 selected series uses
        // the series message with 3.
        int selectedTabPosition = bookshelfActivity.mTabLayout.getSelectedTabPosition();
        if (selectedTabPosition == 0) {
            if (bookshelfActivity.mViewType == 0) {
                message = bookshelfActivity.getString(R.string.bookshelf_delete_comics_confirm, new Object[]{Integer.valueOf(bookshelfActivity.mSelectedComicsSet.size())});
            } else {
                message = bookshelfActivity.getString(R.string.bookshelf_delete_series_confirm, new Object[]{Integer.valueOf(bookshelfActivity.mSelectedSeriesSet.size())});
            }
        } else if (bookshelfActivity.mViewType == 0) {
            message = bookshelfActivity.getString(R.string.bookshelf_delete_favorites_comics_confirm, new Object[]{Integer.valueOf(bookshelfActivity.mSelectedComicsSet.size())});
        } else {
            message = bookshelfActivity.getString(R.string.bookshelf_delete_favorites_series_confirm, new Object[]{Integer.valueOf(bookshelfActivity.mSelectedSeriesSet.size())});
        }
        // The tab position is handed to the listener now, so the confirmed action matches the
        // message shown. Cancel has no listener and leaves the selection and mode untouched.
        AlertDialog alertDialog = new AlertDialog.Builder(this.this$0).setMessage(message).setPositiveButton(R.string.delete, new BookshelfActivity$6$1(this, selectedTabPosition)).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).create();
        alertDialog.setOwnerActivity(bookshelfActivity);
        alertDialog.show();
    }

    private void favoriteComics() {
        // markSelectedAsFavorite already finishes the mode and reloads the adapters; this method
        // then reloads them again, expands the app bar and reruns an active search.
        markSelectedAsFavorite();
        this.this$0.populateAdapters();
        this.this$0.expandAppBarLayout();
        if (this.this$0.getSearchQuery() != null) {
            this.this$0.search(this.this$0.mSearchBy);
        }
    }

    private void markSelectedAsFavorite() {
        BookshelfActivity bookshelfActivity = this.this$0;
        int viewType = bookshelfActivity.mViewType;
        MjDb mjDb = bookshelfActivity.mDb;
        // View type 0 favorites each selected comic by id; any other view type favorites the
        // series of each entry in the series set by its manga id.
        if (viewType == 0) {
            try {
                mjDb.beginTransaction();
                for (Comics comics : bookshelfActivity.mSelectedComicsSet) {
                    bookshelfActivity.mDb.markComicFavorite(comics.getId(), true);
                }
                bookshelfActivity.mDb.setTransactionSuccessful();
            } finally {
                bookshelfActivity.mDb.endTransaction();
            }
        } else {
            try {
                mjDb.beginTransaction();
                for (Comics comics : bookshelfActivity.mSelectedSeriesSet) {
                    bookshelfActivity.mDb.markMangaFavorite(comics.getManga().getId(), true);
                }
                bookshelfActivity.mDb.setTransactionSuccessful();
            } finally {
                bookshelfActivity.mDb.endTransaction();
            }
        }
        if (bookshelfActivity.mActionMode != null) {
            bookshelfActivity.mActionMode.finish();
        }
        this.this$0.showShortToastMessage(R.string.bookshelf_comics_favorited, new Object[0]);
        this.this$0.populateAdapters();
    }

    private void showHelpDialog() {
        final BookshelfActivity bookshelfActivity = this.this$0;
        AlertDialog alertDialog = new AlertDialog.Builder(this.this$0).setMessage(R.string.bookshelf_help_message).setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) null).create();
        alertDialog.setOwnerActivity(bookshelfActivity);
        alertDialog.show();
    }

    @SuppressLint({"InflateParams"})
    private void showInfoDialog(Comics comics) {
        BookshelfActivity bookshelfActivity = this.this$0;
        // Returns without a dialog when the activity is dead or the caller could not resolve a
        // single comic.
        if (!bookshelfActivity.isActivityDead() && comics != null) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.this$0);
            // Dismissing the sheet finishes the action mode through onInfoDialogDismissed.
            bottomSheetDialog.setOnDismissListener(new BookshelfActivity$6$$ExternalSyntheticLambda0(this, 0));
            View inflate = bookshelfActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_comics_info, null);
            TextView titleView = (TextView) inflate.findViewById(R.id.title);
            TextView authorsView = (TextView) inflate.findViewById(R.id.authors);
            TextView publisherView = (TextView) inflate.findViewById(R.id.publisher);
            TextView purchaseDateView = (TextView) inflate.findViewById(R.id.purchase_date);
            TextView descView = (TextView) inflate.findViewById(R.id.desc);
            titleView.setText(comics.getTitle());
            // Authors are taken from the comic's manga, not from the comic itself.
            authorsView.setText(bookshelfActivity.mjUtil.authorArrayToSimpleString(comics.getManga()));
            publisherView.setText(comics.getPublisher());
            // Multiplying by 1000L does the arithmetic in long, so a stored 3,000,000 becomes
            // 3,000,000,000, past the int range, without wrapping.
            purchaseDateView.setText(bookshelfActivity.getString(R.string.bookshelf_comics_info_purchased_date, new Object[]{bookshelfActivity.mDatetimeUtil.yyyyMMdd(comics.getPurchasedDate() * 1000L)}));
            descView.setText(comics.getDescription());
            bottomSheetDialog.setContentView(inflate);
            bottomSheetDialog.show();
        }
    }

    private void onInfoDialogDismissed(DialogInterface dialogInterface) {
        BookshelfActivity bookshelfActivity = this.this$0;
        // mActionMode is null once onDestroyActionMode has run, so finish is not called on a mode
        // that has already ended.
        if (bookshelfActivity.mActionMode != null) {
            bookshelfActivity.mActionMode.finish();
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_favorite) {
            favoriteComics();
            return true;
        } else if (itemId == R.id.action_delete) {
            deleteComics();
            return true;
        } else if (itemId == R.id.action_help) {
            showHelpDialog();
            return true;
        } else if (itemId != R.id.action_info) {
            // Unknown item ids return false, so the tap is not reported as handled.
            return false;
        } else {
            // toArray fills this one-slot array only when the set holds exactly one comic. With
            // zero comics it writes null into slot 0, and with two or more it returns a new array
            // and leaves slot 0 null, so showInfoDialog then does nothing.
            Comics[] comicsArr = new Comics[1];
            this.this$0.mSelectedComicsSet.toArray(comicsArr);
            showInfoDialog(comicsArr[0]);
            return true;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.this$0.notifyDataSetChanged();
        actionMode.getMenuInflater().inflate(R.menu.bookshelf_action_mode, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        BookshelfActivity bookshelfActivity = this.this$0;
        // Cleared so the null checks in these callbacks see that no mode is active.
        bookshelfActivity.mActionMode = null;
        bookshelfActivity.mSelectedComicsSet.clear();
        this.this$0.mSelectedSeriesSet.clear();
        this.this$0.notifyDataSetChanged();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Delete and favorite are only enabled when every selected comic is purchased and not hidden
        boolean hasUnavailable;
        // Only mSelectedComicsSet is scanned, and an empty set leaves both items enabled. For
        // example, with three selected comics where the second is hidden, the scan stops at the
        // second and both items are disabled.
        Iterator<Comics> it = this.this$0.mSelectedComicsSet.iterator();
        while (true) {
            if (!it.hasNext()) {
                hasUnavailable = false;
                break;
            }
            Comics comics = it.next();
            if (!comics.isPurchased() || comics.isHidden()) {
                hasUnavailable = true;
                break;
            }
        }
        boolean enabled = !hasUnavailable;
        if (this.this$0.mTabLayout.getSelectedTabPosition() == 0) {
            menu.findItem(R.id.action_delete).setEnabled(enabled);
            menu.findItem(R.id.action_favorite).setEnabled(enabled);
        } else {
            // On any other tab, the purchase and hidden check is not applied: favorite is hidden
            // and delete keeps its current state.
            menu.findItem(R.id.action_favorite).setVisible(false);
        }
        MenuItem findItem = menu.findItem(R.id.action_info);
        // Info needs exactly one selected comic, which matches the one-slot array read in
        // onActionItemClicked.
        findItem.setEnabled(this.this$0.mSelectedComicsSet.size() == 1);
        return false;
    }
}

/*
 * Runs the confirmed delete from the bookshelf action mode. The tab index captured when the dialog
 * was built picks the action. On tab 0, the selected comics or series are marked hidden in one
 * database transaction and their downloaded directories are deleted asynchronously. On any other
 * tab, they are unmarked as favorites. The activity's view type, read at click time, picks between
 * the comic set and the series set, and afterwards an active search is rerun and the action mode
 * finished.
 */
package com.obtarel.mj;

import android.content.DialogInterface;

import com.obtarel.mj.model.Comics;

class BookshelfActivity$6$1 implements DialogInterface.OnClickListener {
    public final BookshelfActivity$6 this$1;
    /**
     * Tab position when the dialog opened, so switching tabs while the dialog is up does not
     * change which action runs.
     */
    public final int val$selectedTab;

    public BookshelfActivity$6$1(BookshelfActivity$6 callback, int selectedTab) {
        this.this$1 = callback;
        this.val$selectedTab = selectedTab;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        final BookshelfActivity bookshelfActivity = this.this$1.this$0;
        int selectedTab = val$selectedTab;
        if (selectedTab == 0) {
            if (bookshelfActivity.mViewType == 0) {
                // With nothing selected, no database work is done and the adapters are only
                // refreshed.
                if (bookshelfActivity.mSelectedComicsSet.size() == 0) {
                    bookshelfActivity.notifyDataSetChanged();
                } else {
                    try {
                        bookshelfActivity.mDb.beginTransaction();
                        for (Comics comics : bookshelfActivity.mSelectedComicsSet) {
                            bookshelfActivity.mDb.updateComicHiddenState(comics.getId(), true);
                        }
                        bookshelfActivity.mDb.setTransactionSuccessful();
                    } finally {
                        // The finally block runs even when an update throws, so in either case the
                        // transaction is ended, the adapters reload, the directories are queued
                        // for deletion and the selection is cleared.
                        bookshelfActivity.mDb.endTransaction();
                        bookshelfActivity.populateAdapters();
                        for (Comics comics : bookshelfActivity.mSelectedComicsSet) {
                            // Directories are removed only after the hidden state is committed and
                            // the adapters have reloaded.
                            bookshelfActivity.mFileUtil.deleteFilesAsync(bookshelfActivity.mjUtil.getComicsDir(comics.getId()));
                        }
                        bookshelfActivity.mSelectedComicsSet.clear();
                    }
                }
            } else if (bookshelfActivity.mSelectedSeriesSet.size() == 0) {
                bookshelfActivity.notifyDataSetChanged();
            } else {
                try {
                    bookshelfActivity.mDb.beginTransaction();
                    for (Comics comics : bookshelfActivity.mSelectedSeriesSet) {
                        bookshelfActivity.mDb.updateMangaHiddenState(comics.getManga().getId(), true);
                    }
                    bookshelfActivity.mDb.setTransactionSuccessful();
                } finally {
                    bookshelfActivity.mDb.endTransaction();
                    bookshelfActivity.populateAdapters();
                    // Delete the downloaded files of every comic in each hidden series
                    for (Comics series : bookshelfActivity.mSelectedSeriesSet) {
                        // Comics are fetched by manga id, so every comic of a hidden series loses
                        // its files, not only the entry that stands for the series in the set.
                        for (Comics comics : bookshelfActivity.mDb.getComicsListByMangaId(series.getManga().getId())) {
                            bookshelfActivity.mFileUtil.deleteFilesAsync(bookshelfActivity.mjUtil.getComicsDir(comics.getId()));
                        }
                    }
                    bookshelfActivity.mSelectedSeriesSet.clear();
                }
            }
        } else {
            if (bookshelfActivity.mViewType == 0) {
                try {
                    bookshelfActivity.mDb.beginTransaction();
                    for (Comics comics : bookshelfActivity.mSelectedComicsSet) {
                        bookshelfActivity.mDb.markComicFavorite(comics.getId(), false);
                    }
                    bookshelfActivity.mDb.setTransactionSuccessful();
                } finally {
                    bookshelfActivity.mDb.endTransaction();
                }
            } else {
                try {
                    bookshelfActivity.mDb.beginTransaction();
                    for (Comics comics : bookshelfActivity.mSelectedSeriesSet) {
                        bookshelfActivity.mDb.markMangaFavorite(comics.getManga().getId(), false);
                    }
                    bookshelfActivity.mDb.setTransactionSuccessful();
                } finally {
                    bookshelfActivity.mDb.endTransaction();
                }
            }
            // The unfavorite path reloads adapters once after either transaction and leaves the
            // selected sets to be cleared when the mode ends.
            bookshelfActivity.populateAdapters();
        }
        if (bookshelfActivity.getSearchQuery() != null) {
            bookshelfActivity.search(bookshelfActivity.mSearchBy);
        }
        // Finishing the mode leads to onDestroyActionMode, which nulls mActionMode, clears both
        // selection sets and refreshes the adapters.
        if (bookshelfActivity.mActionMode != null) {
            bookshelfActivity.mActionMode.finish();
        }
    }
}

/*
 * Toggles a bookmark on the current page when clicked. An existing bookmark is marked for removal;
 * otherwise a new one is inserted for the current comic, its manga and the page. Either path then
 * refreshes the fragment's bookmark button state. A successful insert shows a snackbar whose
 * action opens the comment dialog for the stored bookmark.
 */
package com.obtarel.mj.fragments;

import android.view.View;

import com.obtarel.mj.R;
import com.obtarel.mj.model.ComicsBookmark;
import com.google.android.material.snackbar.Snackbar;

class PortraitComicsViewerFragment$6 implements View.OnClickListener {
    public final PortraitComicsViewerFragment this$0;

    public PortraitComicsViewerFragment$6(PortraitComicsViewerFragment portraitComicsViewerFragment) {
        this.this$0 = portraitComicsViewerFragment;
    }

    public void onClick(View view) {
        ComicsBookmark comicsBookmark = this.this$0.getComicsBookmark();
        if (comicsBookmark != null) {
            this.this$0.markBookmarkForRemoval(comicsBookmark);
        } else {
            addComicsBookmark();
        }
        this.this$0.updateComicsBookmarkButtonState();
    }

    private void addComicsBookmark() {
        int currentPageForBookmark = this.this$0.getCurrentPageForBookmark();
        // -1 means there is no page to bookmark, so nothing is inserted and no snackbar appears.
        if (currentPageForBookmark != -1) {
            long id = this.this$0.mComics.getId();
            ComicsBookmark comicsBookmark = new ComicsBookmark();
            comicsBookmark.setComicsId(id);
            comicsBookmark.setMangaId(this.this$0.mComics.getManga().getId());
            comicsBookmark.setPage(currentPageForBookmark);
            // Only a result other than -1 counts as stored. The bookmark is then read back by
            // comic id and page, so the dialog edits the row as saved.
            if (this.this$0.mDb.insertComicsBookmark(comicsBookmark) != -1) {
                ComicsBookmark comicsBookmark2 = this.this$0.mDb.getComicsBookmark(id, currentPageForBookmark);
                Snackbar.make(this.this$0.mView, this.this$0.getString(R.string.added_bookmark), 0).setAction(this.this$0.getString(R.string.snackbar_action_note), new PortraitComicsViewerFragment$6$1(this, comicsBookmark2)).show();
            }
        }
    }
}

/*
 * Opens the edit and remove popup menu for a bookmark row when its more button is clicked. The
 * holder's current adapter position picks the bookmark from the fragment's bookmark list, and the
 * menu is anchored to the button.
 */
package com.obtarel.mj.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.obtarel.mj.R;
import com.obtarel.mj.model.ComicsBookmark;

class PortraitComicsViewerFragment$ComicsBookmarkAdapter$1 implements View.OnClickListener {
    public final PortraitComicsViewerFragment.ComicsBookmarkAdapter this$1;
    public final ImageButton val$moreButton;
    public final PortraitComicsViewerFragment.ViewHolder val$viewHolder;

    public PortraitComicsViewerFragment$ComicsBookmarkAdapter$1(PortraitComicsViewerFragment.ComicsBookmarkAdapter comicsBookmarkAdapter, PortraitComicsViewerFragment.ViewHolder viewHolder, ImageButton imageButton) {
        this.this$1 = comicsBookmarkAdapter;
        this.val$viewHolder = viewHolder;
        this.val$moreButton = imageButton;
    }

    public void onClick(View view) {
        // The position is read at click time, so it follows rows that moved after binding. -1
        // means the holder no longer maps to a row, so the click is ignored.
        int adapterPosition = this.val$viewHolder.getAdapterPosition();
        if (adapterPosition != -1) {
            showBookmarkPopupMenu(this.this$1.this$0.mComicsBookmarkList.get(adapterPosition), this.val$moreButton);
        }
    }

    private void showBookmarkPopupMenu(ComicsBookmark comicsBookmark, View view) {
        PopupMenu popupMenu = new PopupMenu(this.this$1.this$0.requireActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.bookmark_item_popup, popupMenu.getMenu());
        // The menu listener captures this bookmark, so later list changes do not alter which
        // bookmark the menu acts on.
        popupMenu.setOnMenuItemClickListener(new PortraitComicsViewerFragment$ComicsBookmarkAdapter$1$1(this, comicsBookmark));
        popupMenu.show();
    }
}

/*
 * Bookmark-remove event; its entries come unchanged from the shared bookmark base.
 */
package com.obtarel.mj.kpi.log;

public class ComicsViewerBookmark_Remove extends ComicsViewerBookmark {

    public ComicsViewerBookmark_Remove(long comicsId, int page) {
        super(comicsId, page);
        this.actType = "comics_viewer.bookmark.remove";
    }
}

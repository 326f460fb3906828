/*
 * Bookmark-open event; its entries come unchanged from the shared bookmark base.
 */
package com.obtarel.mj.kpi.log;

public class ComicsViewerBookmark_Open extends ComicsViewerBookmark {
    public ComicsViewerBookmark_Open(long comicsId, int page) {
        super(comicsId, page);
        this.actType = "comics_viewer.bookmark.open";
    }
}

/*
 * Bookmark-add event; its entries come unchanged from the shared bookmark base.
 */
package com.obtarel.mj.kpi.log;

public class ComicsViewerBookmark_Add extends ComicsViewerBookmark {
    public ComicsViewerBookmark_Add(long comicsId, int page) {
        super(comicsId, page);
        this.actType = "comics_viewer.bookmark.add";
    }
}

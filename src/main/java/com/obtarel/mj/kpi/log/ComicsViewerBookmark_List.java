/*
 * Bookmark-list event. It extends Log directly rather than the bookmark base because it records
 * only comics_id and no page.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class ComicsViewerBookmark_List extends Log {
    private final long comicsId;

    public ComicsViewerBookmark_List(long comicsId) {
        this.comicsId = comicsId;
        this.actType = "comics_viewer.bookmark.list";
    }

    @Override
    protected String getEntries() {
        return "\"comics_id\":" + comicsId;
    }
}

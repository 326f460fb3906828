/*
 * Package-private base for the bookmark events that carry both a comics id and a page. Subclasses
 * set actType after calling super; getEntries writes, for example, "comics_id":5,"page":3.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

abstract class ComicsViewerBookmark extends Log {
    private final long comicsId;
    private final int page;

    ComicsViewerBookmark(long comicsId, int page) {
        this.comicsId = comicsId;
        this.page = page;
    }

    @Override
    protected String getEntries() {
        return "\"comics_id\":" + comicsId + "," +
                "\"page\":" + page;
    }
}

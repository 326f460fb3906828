/*
 * Logs a comics view with one numeric field, whose key is spelled "comics_id".
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class ComicsView extends Log {
    private final long comicId;

    public ComicsView(long comicId) {
        actType = "comics_view";
        this.comicId = comicId;
    }

    @Override
    protected String getEntries() {
        return "\"comics_id\":" + comicId;
    }
}

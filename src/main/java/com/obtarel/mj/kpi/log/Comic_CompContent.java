/*
 * Logs that a comic was finished. It writes comic_id as a number and is_sample as 1 or 0 instead
 * of a JSON boolean.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class Comic_CompContent extends Log {
    private final long comicId;
    private final boolean isSample;

    public Comic_CompContent(long comicId, boolean isSample) {
        actType = "comic.comp_content";
        this.comicId = comicId;
        this.isSample = isSample;
    }

    @Override
    protected String getEntries() {
        return "\"comic_id\":" + comicId + "," +
                "\"is_sample\":" + (isSample ? "1" : "0");
    }
}

/*
 * Logs a view of one comic page, with the comic id, the current and total page counts, the screen
 * orientation and a sample flag. The orientation is read from the app configuration when the
 * object is built, not when getEntries runs. isIgnorable returns false.
 */
package com.obtarel.mj.kpi.log;

import android.content.res.Configuration;

import com.obtarel.mj.App;
import com.obtarel.mj.kpi.Log;

public class Comic_ViewContent extends Log {
    private final long comicId;
    private final int page;
    private final int totalContentPage;
    private final String orientation;
    private final boolean isSample;

    public Comic_ViewContent(long comicId, int page, int totalContentPage, boolean isSample) {
        this.actType = "comic.view_content";

        this.comicId = comicId;
        this.page = page;
        this.totalContentPage = totalContentPage;
        // Only portrait maps to "P"; landscape and every other configuration value map to "L".
        this.orientation = App.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "P" : "L";
        this.isSample = isSample;
    }

    @Override
    protected String getEntries() {
        // For example, comic 9, page 3 of 20, portrait, not a sample gives
        // "comic_id":9,"page":3,"total_content_page":20,"orientation":"P","is_sample":0.
        return "\"comic_id\":" + comicId + "," +
               "\"page\":" + page + "," +
               "\"total_content_page\":" + totalContentPage + "," +
               "\"orientation\":\"" + orientation + "\"," +
               "\"is_sample\":" + (isSample ? "1" : "0");
    }

    @Override
    public boolean isIgnorable() {
        return false;
    }
}

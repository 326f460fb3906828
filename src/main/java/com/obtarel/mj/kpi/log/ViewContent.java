/*
 * Builds a view_content log entry for one displayed page. Magazine, content, page, scroll
 * direction and the pre-read flag come from the caller. The device orientation is read from the
 * app configuration when the object is built, and the timestamp is taken only when the entries are
 * rendered.
 */
package com.obtarel.mj.kpi.log;

import android.content.res.Configuration;

import com.obtarel.mj.App;
import com.obtarel.mj.kpi.Log;

public class ViewContent extends Log
{
    public static final String SCROLL_ORIENTATION_HORIZONTAL = "H";

    private final long magazineId;
    private final long contentId;
    private final int page;
    private final String orientation;
    private final String scrollOrientation;
    private final boolean isPreRead;

    /**
     * @param scrollOrientation :縦読み or 横読み（{@link #SCROLL_ORIENTATION_HORIZONTAL}）
     * @param isPreRead : 先読みかどうか
     */
    public ViewContent(long magazineId, long contentId, int page, String scrollOrientation, boolean isPreRead)
    {
        actType = "view_content";
        this.magazineId = magazineId;
        this.contentId = contentId;
        this.page = page;
        // The orientation is fixed at construction. Only ORIENTATION_PORTRAIT gives "P", and every
        // other value, including undefined, gives "L".
        this.orientation = (App.getAppContext().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT ? "P" : "L");
        this.scrollOrientation = scrollOrientation;
        this.isPreRead = isPreRead;
    }

    @Override
    protected String getEntries()
    {
        // Integer division turns the milliseconds into whole seconds, so 1700000000999 becomes
        // 1700000000. The flag is written as the bare number 1 or 0.
        return "\"magazine_id\":" + magazineId
                + ",\"content_id\":" + contentId
                + ",\"page\":" + page
                + ",\"unixtime\":" + System.currentTimeMillis() / 1000
                + ",\"orientation\":\"" + orientation
                + "\",\"scroll_orientation\":\"" + scrollOrientation
                + "\",\"is_pre_read\":" + (isPreRead ? "1" : "0");
    }

    /**
     * Viewerを横・縦向弾く際に、重複送信を間引かないようにする
     */
    @Override
    public boolean isIgnorable()
    {
        return false;
    }
}

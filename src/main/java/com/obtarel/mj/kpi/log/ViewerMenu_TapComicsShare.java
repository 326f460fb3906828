/*
 * Logs a share tap from the viewer menu for comics, recording the content id and whether it was a
 * sample.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class ViewerMenu_TapComicsShare extends Log
{
    private final long contentId;
    private final int isSample;

    /**
     * {@code actType="viewer_menu.tap_comics_share"}
     */
    public ViewerMenu_TapComicsShare(long contentId, boolean isSample)
    {
        actType = "viewer_menu.tap_comics_share";
        this.contentId = contentId;
        // The flag is stored as the int 1 or 0, so the entry prints it as a bare number rather
        // than true or false.
        this.isSample = isSample ? 1 : 0;
    }

    @Override
    protected String getEntries()
    {
        return "\"content_id\":" + contentId + ",\"is_sample\":" + isSample;
    }
}

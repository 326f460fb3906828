/*
 * Logs a tap on the viewer drawer, with the content id and the mode as a quoted string.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class Viewer_TapDrawer extends Log
{
    private final long contentId;
    private final String mode;

    public Viewer_TapDrawer(long contentId, String mode)
    {
        actType = "viewer.tap_drawer";
        this.contentId = contentId;
        this.mode = mode;
    }

    @Override
    protected String getEntries()
    {
        return "\"content_id\":" + contentId + ",\"mode\":\"" + mode + '\"';
    }
}

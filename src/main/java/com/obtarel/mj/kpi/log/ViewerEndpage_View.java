/*
 * Logs that the viewer end page was shown, with the content id as its only JSON field.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class ViewerEndpage_View extends Log
{
    private final long contentId;

    public ViewerEndpage_View(long contentId)
    {
        this.actType = "viewer_endpage.view";
        this.contentId = contentId;
    }

    @Override
    protected String getEntries()
    {
        return "\"content_id\":" + contentId;
    }
}

/*
 * Shared base for viewer-menu tap logs. It writes only the content id, and each subclass names the
 * action.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

class ViewerMenu_TapBase extends Log
{
    private final long contentId;

    ViewerMenu_TapBase(long contentId)
    {
        this.contentId = contentId;
    }

    @Override
    protected String getEntries()
    {
        // Subclasses must assign actType in their constructor after super(). If they don't,
        // rendering fails here instead of emitting an event with no action.
        if (actType == null)
            throw new IllegalStateException("no actType is defined");

        return "\"content_id\":" + contentId;
    }
}

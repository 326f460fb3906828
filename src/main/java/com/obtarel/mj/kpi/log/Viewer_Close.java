/*
 * Logs that the viewer closed, recording either the content id or the comic id together with the
 * viewer mode. Whether a duplicate may be skipped also depends on a stored tutorial flag.
 */
package com.obtarel.mj.kpi.log;

import androidx.preference.PreferenceManager;

import com.obtarel.mj.App;
import com.obtarel.mj.kpi.Log;

public class Viewer_Close extends Log
{
    private final long contentId;
    private final long comicId;
    private final String mode;

    public Viewer_Close(long contentId, long comicId, String mode)
    {
        actType = "viewer.close";
        this.contentId = contentId;
        this.comicId = comicId;
        this.mode = mode;
    }

    @Override
    protected String getEntries()
    {
        StringBuilder sb = new StringBuilder();
        // A content id of -1 means there is no content, so the comic id is written instead. Only
        // one of the two keys ever appears.
        if (contentId != -1)
        {
            sb.append("\"content_id\":");
            sb.append(contentId);
        }
        else
        {
            sb.append("\"comic_id\":");
            sb.append(comicId);
        }
        sb.append(",");
        sb.append("\"mode\":\"");
        sb.append(mode);
        sb.append("\"");

        return sb.toString();
    }

    @Override
    protected synchronized boolean isIgnorable()
    {
        // This needs both the parent's rule and tutorial_completed being true, and a missing
        // preference reads as false. Until that flag is set, every close event counts as not
        // ignorable.
        return super.isIgnorable() &&
        PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).getBoolean("tutorial_completed", false);
    }
}

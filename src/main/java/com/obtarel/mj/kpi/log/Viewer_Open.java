/*
 * Logs that the viewer opened, with either the content id or the comic id, the mode, and a reading
 * direction. The direction defaults to 0 when the three-argument constructor is used. Duplicate
 * skipping depends on the same stored tutorial flag as the close event.
 */
package com.obtarel.mj.kpi.log;

import androidx.preference.PreferenceManager;

import com.obtarel.mj.App;
import com.obtarel.mj.kpi.Log;

public class Viewer_Open extends Log
{
    private final long contentId;
    private final long comicId;
    private final String mode;
    private final int direction;

    public Viewer_Open(long contentId, long comicId, String mode)
    {
        // Callers that give no direction get 0, which is rendered as "Horizontal".
        this(contentId, comicId, mode, 0);
    }

    public Viewer_Open(long contentId, long comicId, String mode, int direction)
    {
        actType = "viewer.open";
        this.contentId = contentId;
        this.comicId = comicId;
        this.mode = mode;
        this.direction = direction;
    }

    @Override
    protected String getEntries()
    {
        StringBuilder sb = new StringBuilder();
        // -1 acts as the marker for no content, so the comic id is written instead. The two ids
        // never appear together.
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
        sb.append(",");
        sb.append("\"direction\":\"");
        // Only 0 maps to "Horizontal", and any other int, such as 1 or -1, is written as
        // "Vertical".
        sb.append(direction == 0 ? "Horizontal" : "Vertical");
        sb.append("\"");

        return sb.toString();
    }

    @Override
    protected synchronized boolean isIgnorable()
    {
        // This is ignorable only when the parent allows it and tutorial_completed is stored as
        // true, with false as the default when it is absent.
        return super.isIgnorable() &&
                PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                        .getBoolean("tutorial_completed", false);
    }
}

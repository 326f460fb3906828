/*
 * Logs a tap on a content item in the episode list. Its only field is content_id, written as a
 * number.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class EpisodeList_TapContent extends Log {
    private final long contentId;

    public EpisodeList_TapContent(long contentId) {
        actType = "episode_list.tap_content";
        this.contentId = contentId;
    }

    @Override
    protected String getEntries() {
        return "\"content_id\":"+contentId;
    }
}

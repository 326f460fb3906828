/*
 * Logs that the episode list appeared for a manga. Its only field is manga_id, written as a
 * number.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class EpisodeList_Appear extends Log {
    private final long mangaId;

    public EpisodeList_Appear(long mangaId) {
        actType = "episode_list.appear";
        this.mangaId = mangaId;
    }

    @Override
    protected String getEntries() {
        return "\"manga_id\":"+mangaId;
    }
}

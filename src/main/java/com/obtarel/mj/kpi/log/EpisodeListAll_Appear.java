/*
 * Logs that the full episode list appeared for a manga. Its only field is manga_id, written as a
 * number.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class EpisodeListAll_Appear extends Log {
    private final long mangaId;

    public EpisodeListAll_Appear(long mangaId) {
        actType = "episode_list_all.appear";
        this.mangaId = mangaId;

    }

    @Override
    protected String getEntries() {
        return "\"manga_id\":"+mangaId;
    }
}

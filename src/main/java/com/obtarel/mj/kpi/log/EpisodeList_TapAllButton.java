/*
 * Logs a tap on the episode list's "all" button. Its only field is manga_id, written as a number.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class EpisodeList_TapAllButton extends Log {
    private final long mangaId;

    public EpisodeList_TapAllButton(long mangaId) {
        actType = "episode_list.tap_all_button";
        this.mangaId = mangaId;
    }

    @Override
    protected String getEntries() {
        return "\"manga_id\":"+mangaId;
    }
}

/*
 * Logs a tap on the read button of the episode list. It writes manga_id followed by first as a
 * JSON true or false value.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class EpisodeList_TapReadButton extends Log {
    private final boolean first;
    private final  long mangaId;

    public EpisodeList_TapReadButton(boolean first,long mangaId) {
        actType ="episode_list.tap_read_button";
        this.first = first;
        this.mangaId = mangaId;
    }

    @Override
    protected String getEntries() {
        return "\"manga_id\":"+mangaId+","+
                "\"first\":"+first;
    }
}

/*
 * Logs a tap on the sort button of the full episode list. sort_type is the raw boolean, so it is
 * written as JSON true or false, after manga_id.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class EpisodeListAll_TapSortButton extends Log {

    private final boolean sortType;
    private final long mangaId;

    public EpisodeListAll_TapSortButton(boolean sortType,long mangaId ) {
        actType = "episode_list_all.tap_sort_button";
        this.sortType = sortType;
        this.mangaId = mangaId;
    }

    @Override
    protected String getEntries() {
        return  "\"manga_id\":"+mangaId+","+
                "\"sort_type\":"+sortType;
    }
}

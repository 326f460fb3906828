/*
 * Logs a tap on the favourite button of the episode list. It writes manga_id followed by fav_on as
 * a JSON true or false.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class EpisodeList_TapFavButton extends Log {

    private final boolean favOn;
    private final long mangaId;

    public EpisodeList_TapFavButton(boolean favOn ,long mangaId) {
        actType = "episode_list.tap_fav_button";
        this.favOn = favOn;
        this.mangaId = mangaId;
    }

    @Override
    protected String getEntries() {
        return  "\"manga_id\":"+mangaId+","+
                "\"fav_on\":"+favOn;
    }
}

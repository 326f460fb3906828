/*
 * Logs a tap that opens or closes the description in the episode list. It writes manga_id and then
 * is_open as a JSON boolean, for example "manga_id":3,"is_open":true.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class EpisodeList_TapOpenDescriptionButton extends Log {
    private final boolean isOpen;
    private final long mangaId;

    public EpisodeList_TapOpenDescriptionButton(boolean isOpen, long mangaId) {
        actType = "episode_list.tap_open_description_button";
        this.isOpen = isOpen;
        this.mangaId = mangaId;
    }

    @Override
    protected String getEntries() {
        return "\"manga_id\":"+mangaId+","+
                "\"is_open\":"+isOpen;
    }
}

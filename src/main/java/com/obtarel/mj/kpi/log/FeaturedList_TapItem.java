/*
 * Logs a tap on an item in a featured list. It writes the section, manga and item ids as numbers,
 * in that order, for example "section_id":1,"manga_id":2,"item_id":3.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class FeaturedList_TapItem extends Log {
    private long sectionId;
    private long mangaId;
    private long itemId;

    public FeaturedList_TapItem(long sectionId, long mangaId, long itemId) {
        actType = "featured.list.tap_item";
        this.sectionId = sectionId;
        this.mangaId = mangaId;
        this.itemId = itemId;
    }

    @Override
    protected String getEntries() {
        return "\"section_id\":" + sectionId + "," +
                "\"manga_id\":" + mangaId + "," +
                "\"item_id\":" + itemId;
    }
}

/*
 * Logs a tap on an item on the featured top screen. It records the same three numeric fields as a
 * featured list tap: section_id, manga_id and item_id, in that order. Only the action type
 * differs.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class FeaturedTop_TapItem extends Log {

    private final long sectionId;
    private final long mangaId;
    private final long itemId;

    public FeaturedTop_TapItem(long sectionId, long mangaId, long itemId) {
        actType = "featured.top.tap_item";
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

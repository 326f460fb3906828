/*
 * Logs a tap on content from the readable area, with one numeric manga_id field. getEntries checks
 * actType first and throws if it is missing, instead of returning entries.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class MagazineFavorite_TapContentFromReadable extends Log {

    private final long mangaId;

    public MagazineFavorite_TapContentFromReadable(long mangaId) {
        this.actType = "magazine_favorite.tap_content_from_readable";
        this.mangaId = mangaId;
    }

    @Override
    protected String getEntries() {

        String entries = null;

        // The constructor sets actType to a non-null literal. The IllegalStateException is
        // therefore raised only if actType has been set to null later.
        if (this.actType != null) {
            entries = "\"manga_id\":" + mangaId;
        } else {
            throw new IllegalStateException("no actType is defined");
        }

        return entries;
    }
}

/*
 * Records the new hash. Then, in one transaction, it deletes the manga's sales episodes and
 * rebuilds them from the "salesEpisodes" array, linking each episode to the given manga.
 */
package com.obtarel.mj2.home.dialog

import com.obtarel.mj.model.Manga
import org.json.JSONObject

internal fun RentalDialog.SaveSalesEpisodes(
    mangaId: Long,
    hash: String,
    jo: JSONObject,
    manga: Manga?,
) {
    db.updateMangaSalesEpisodesHash(mangaId, hash)
    try {
        db.beginTransaction()
        db.deleteSalesEpisodeByMangaId(mangaId)
        val se = jo.getJSONArray("salesEpisodes")
        val len = se.length()
        for (i in 0 until len) {
            val item = jsonUtil.toSalesEpisode(se.getJSONObject(i))
            item.manga = manga
            val updated = db.updateContent(item)
            // An episode that updateContent matches nowhere (zero rows) is inserted instead.
            if (updated == 0) {
                db.insertEpisode(item)
            }
        }
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

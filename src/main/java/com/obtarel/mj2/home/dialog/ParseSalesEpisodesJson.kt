/*
 * Parses a sales-episodes JSON reply, doing the parse, reads and writes on IO threads. It stops
 * early when the reply's hash equals the stored hash and episodes already exist. Otherwise it
 * copies any rental counts in the reply onto the manga, then saves the manga and replaces its
 * episodes.
 */
package com.obtarel.mj2.home.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun RentalDialog.ParseSalesEpisodesJson(json: String, mangaId: Long) {
    val jo = withContext(Dispatchers.IO) { ParseSalesEpisodesJsonObject(json) } ?: return

    val hash = jo.getString("hash")
    val storedHash = withContext(Dispatchers.IO) { loadStoredSalesEpisodesHash(mangaId) }
    // Both checks must pass to skip, so a matching hash with zero stored episodes still reloads
    // the list.
    if (hash == storedHash && withContext(Dispatchers.IO) { db.countSalesEpisodesByManga(mangaId) } > 0) {
        Timber.e("No change")
        return
    }

    var manga = withContext(Dispatchers.IO) { LoadMangaById(mangaId) }
    // When no manga is found it stays null and is still handed to both save calls.
    if (manga != null) {
        if (jo.has("rentalPeriod")) {
            manga.rentalPeriod = jo.getInt("rentalPeriod")
        }
        if (jo.has("movieRentalRemainCount")) {
            manga.movieRentalCount = jo.getInt("movieRentalRemainCount")
        }
        if (jo.has("freeRentalRemainCount")) {
            manga.freeRentalCount = jo.getInt("freeRentalRemainCount")
        }
    }

    withContext(Dispatchers.IO) { saveMangaRentalInfo(manga) }
    withContext(Dispatchers.IO) { SaveSalesEpisodes(mangaId, hash, jo, manga) }
}

/*
 * Saves episodes, and optionally their manga, to the local database on the IO dispatcher. Each
 * record is updated first and inserted only when the update changes no row. A manga is inserted
 * whenever its update does not report exactly one row. Its keywords are written after the manga
 * and its episodes.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.Manga
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpsertEpisodesUseCase @Inject constructor(private val mjDb: MjDb) {
    suspend operator fun invoke(
        episode: Episode, manga: Manga, previousEpisode: Episode?, nextEpisode: Episode?
    ) = withContext(Dispatchers.IO) {
        if (mjDb.updateManga(manga) != 1) {
            mjDb.insertManga(manga)
        }
        if (mjDb.updateContent(episode) == 0) {
            mjDb.insertEpisode(episode)
        }
        mjDb.insertMangaKeywords(manga)

        // Neighbouring episodes, when given, are saved after the keywords by the same
        // update-then-insert rule.
        previousEpisode?.let {
            if (mjDb.updateContent(it) == 0) {
                mjDb.insertEpisode(it)
            }
        }
        nextEpisode?.let {
            if (mjDb.updateContent(it) == 0) {
                mjDb.insertEpisode(it)
            }
        }
    }

    /**
     * Saves each episode in list order without touching any manga; an empty list does nothing.
     */
    suspend operator fun invoke(episodes: List<Episode>) = withContext(Dispatchers.IO) {
        episodes.forEach {
            if (mjDb.updateContent(it) == 0) {
                mjDb.insertEpisode(it)
            }
        }
    }

    suspend operator fun invoke(episodes: List<Episode>, manga: Manga): Unit =
        withContext(Dispatchers.IO) {
            if (mjDb.updateManga(manga) != 1) {
                mjDb.insertManga(manga)
            }
            episodes.forEach {
                if (mjDb.updateContent(it) == 0) {
                    mjDb.insertEpisode(it)
                }
            }
            mjDb.insertMangaKeywords(manga)
        }
}

/*
 * Writes episodes and their manga into the local database on the IO dispatcher, each row as an
 * upsert: try an update, insert when it reports no match. The three overloads cover a single
 * episode with its neighbours, a batch with its manga, and a batch alone. The manga row is always
 * written first, before its keywords.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.Manga
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpsertEpisodesUseCase @Inject constructor(
    private val mjDb: MjDb
){
    suspend operator fun invoke(
        episode: Episode, manga: Manga,
        previousEpisode: Episode?,
        nextEpisode: Episode?
    ) {
        withContext(Dispatchers.IO) {
            with(mjDb) {
                // Any update count other than exactly one triggers an insert, while episodes below
                // insert only when their update count is zero.
                if (updateManga(manga) != 1) {
                    insertManga(manga)
                }
                if (updateContent(episode) == 0) {
                    insertEpisode(episode)
                }
                insertMangaKeywords(manga)
                // Neighbouring episodes are optional; each one present is upserted the same way as
                // the main episode.
                previousEpisode?.let {
                    if (updateContent(it) == 0) {
                        insertEpisode(it)
                    }
                }
                nextEpisode?.let {
                    if (updateContent(it) == 0) {
                        insertEpisode(it)
                    }
                }
            }
        }
    }

    /**
     * Keywords are written only after every episode in the list, so an empty list still upserts
     * the manga and its keywords.
     */
    suspend operator fun invoke(episodes: List<Episode>, manga: Manga) {
        withContext(Dispatchers.IO) {
            with(mjDb) {
                if (updateManga(manga) != 1) {
                    insertManga(manga)
                }
                episodes.forEach {
                    if (updateContent(it) == 0) {
                        insertEpisode(it)
                    }
                }
                insertMangaKeywords(manga)
            }
        }
    }

    /**
     * Leaves the manga row and its keywords untouched; an empty list writes nothing.
     */
    suspend operator fun invoke(episodes: List<Episode>) {
        withContext(Dispatchers.IO) {
            episodes.forEach {
                if (mjDb.updateContent(it) == 0) {
                    mjDb.insertEpisode(it)
                }
            }
        }
    }
}

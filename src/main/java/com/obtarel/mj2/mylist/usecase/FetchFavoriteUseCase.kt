/*
 * Builds the favorites list by pairing each favorite manga with its highest-volume episode that is
 * available and unexpired, and drops manga that have none. The two bulk database reads run on the
 * IO dispatcher, while filtering and mapping run on the injected dispatcher, and any exception
 * becomes a failed Result.
 */
package com.obtarel.mj2.mylist.usecase

import com.obtarel.mj.db.MjDb
import com.obtarel.mj2.mylist.FavoriteItemResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchFavoriteUseCase @Inject constructor(
    private val db: MjDb,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    /**
     * runCatching wraps the whole pipeline, so a null manga title reaching !! also yields a failed
     * Result instead of throwing.
     */
    suspend operator fun invoke(): Result<List<FavoriteItemResult>> = runCatching {
        withContext(defaultDispatcher) {
            val favoriteManga = withContext(Dispatchers.IO) { db.favoriteMangaList }
            val allEpisodes = withContext(Dispatchers.IO) {
                db.allReadableEpisodes.filter { it.isAvailable && !it.isExpired }
            }
            // For example, volumes 3.0 and 3.5 select 3.5, which is fractional, so isUnread is
            // false.
            favoriteManga.mapNotNull { manga ->
                val latestEpisode = allEpisodes
                    .filter { it.manga.id == manga.id }
                    .maxByOrNull { it.volume }
                if (latestEpisode == null) return@mapNotNull null
                // New when the latest episode is a whole volume that has never been opened
                val isNew = latestEpisode.volume % 1.0f == 0.0f &&
                    db.getLastPage(latestEpisode.id) < 0
                val hasPrereadable = db.hasPrereadable(manga.id)
                FavoriteItemResult(
                    id = manga.id,
                    title = latestEpisode.manga.title!!,
                    thumbnailUrl = latestEpisode.manga.gridImageUrl ?: "file:///",
                    isUnread = isNew,
                    hasPrereadable = hasPrereadable,
                )
            }
        }
    }
}

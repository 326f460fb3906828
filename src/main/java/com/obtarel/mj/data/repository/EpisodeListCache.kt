package com.obtarel.mj.data.repository

import com.obtarel.mj.data.repository.models.EpisodeList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Calendar
import java.util.Date

class EpisodeListCache {
    private val cacheList = LinkedHashMap<Long, CacheEntry>()
    private val mutex = Mutex()

    data class CacheEntry(
        val episodeList: EpisodeList,
        val expireDate: Date
    )

    /**
     * Expiry is the next local midnight after now, e.g. now at 15:30 on day D gives 00:00 on day
     * D+1, so entries written on the same day expire together.
     */
    private fun generateExpireDate(now: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = now
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            0,
            0,
            0
        )
        // Adding hours rather than setting the day keeps month and year rollover correct; on a
        // daylight saving change day the result may land an hour off midnight.
        calendar.add(Calendar.HOUR_OF_DAY, 24)
        return calendar.time
    }

    /**
     * Returns the stored list even after it has expired; check hasValidCache first when freshness
     * matters.
     */
    suspend fun getCache(mangaId: Long) = mutex.withLock {
        cacheList[mangaId]?.episodeList
    }

    /**
     * Returns null, not false, when no entry exists for the id; callers must treat null as no
     * valid cache.
     */
    suspend fun hasValidCache(mangaId: Long, now: Date) = mutex.withLock {
        cacheList[mangaId]?.let {
            now.before(it.expireDate)
        }
    }

    suspend fun invalidateAllCaches() {
        mutex.withLock {
            cacheList.clear()
        }
    }

    suspend fun invalidateCache(mangaId: Long) {
        mutex.withLock {
            cacheList.remove(mangaId)
        }
    }

    /**
     * Sets a cache entry.
     *
     * @param mangaId The mangaId associated to this data.
     * @param episodeList The episode list to cache.
     * @param now The moment at which we are caching this data.
     *
     * @return **true** if an existing cache entry was replaced by a different
     * episode list, **false** otherwise.
     */
    suspend fun setCache(
        mangaId: Long, episodeList: EpisodeList, now: Date
    ) = mutex.withLock {
        val expireDate = generateExpireDate(now)
        val newEntry = CacheEntry(
            episodeList = episodeList,
            expireDate = expireDate
        )

        val oldEntry = cacheList[mangaId]
        // A first write for an id reports false, and rewriting an equal list also reports false
        // even though the expiry is refreshed.
        val replaceEntry = oldEntry != null && newEntry.episodeList != oldEntry.episodeList

        cacheList[mangaId] = newEntry
        return@withLock replaceEntry
    }
}

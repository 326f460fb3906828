/*
 * Exercises the manga and viewer repositories against the test backend. One test covers the three
 * answers of the last-read episode cache: nothing cached, valid and expired. The other follows the
 * rental steps that turn a refused page-list download into a readable one. Each test builds its
 * own DataLayer, which reloads the backend's data.
 */
package com.obtarel.mj.data.repository

import android.app.Application
import com.obtarel.mj.data.api.MjApiError
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MangaRepositoryTest {

    @Test
    fun episodeListCacheTellsNothingCachedFromExpired() = runBlocking {
        val d = DataLayer()
        val now = Date()
        // Null means nothing is cached for the series yet. False would mean an expired entry.
        assertNull(d.manga.hasValidLastReadEpisodesCache(1, now))

        val list = d.manga.fetchLastReadEpisodes(1, now)
        assertEquals("Harbor Lights", list.title)
        assertEquals(listOf(101L, 102L, 103L), list.episodes.map { it.episodeId })
        assertEquals(true, d.manga.hasValidLastReadEpisodesCache(1, now))
        // Two days later (2 × 86,400,000 ms) the same entry reports false, so its lifetime is
        // shorter than that. The all-episodes cache stays null because only the last-read list was
        // fetched.
        assertEquals(false, d.manga.hasValidLastReadEpisodesCache(1, Date(now.time + 2 * 86_400_000L)))
        assertNull(d.manga.hasValidAllEpisodesCache(1, now))
    }

    @Test
    fun aForbiddenDownloadIsOpenedByRentingAndTheRentalToken() = runBlocking {
        val d = DataLayer()
        d.prefs.edit().putString("mjt", DataLayer.READER_MJT).apply()
        val episode = d.viewer.fetchEpisodeByEpisodeId(102)
        // The query is the episode's update time in seconds, so an update time of
        // 1,700,000,000,123 ms gives 1700000000.
        val listUrl = "${episode.baseUrl}/filenames.txt?${episode.updatedDate.time / 1000}"
        val listFile = File(d.context.cacheDir, "102.txt")

        // Without a rental the download fails with HTTP 403, and no file is left at the target
        // path.
        assertEquals(MjApiError.HttpError(403), d.viewer.fetchImageUrlListFromTxt(listUrl, listFile).exceptionOrNull())
        assertFalse(listFile.exists())

        // The steps depend on each other. The free rental status gives the rental token, renting
        // with it unlocks the episode, and only then does the sales token exist to append to the
        // URL.
        val ticket = d.manga.fetchFreeUserRentalStatus(102)
        d.manga.rentSalesEpisodeByFree(102, ticket.rentalToken)
        val token = d.manga.fetchSalesEpisodeToken(102)
        val pages = d.viewer.fetchImageUrlListFromTxt("$listUrl&${token.token}", listFile).getOrThrow()
        assertEquals(episode.numberOfPages, pages.size)
    }
}

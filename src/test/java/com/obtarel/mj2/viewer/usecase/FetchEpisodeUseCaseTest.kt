/*
 * Builds FetchEpisodeUseCase by hand from its parts over the data layer, the app's database and
 * the Backend, and checks how it handles the rental token of coin episode 103. When the stored
 * token is refused, a renewed token is stored and the four page files are fetched. When the reader
 * holds no rental, the fetch fails with the server's 403.
 */
package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.startFirebase
import android.app.Application
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.repository.DataLayer
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.RentalToken
import com.obtarel.mj.util.FileUtil
import com.obtarel.mj.util.MjUtil
import com.obtarel.mj.viewer.DeleteEpisodeFilesUseCase
import com.obtarel.mj.viewer.FetchEpisodeByEpisodeIdUseCase
import com.obtarel.mj.viewer.UpsertCoinRentalStatusUseCase
import com.obtarel.mj.viewer.UpsertEpisodesUseCase
import com.obtarel.mj.viewer.UpsertFreeRentalStatusUseCase
import com.obtarel.mj.viewer.UpsertMovieRentalStatusUseCase
import com.obtarel.mj2.episodelist.usecase.UpsertRentalTokenUseCase
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The viewer's fetch as the Hilt graph builds it (UseCaseModule, DaggerApp_HiltComponents), over
 * the data layer and the backend stand-in. Episode 103 is sold by coin; a stored token that the
 * server no longer takes is what a rental renewed elsewhere leaves behind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchEpisodeUseCaseTest {
    private val d = DataLayer()
    private val db = MjDb(d.context, MjUtil(d.context, d.prefs))
    /**
     * Expires an hour from now, in seconds, so it still looks current locally while the server
     * refuses it.
     */
    private val revoked = RentalToken(103, "revoked-token", "coin", System.currentTimeMillis() / 1000 + 3600)

    @Before
    fun firebase() {
        startFirebase(d.context)
    }

    private fun fetchEpisode(): FetchEpisodeUseCase {
        // The episode lookup gets the database, the viewer and manga APIs, the three rental-status
        // upserts, the episode upsert and the file deletion, which runs on the data layer's HTTP
        // client.
        val fetchById = FetchEpisodeByEpisodeIdUseCase(
            db, d.viewer, d.manga,
            UpsertFreeRentalStatusUseCase(db), UpsertMovieRentalStatusUseCase(db), UpsertCoinRentalStatusUseCase(db),
            UpsertEpisodesUseCase(db), DeleteEpisodeFilesUseCase(FileUtil(d.okHttpClient, MjUtil(d.context, d.prefs))),
        )
        return FetchEpisodeUseCase(
            fetchById, FetchEpisodeFilesUseCase(d.context, d.viewer), DeleteObsoleteFilesUseCase(d.context),
            UpsertRentalTokenUseCase(db, d.manga),
        )
    }

    @Test
    fun aRefusedTokenIsRenewedAndTheFilesFetchedAgain() = runBlocking {
        d.prefs.edit().putString("mjt", DataLayer.READER_MJT).apply()
        d.manga.rentSalesEpisodeByCoin(103, 40)
        // Stores the refused token over whatever the rental left, so the fetch starts from it.
        db.upsertRentalToken(revoked)

        // Destructures the successful result into the episode data and the downloaded files.
        val (data, files) = fetchEpisode()(103, Date(), false).getOrThrow()

        // After the refusal, the stored token is the one the server now hands out for 103.
        assertEquals(d.manga.fetchSalesEpisodeToken(103).token, db.getRentalToken(103)?.token)
        assertEquals(103L, data.viewerEpisode.episodeId)
        assertEquals(4, files.size)
        assertTrue(files.all { it.exists() })
    }

    @Test
    fun withoutARentalTheRetryEndsInTheRefusal() = runBlocking {
        d.prefs.edit().putString("mjt", DataLayer.READER_MJT).apply()

        // Only the reader token is stored: no rental and no saved token.
        val result = fetchEpisode()(103, Date(), false)

        // The fetch doesn't throw: the 403 comes back as the failure inside the result.
        assertEquals(MjApiError.HttpError(403), result.exceptionOrNull())
    }
}

/*
 * Checks the page download for a rented coin episode against the Backend. A reader's token is
 * stored, episode 103 is rented for 40 coins, and its rental token and details are fetched. A page
 * file from an older version is then planted in the episode directory. FetchEpisodeFilesUseCase
 * downloads the pages, and DeleteObsoleteFilesUseCase then runs over the directory. The test
 * checks the file names, which files survive, and that a page decodes only through XorInputStream
 * with the episode's mask.
 */
package com.obtarel.mj2.viewer.usecase

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Color
import com.obtarel.mj.data.repository.DataLayer
import com.obtarel.mj.startNativeGraphics
import com.obtarel.mj2.util.episodeDirFromEpisodeId
import com.obtarel.mj2.viewer.ui.common.XorInputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FetchEpisodeFilesUseCaseTest {

    /**
     * Episode 103 (Harbor Lights, four pages) is sold by coin and lists its pages in filenames.txt.
     * Its pages come down with the rental token, stay XOR-masked, carry "_<image update seconds>"
     * and outlive the clean-up, which removes the files of an older version.
     */
    @Test
    fun rentedPagesAreKeptMaskedAndOlderOnesCleanedUp() = runBlocking {
        startNativeGraphics()
        val d = DataLayer()
        // apply() writes asynchronously, but the in-memory preferences change at once, so the
        // calls below already see the token.
        d.prefs.edit().putString("mjt", DataLayer.READER_MJT).apply()
        d.manga.rentSalesEpisodeByCoin(103, 40)
        val token = d.manga.fetchSalesEpisodeToken(103).token
        val episode = d.viewer.fetchEpisodeByEpisodeId(103)
        val dir = d.context.episodeDirFromEpisodeId(103).apply { mkdirs() }
        // A page file with a different stamp than the episode's; the clean-up must remove it.
        val older = File(dir, "p01_1000.png").apply { writeText("older version") }

        // getOrThrow rethrows a failed download, so the test fails with its cause.
        val files = FetchEpisodeFilesUseCase(d.context, d.viewer)(episode, token, false).getOrThrow()
        DeleteObsoleteFilesUseCase(d.context)(episode, token)

        // Names carry whole seconds: an update date of 5000 ms gives the stamp 5 and the names
        // p01_5.png to p04_5.png.
        val stamp = episode.imageUpdatedDate!!.time / 1000
        assertEquals((1..4).map { "p0${it}_$stamp.png" }, files.map { it.name })
        assertTrue(files.all { it.exists() })
        assertFalse(older.exists())
        // The episode's text file is named by id and updated date in seconds, and the clean-up
        // keeps it.
        assertTrue(File(dir, "103_${episode.updatedDate.time / 1000}.txt").exists())

        // Read raw, the masked file is not an image, so decodeStream returns null.
        assertNull(files[0].inputStream().use(BitmapFactory::decodeStream))
        val page = XorInputStream(files[0].inputStream(), episode.mask.toByte()).use(BitmapFactory::decodeStream)
        // Once unmasked, the page's top-left corner is the series colour.
        assertEquals(Color.parseColor("#2f6db5"), page.getPixel(2, 2))
    }
}

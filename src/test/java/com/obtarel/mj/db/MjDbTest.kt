/*
 * Tests MjDb, the app's SQLite store, under Robolectric, which gives each test a fresh data
 * directory and so an empty database. It covers rental token expiry, the insert and update rules,
 * kana-tolerant search, orphan cleanup and upgrades from a version 45 schema. The builders make
 * minimal Manga and Episode objects with times measured from a shared now in seconds. The upgrade
 * tests write an old database file with SQLiteDatabase before MjDb first opens it, so MjDb's
 * upgrade runs on that file. Other checks read or edit mj.sqlite through a raw connection to reach
 * rows the MjDb methods will not produce.
 */
package com.obtarel.mj.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.Manga
import com.obtarel.mj.model.RentalToken
import com.obtarel.mj.util.MjUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MjDbTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each call opens a new MjDb over the same mj.sqlite file, so an old file written beforehand
     * is the one it upgrades.
     */
    private fun db() = MjDb(context, MjUtil(context, PreferenceManager.getDefaultSharedPreferences(context)))

    /**
     * Seconds since the epoch, the unit used for token expiries and episode dates here; one hour
     * ahead is now + 3600.
     */
    private val now = System.currentTimeMillis() / 1000

    private fun manga(id: Long, title: String, keywords: String = "") = Manga().apply {
        this.id = id
        this.title = title
        searchKeywords = keywords
        // keywords holds the same text split on newlines, so a two-line keyword string gives two
        // keywords.
        this.keywords = keywords.split("\n").toTypedArray()
        authors = arrayOf()
    }

    private fun episode(id: Long, manga: Manga, volume: Float) = Episode().apply {
        this.id = id
        this.manga = manga
        this.volume = volume
        // Publish and available dates 100 seconds in the past put the episode in the past, not the
        // future.
        baseUrl = "https://storage.example/$id"
        publishDate = now - 100
        availableDate = now - 100
    }

    @Test
    fun rentalTokensExpire() {
        val db = db()
        // A token valid for an hour is stored, and upsert reports true.
        assertTrue(db.upsertRentalToken(RentalToken(1, "t1", "free", now + 3600)))
        // An expired token is refused and the stored one stays.
        assertFalse(db.upsertRentalToken(RentalToken(1, "old", "coin", now - 10)))
        assertEquals("t1", db.getRentalToken(1)?.token)
        // No value, nothing stored; an expiry the server did not give (0) never expires.
        assertFalse(db.upsertRentalToken(RentalToken(2, null, "movie", now + 3600)))
        assertTrue(db.upsertRentalToken(RentalToken(2, "t2", "movie", 0)))
        // A stored token whose time has passed is not handed out, and housekeeping removes it.
        val raw = SQLiteDatabase.openDatabase(context.getDatabasePath("mj.sqlite").path, null, SQLiteDatabase.OPEN_READWRITE)
        raw.execSQL("UPDATE rental_token SET rental_expired_date = ? WHERE episode_id = 1", arrayOf(now - 1))
        raw.close()
        assertNull(db.getRentalToken(1))
        // One row is deleted: token 1 has expired, and token 2 has expiry 0.
        assertEquals(1, db.deleteExpiredRentalTokens())
        assertEquals("t2", db.getRentalToken(2)?.token)
        // A token is deleted by its type only.
        assertEquals(0, db.deleteRentalToken(2, "free"))
        assertEquals(1, db.deleteRentalToken(2, "movie"))
    }

    @Test
    fun insertIgnoresStoredRowsAndUpdateKeepsLocalState() {
        val db = db()
        val m = manga(10, "Title").apply { freeRentalCount = 2 }
        // A new row gives a positive id.
        assertTrue(db.insertManga(m) > 0)
        val ep = episode(100, m, 1f)
        assertTrue(db.insertEpisode(ep) > 0)
        // A duplicate remote id is ignored and gives -1 because no row was inserted; the stored
        // volume stays 1, not 9.
        assertEquals(-1L, db.insertEpisode(episode(100, m, 9f)))
        assertEquals(1f, db.getEpisodeById(100)!!.volume)
        // updateContent changes only existing rows. Episode 101 was never inserted, so it returns
        // 0.
        assertEquals(0, db.updateContent(episode(101, m, 2f)))

        // Local reading state is written before the content update, to show that the update keeps
        // it.
        db.updateLastPage(episodeId = 100, lastPage = 7)
        db.updateEarlyAccessFlag(100, true)
        db.markEpisodeAsRead(100)
        ep.volume = 1.5f
        assertEquals(1, db.updateContent(ep))
        val stored = db.getEpisodeById(100)!!
        assertEquals(1.5f, stored.volume)
        assertTrue(stored.isRead)
        assertEquals(7, db.getLastPage(100))
        assertTrue(db.isEarlyAccessAllowed(100))
        assertEquals("Title", stored.manga.title)

        // A manga from the static list knows no rental counts: the stored ones stay.
        db.updateMangaSort(10, 1)
        // The new manga sets no freeRentalCount, yet the stored 2 survives, as does the sort value
        // 1 written just before.
        assertEquals(1, db.updateManga(manga(10, "New title")))
        val storedManga = db.getMangaById(10)!!
        assertEquals("New title", storedManga.title)
        assertEquals(2, storedManga.freeRentalCount)
        assertEquals(1, db.getMangaSort(10))
    }

    @Test
    fun searchFindsKanaFormsAndKeywords() {
        val db = db()
        // The title is written in katakana and the keywords in hiragana. Searching ねこ finds ネコ in
        // the title and ドウブツ finds どうぶつ in the keywords, so search treats the two kana forms
        // alike.
        val a = manga(1, "ネコの日々", "ねこのひび\nどうぶつ")
        val b = manga(2, "Space Trip")
        // Keywords are written by their own call after each manga is inserted.
        listOf(a, b).forEach { db.insertManga(it); db.insertMangaKeywords(it) }
        db.insertEpisode(episode(11, a, 1f))
        db.insertEpisode(episode(12, a, 2f))
        db.insertEpisode(episode(21, b, 1f))

        assertEquals(listOf(1L), db.getEpisodeList2("ねこ").map { it.manga.id })
        assertEquals(listOf(1L), db.getEpisodeList2("ドウブツ").map { it.manga.id })
        // Latin search ignores case, so trip finds Space Trip.
        assertEquals(listOf(2L), db.getEpisodeList2("trip").map { it.manga.id })
        // Without a filter: every manga once, with its latest episode.
        assertEquals(setOf(12L, 21L), db.getEpisodeList2(null).map { it.id }.toSet())
    }

    @Test
    fun orphansAreCleanedUp() {
        val db = db()
        val a = manga(1, "A", "alpha")
        db.insertManga(a)
        db.insertMangaKeywords(a)
        // Keywords for manga 2 are stored without the manga itself, so that one row is the only
        // orphan, and manga 1's keyword stays.
        db.insertMangaKeywords(manga(2, "gone", "beta"))
        assertEquals(1, db.deleteOrphanedMangaKeywords())
        assertEquals(listOf("alpha"), db.getMangaById(1)!!.keywords.toList())

        db.insertEpisode(episode(11, a, 1f))
        // The +1 ms and the sleep put syncStart strictly after episode 11's write and before
        // episode 12's. deleteDeletedContents therefore removes 11, written before that time, and
        // keeps 12.
        val syncStart = System.currentTimeMillis() + 1
        Thread.sleep(5)
        db.insertEpisode(episode(12, a, 2f))
        assertEquals(1, db.deleteDeletedContents(syncStart))
        assertEquals(setOf(12L), db.episodeIds)
    }

    @Test
    fun upgradesAnOlderSchemaWithoutTheComicsAndFeaturedItemTables() {
        // A version 45 database made before these tables: the upgrade creates them whole.
        val path = context.getDatabasePath("mj.sqlite").apply { parentFile?.mkdirs() }.path
        SQLiteDatabase.openOrCreateDatabase(path, null).apply { version = 45; close() }
        // Opening MjDb runs the upgrade from 45. An empty purchased-comics list shows the comics
        // table now exists.
        assertEquals(0, db().getPurchasedComicsList(true).size)
    }

    @Test
    fun upgradesAnOlderSchema() {
        // The tables as version 45 had them: later columns missing, rows to keep.
        val path = context.getDatabasePath("mj.sqlite").apply { parentFile?.mkdirs() }.path
        SQLiteDatabase.openOrCreateDatabase(path, null).apply {
            execSQL("CREATE TABLE manga (_id INTEGER PRIMARY KEY AUTOINCREMENT, remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
                "last_updated INTEGER NOT NULL DEFAULT -1, title TEXT NOT NULL, author_ids TEXT NOT NULL, description TEXT, " +
                "visibility INTEGER NOT NULL DEFAULT 0, grid_labels TEXT, grid_ribbon TEXT, cover_url TEXT, last_episode INTEGER NOT NULL DEFAULT 0, " +
                "sort INTEGER NOT NULL DEFAULT -1, sales_episodes_hash TEXT, time_last_read INTEGER NOT NULL DEFAULT 0, " +
                "movie_rental_count INTEGER NOT NULL DEFAULT -1, search_keywords TEXT, rental_period INTEGER NOT NULL DEFAULT 0, " +
                "free_rental_count INTEGER NOT NULL DEFAULT -1, end_reading_ad INTEGER NOT NULL DEFAULT 0)")
            // rental_period 48 here and last_page 3 on the episode below are the values that must
            // survive the upgrade.
            execSQL("INSERT INTO manga(remote_id, title, author_ids, rental_period) VALUES (5, 'Old', '', 48)")
            execSQL("CREATE TABLE episode (_id INTEGER PRIMARY KEY AUTOINCREMENT, remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
                "manga_id INTEGER NOT NULL DEFAULT -1, last_page INTEGER NOT NULL DEFAULT -1, base_url TEXT NOT NULL, " +
                "allow_early_access INTEGER NOT NULL DEFAULT 0, page_start INTEGER NOT NULL DEFAULT 0, type INTEGER NOT NULL, volume REAL, " +
                "position INTEGER, num_pages INTEGER NOT NULL, xor_mask INTEGER, updated_date INTEGER NOT NULL, publish_date INTEGER NOT NULL, " +
                "available_date INTEGER, completed INTEGER NOT NULL DEFAULT 0, exp_date INTEGER NOT NULL DEFAULT ${Long.MAX_VALUE}, " +
                "grid_image_url TEXT, filenames_json_url TEXT, appear_date INTEGER NOT NULL DEFAULT 0, last_locally_modified INTEGER NOT NULL DEFAULT 0, " +
                "preview_image_url TEXT, card_grid_image_url TEXT, coin_rental_status_id INTEGER NOT NULL DEFAULT 0, " +
                "movie_rental_status_id INTEGER NOT NULL DEFAULT 0, image_updated_date INTEGER NOT NULL DEFAULT 0, " +
                "grid_ribbon INTEGER NOT NULL DEFAULT 0, time_read INTEGER NOT NULL DEFAULT 0, display_volume TEXT, " +
                "free_rental_status_id INTEGER NOT NULL DEFAULT 0)")
            execSQL("INSERT INTO episode(remote_id, manga_id, last_page, base_url, type, volume, num_pages, updated_date, publish_date) " +
                "VALUES (50, 5, 3, 'u', 0, 1, 10, 0, 0)")
            // This free_rental_status has no column for the rental start date, which the test
            // writes and reads back after the upgrade.
            execSQL("CREATE TABLE free_rental_status (_id INTEGER PRIMARY KEY AUTOINCREMENT, episode_id INTEGER NOT NULL UNIQUE ON CONFLICT REPLACE, " +
                "token TEXT, rented INTEGER NOT NULL DEFAULT 0, free_rental_expired_date INTEGER NOT NULL DEFAULT -1)")
            // Tables whose later columns are added unguarded (versions 48, 49), cut short.
            execSQL("CREATE TABLE comics (_id INTEGER PRIMARY KEY AUTOINCREMENT, remote_id INTEGER NOT NULL)")
            execSQL("CREATE TABLE featured_section_item (_id INTEGER PRIMARY KEY AUTOINCREMENT, remote_id INTEGER NOT NULL)")
            // Version 45 makes MjDb see an older database and run its upgrade steps from there.
            version = 45
            close()
        }

        val db = db()
        val manga = db.getMangaById(5)!!
        assertEquals(48, manga.rentalPeriod)
        // The old manga table had no series expiry column, and the upgraded row reads 0.
        assertEquals(0L, manga.seriesExpDate)
        assertEquals(3, db.getLastPage(50))
        // Marking as read on a row written under the old schema must work after the upgrade.
        db.markEpisodeAsRead(50)
        assertTrue(db.getEpisodeById(50)!!.isRead)
        db.insertFreeRentalStatus(com.obtarel.mj.model.FreeRentalStatus().apply { episodeId = 50; rentalStartedDate = now })
        assertEquals(now, db.getFreeRentalStatus(50)!!.rentalStartedDate)
        // The old file has no rental_token table, so storing a token shows the upgrade created it.
        assertTrue(db.upsertRentalToken(RentalToken(50, "t", "free", now + 60)))
    }
}

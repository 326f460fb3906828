/*
 * Stores the older screens' weekly magazines, their contents with reading progress, the contents'
 * link pages and the messages in SQLite. All of this uses the connection of an MjDb, which also
 * holds manga and authors. Callers get the single instance from getInstance. Building the instance
 * runs CREATE TABLE IF NOT EXISTS for the two magazine tables, which leaves existing tables and
 * rows as they are. Reads go through queryMagazines and queryEpisodes, which map cursor columns to
 * model fields and fill each episode's manga from MjDb. Writes build their ContentValues in
 * magazineValues and contentValues, and each write returns row counts or row ids straight from
 * SQLiteDatabase.
 */
package com.obtarel.mj.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.preference.PreferenceManager
import com.obtarel.mj.App
import com.obtarel.mj.db.table.AuthorTable
import com.obtarel.mj.db.table.EndrollTable
import com.obtarel.mj.db.table.MangaKeywordTable
import com.obtarel.mj.db.table.MangaTable
import com.obtarel.mj.db.table.MessageTable
import com.obtarel.mj.model.Author
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.LinkPage
import com.obtarel.mj.model.Magazine
import com.obtarel.mj.model.MagazineContent
import com.obtarel.mj.model.Manga
import com.obtarel.mj.model.Message
import com.obtarel.mj.util.JsonUtil
import com.obtarel.mj.util.MjUtil
import okhttp3.OkHttpClient
import org.json.JSONArray

/**
 * The older screens' database, in the app's mj.sqlite: their weekly magazines, the magazines'
 * contents (episodes) with their read state, and the messages. Manga, authors and transactions
 * are [MjDb]'s. The magazine tables are the older screens' own and are created on first use.
 */
class Database private constructor(private val context: Context) {

    /**
     * The MjDb gets its own MjUtil over the default shared preferences. Its db is the connection
     * every query in this class uses.
     */
    private val mjDb = MjDb(context, MjUtil(context, PreferenceManager.getDefaultSharedPreferences(context)))

    /**
     * The two CREATE statements run on that connection before this instance is returned, so the
     * magazine tables exist from the first call on.
     */
    private val db: SQLiteDatabase = mjDb.db.also {
        it.execSQL(CREATE_MAGAZINE)
        it.execSQL(CREATE_CONTENT)
    }

    /**
     * Transaction calls are passed to MjDb unchanged. No method here starts a transaction, so
     * grouping several writes is up to the caller.
     */
    fun beginTransaction() = mjDb.beginTransaction()

    fun setTransactionSuccessful() = mjDb.setTransactionSuccessful()

    fun endTransaction() = mjDb.endTransaction()

    // manga

    fun existsManga(manga: Manga): Int =
        db.rawQuery("SELECT COUNT(*) FROM ${MangaTable.TABLE} WHERE remote_id = ?", args(manga.id))
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * Returns MjDb's insert result. The keywords are written after the insert whatever that result
     * was.
     */
    fun insertManga(manga: Manga): Long = mjDb.insertManga(manga).also { mjDb.insertMangaKeywords(manga) }

    /**
     * Returns the rows MjDb changed. The keywords are written even when that count is 0.
     */
    fun saveManga(manga: Manga): Int = mjDb.updateManga(manga).also { mjDb.insertMangaKeywords(manga) }

    fun insertAuthor(author: Author): Long = db.insert(AuthorTable.TABLE, null, ContentValues().apply {
        put("remote_id", author.id)
        // A null name or role is written as an empty string, so this method never stores null in
        // those two columns.
        put(AuthorTable.COL_NAME, author.name ?: "")
        put(AuthorTable.COL_ROLE, author.role ?: "")
    })

    // magazines

    fun getMagazines(): ArrayList<Magazine> = queryMagazines(null, null)

    /**
     * remote_id is unique in the magazine table, so at most one row matches. Null means the
     * magazine is not stored.
     */
    fun getMagazine(magazineId: Long): Magazine? = queryMagazines("remote_id = ?", args(magazineId)).firstOrNull()

    /**
     * COUNT(*) yields one row even for an empty table, so an empty table gives 0.
     */
    fun getMagazineCount(): Long = db.rawQuery("SELECT COUNT(*) FROM magazine", null).use { if (it.moveToFirst()) it.getLong(0) else 0 }

    /** The title of the digest, the magazine of type 0; null when there is none. */
    fun getDigestTitle(): String? =
        db.rawQuery("SELECT title FROM magazine WHERE type = 0 LIMIT 1", null).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * Changes every column but _id and remote_id. Returns 0 and inserts nothing when no magazine
     * has this id.
     */
    fun updateMagazine(magazine: Magazine): Int =
        db.update("magazine", magazineValues(magazine), "remote_id = ?", args(magazine.id))

    /**
     * Deletes by remote_id. An empty array returns 0 without touching the database.
     */
    fun deleteMagazines(magazineIds: LongArray): Int = deleteByIds("magazine", magazineIds)

    /** The magazines that expired before [now] (unix seconds) go; returns how many. */
    fun deleteExpiredMagazines(now: Long): Int = db.delete("magazine", "expire_date > 0 AND expire_date < ?", args(now))

    /** The stored data of the older screens go: magazines, contents and messages. */
    fun deleteAll() {
        // Only these three tables are emptied. Manga, authors, keywords and the endroll rows
        // written by saveLinkPages stay.
        db.delete("magazine", null, null)
        db.delete("magazine_content", null, null)
        db.delete(MessageTable.TABLE, null, null)
    }

    // contents

    fun getEpisode(contentId: Long): Episode? = queryEpisodes("remote_id = ?", args(contentId)).firstOrNull()

    /** The contents of a magazine, in their order there. */
    fun getEpisodes(magazineId: Long): ArrayList<Episode> = queryEpisodes("magazine_id = ?", args(magazineId))

    fun deleteContents(contentIds: LongArray): Int = deleteByIds("magazine_content", contentIds)

    /** The contents that expired before [now] (unix seconds) go; returns how many. */
    fun deleteExpiredContents(now: Long): Int = db.delete("magazine_content", "exp_date < ?", args(now))

    /**
     * Empties magazine_content alone; magazines and messages stay, unlike in deleteAll.
     */
    fun deleteAllContents(): Int = db.delete("magazine_content", null, null)

    /**
     * Deletes from MjDb's manga table by remote_id. Keyword rows for those manga are not deleted
     * here.
     */
    fun deleteManga(mangaIds: LongArray): Int = deleteByIds(MangaTable.TABLE, mangaIds)

    /** Writes a stored content's server fields; its read state stays. Returns the rows changed. */
    fun updateContent(content: MagazineContent): Int =
        db.update("magazine_content", contentValues(content), "remote_id = ?", args(content.id))

    /**
     * Changes only num_pages. Returns 0 when the content is not stored.
     */
    fun updatePageCount(contentId: Long, pageCount: Int): Int = updateContentState(contentId, "num_pages", pageCount)

    /** The episodes of a magazine whose series' title or keywords contain [text]. */
    fun searchEpisodes(magazineId: Long, text: String): ArrayList<Episode> = queryEpisodes(
        "magazine_id = ? AND manga_id IN (SELECT remote_id FROM ${MangaTable.TABLE} WHERE ${MangaTable.COL_TITLE} LIKE ? " +
            "OR ${MangaTable.COL_SEARCH_KEYWORDS} LIKE ? OR remote_id IN (SELECT ${MangaKeywordTable.COL_MANGA_ID} " +
            "FROM ${MangaKeywordTable.TABLE} WHERE ${MangaKeywordTable.COL_KEYWORD} LIKE ?))",
        arrayOf(magazineId.toString(), "%$text%", "%$text%", "%$text%")
    )

    /** The unread episodes that expire within the next three days. */
    fun getExpiringEpisodes(): ArrayList<Episode> {
        // Seconds since the epoch, the unit in which exp_date is compared here.
        val now = System.currentTimeMillis() / 1000
        // The window is (now, now + 259200]. With now = 1,000,000, a content expiring at 1,259,200
        // is listed and one at 1,000,000 is not. Contents left at the default exp_date of
        // Long.MAX_VALUE are never listed.
        return queryEpisodes("read_status = 0 AND exp_date > ? AND exp_date <= ?", args(now, now + EXPIRING_SECONDS))
    }

    /**
     * Unread is 0. A content that is not stored also reads as 0, so isEpisodeRead reports it as
     * unread.
     */
    fun getReadStatus(contentId: Long): Int = contentInt(contentId, "read_status", 0)

    /**
     * Any non-zero value counts as read in isEpisodeRead and queryEpisodes. Returns 0 and creates
     * nothing when the content is not stored.
     */
    fun setReadStatus(contentId: Long, readStatus: Int): Int = updateContentState(contentId, "read_status", readStatus)

    fun isEpisodeRead(contentId: Long): Boolean = getReadStatus(contentId) != 0

    /** The page the episode was left at, -1 when it was never opened. */
    fun getReadPage(contentId: Long): Int = contentInt(contentId, "read_page", -1)

    /**
     * The page stays until saveContent replaces the row, after which getReadPage returns the
     * default -1 again.
     */
    fun setReadPage(contentId: Long, page: Int): Int = updateContentState(contentId, "read_page", page)

    /**
     * Stored as 1 or 0. A content that is newly inserted or replaced by saveContent starts at the
     * column default 0.
     */
    fun setViewPermitted(contentId: Long, permitted: Boolean): Int =
        updateContentState(contentId, "view_permitted", if (permitted) 1 else 0)

    /** The stored contents, and the last time the server changed one (unix seconds, 0 for none). */
    fun getSyncCount(): Long = db.rawQuery("SELECT COUNT(*) FROM magazine_content", null).use { if (it.moveToFirst()) it.getLong(0) else 0 }

    /**
     * updated_date holds each stored content's updatedDate, so this is the largest such value
     * among the rows now stored.
     */
    fun getLastSyncTime(): Long =
        db.rawQuery("SELECT MAX(updated_date) FROM magazine_content", null).use { if (it.moveToFirst()) it.getLong(0) else 0 }

    /**
     * A content's link pages, in place of the stored ones: the endrolls of the server's answer,
     * kept in the endroll table (the older link_page) as [JsonUtil] reads them.
     */
    fun saveLinkPages(contentId: Long, endrolls: String) {
        // The old pages are deleted first so the new set replaces them rather than adding to them.
        // Without a caller's transaction this delete stays even if the insert below fails.
        db.delete(EndrollTable.TABLE, "${EndrollTable.COL_CONTENT_ID} = ?", args(contentId))
        // JSONArray throws JSONException when endrolls is not a JSON array, which happens after
        // the delete but before any insert.
        endrollReader.insertEndrolls(JSONArray(endrolls), contentId, 0)
    }

    /**
     * Built only on first use, so the OkHttpClient and JsonUtil are created only if saveLinkPages
     * runs.
     */
    private val endrollReader by lazy {
        // Reads the same default preferences as mjDb and hands JsonUtil this instance's mjDb.
        PreferenceManager.getDefaultSharedPreferences(context).let { JsonUtil(OkHttpClient(), it, mjDb, MjUtil(context, it)) }
    }

    /** The link pages shown after a content's pages, in their order. */
    fun getLinkPages(contentId: Long): ArrayList<LinkPage> = db.query(EndrollTable.TABLE, null,
        "${EndrollTable.COL_CONTENT_ID} = ?", args(contentId), null, null, EndrollTable.COL_POSITION).use { c ->
        ArrayList<LinkPage>().apply {
            // One LinkPage per row, ordered by position. contentId is taken from the argument,
            // since every row matched it.
            while (c.moveToNext()) add(LinkPage().apply {
                this.contentId = contentId
                index = c.int(EndrollTable.COL_POSITION)
                action = c.getString(c.getColumnIndexOrThrow(EndrollTable.COL_ACTION))
                label = c.getString(c.getColumnIndexOrThrow(EndrollTable.COL_LABEL))
                imageUrl = c.getString(c.getColumnIndexOrThrow(EndrollTable.COL_IMAGE_URL))
                paramWebUrl = c.getString(c.getColumnIndexOrThrow(EndrollTable.COL_PARAM_WEB_URL))
                paramWebOpenBrowser = c.int(EndrollTable.COL_PARAM_WEB_OPEN_BROWSER)
                paramStoreMangaId = c.long(EndrollTable.COL_PARAM_STORE_MANGA_ID)
                paramIndiesMangaId = c.long(EndrollTable.COL_PARAM_INDIES_MANGA_ID)
                paramEpisodeContentId = c.long(EndrollTable.COL_PARAM_EPISODE_CONTENT_ID)
                linkButtonColor = c.int(EndrollTable.COL_LINK_BUTTON_COLOR)
            })
        }
    }

    // messages

    fun insertMessage(message: Message): Long = db.insert(MessageTable.TABLE, null, ContentValues().apply {
        put("remote_id", message.id)
        put(MessageTable.COL_TITLE, message.title ?: "")
        put(MessageTable.COL_TYPE, message.type)
        put(MessageTable.COL_URL, message.url ?: "")
        put(MessageTable.COL_DATE, message.date)
        put(MessageTable.COL_EXP_DATE, message.expDate)
        // ContentValues stores a Boolean as 1 or 0, which getMessages turns back with != 0 and the
        // unread filter compares with 0.
        put(MessageTable.COL_IS_READ, message.isRead)
    })

    /** The messages, newest first; only the unread ones when [unreadOnly]. */
    fun getMessages(unreadOnly: Boolean): ArrayList<Message> = db.query(
        MessageTable.TABLE, null, if (unreadOnly) "${MessageTable.COL_IS_READ} = 0" else null, null, null, null,
        "${MessageTable.COL_DATE} DESC"
    ).use { c ->
        ArrayList<Message>().apply {
            // Rows arrive newest first by date. Each one becomes a new Message built from its
            // named columns.
            while (c.moveToNext()) add(Message().apply {
                id = c.getLong(c.getColumnIndexOrThrow("remote_id"))
                title = c.getString(c.getColumnIndexOrThrow(MessageTable.COL_TITLE))
                type = c.getInt(c.getColumnIndexOrThrow(MessageTable.COL_TYPE))
                url = c.getString(c.getColumnIndexOrThrow(MessageTable.COL_URL))
                date = c.getLong(c.getColumnIndexOrThrow(MessageTable.COL_DATE))
                expDate = c.getLong(c.getColumnIndexOrThrow(MessageTable.COL_EXP_DATE))
                isRead = c.getInt(c.getColumnIndexOrThrow(MessageTable.COL_IS_READ)) != 0
            })
        }
    }

    /** The unread messages not shown yet as new. */
    fun getUnreadMessageIds(): LongArray = db.rawQuery(
        "SELECT remote_id FROM ${MessageTable.TABLE} WHERE ${MessageTable.COL_IS_READ} = 0 AND ${MessageTable.COL_IS_NOTIFIED} = 0", null
    ).use { c -> LongArray(c.count) { c.moveToNext(); c.getLong(0) } }

    /**
     * Runs one UPDATE per id. An empty array changes nothing, and an id that is not stored matches
     * no row and is passed over.
     */
    fun markMessagesRead(messageIds: LongArray) {
        messageIds.forEach {
            db.update(MessageTable.TABLE, ContentValues().apply { put(MessageTable.COL_IS_READ, true) }, "remote_id = ?", args(it))
        }
    }

    /** Every message has been shown as new. */
    fun markMessagesSeen(): Int =
        db.update(MessageTable.TABLE, ContentValues().apply { put(MessageTable.COL_IS_NOTIFIED, true) }, null, null)

    // helpers

    private fun args(vararg values: Any): Array<String> = Array(values.size) { values[it].toString() }

    /**
     * An empty array returns 0 before any SQL is built. For ids [5, 9] the clause is remote_id IN
     * (?,?) with the arguments "5" and "9".
     */
    private fun deleteByIds(table: String, ids: LongArray): Int =
        if (ids.isEmpty()) 0 else db.delete(table, "remote_id IN (${ids.joinToString(",") { "?" }})", Array(ids.size) { ids[it].toString() })

    /**
     * Returns the absent value when no content has this remote_id. That is how getReadPage gives
     * -1 for an unknown id. The column name is placed in the SQL as text; the callers here pass
     * only fixed names.
     */
    private fun contentInt(contentId: Long, column: String, absent: Int): Int =
        db.rawQuery("SELECT $column FROM magazine_content WHERE remote_id = ?", args(contentId))
            .use { if (it.moveToFirst()) it.getInt(0) else absent }

    /**
     * remote_id is unique in magazine_content, so the result is 1 for a stored content and 0
     * otherwise.
     */
    private fun updateContentState(contentId: Long, column: String, value: Int): Int =
        db.update("magazine_content", ContentValues().apply { put(column, value) }, "remote_id = ?", args(contentId))

    /**
     * Holds every magazine column except _id and remote_id. updateMagazine matches on remote_id,
     * and saveMagazine adds it itself.
     */
    private fun magazineValues(m: Magazine) = ContentValues().apply {
        put("title", m.title)
        put("volume", m.volume)
        put("content_count", m.contentCount)
        put("updated_date", m.updatedDate)
        put("publish_date", m.publishDate)
        put("expire_date", m.expireDate)
        put("appear_date", m.appearDate)
        put("lang", m.lang)
        put("volume_display_number", m.volumeDisplayNumber)
        put("volume_display_year", m.volumeDisplayYear)
        put("position", m.position)
        put("type", m.type)
    }

    /**
     * Sorted by position, with remote_id breaking ties, so equal positions still come back in the
     * same order on every call.
     */
    private fun queryMagazines(where: String?, whereArgs: Array<String>?): ArrayList<Magazine> =
        db.query("magazine", null, where, whereArgs, null, null, "position, remote_id").use { c ->
            ArrayList<Magazine>().apply {
                while (c.moveToNext()) add(Magazine().apply {
                    id = c.long("remote_id")
                    title = c.getString(c.getColumnIndexOrThrow("title"))
                    volume = c.int("volume")
                    contentCount = c.int("content_count")
                    updatedDate = c.long("updated_date")
                    publishDate = c.long("publish_date")
                    expireDate = c.long("expire_date")
                    appearDate = c.long("appear_date")
                    lang = c.getString(c.getColumnIndexOrThrow("lang"))
                    volumeDisplayNumber = c.int("volume_display_number")
                    volumeDisplayYear = c.int("volume_display_year")
                    position = c.int("position")
                    type = c.int("type")
                })
            }
        }

    /**
     * Holds only the server's fields. read_status, read_page and view_permitted are left out, so
     * updateContent keeps them while saveContent's replace resets them.
     */
    private fun contentValues(c: MagazineContent) = ContentValues().apply {
        put("magazine_id", c.magazineId)
        // A content without a manga is stored with manga_id -1, which is also the column default.
        put("manga_id", c.manga?.id ?: -1L)
        put("volume", c.volume)
        put("idx", c.index)
        put("num_pages", c.numPages)
        put("updated_date", c.updatedDate)
        put("publish_date", c.publishDate)
        put("available_date", c.availableDate)
        put("exp_date", c.expDate)
        put("ribbon", c.ribbon)
        put("xor_mask", c.encodeKey)
        put("title", c.title)
        put("position", c.position)
        put("type", c.type)
        put("base_url", c.baseUrl)
        put("ad_type", c.adType)
        put("grid_image_url", c.gridImageUrl)
        put("filenames_json_url", c.filenamesJsonUrl)
        put("appear_date", c.appearDate)
    }

    private fun queryEpisodes(where: String, whereArgs: Array<String>): ArrayList<Episode> {
        // Caches MjDb lookups by manga_id for this call only, so episodes of one series share a
        // Manga object and a query. getOrPut treats a stored null as absent, so an id with no
        // manga is looked up again for each of its rows.
        val mangas = HashMap<Long, Manga?>()
        // Ordered by magazine_id and then idx, the content's order within its magazine.
        return db.query("magazine_content", null, where, whereArgs, null, null, "magazine_id, idx").use { c ->
            ArrayList<Episode>().apply {
                while (c.moveToNext()) add(Episode().apply {
                    id = c.long("remote_id")
                    magazineId = c.long("magazine_id")
                    manga = mangas.getOrPut(c.long("manga_id")) { mjDb.getMangaById(c.long("manga_id")) }
                    // The column is an integer, so the volume reads back as a whole-number float
                    // such as 3.0.
                    volume = c.int("volume").toFloat()
                    // Episode.position comes from idx, while pageStart below comes from the
                    // position column.
                    position = c.int("idx")
                    numPages = c.int("num_pages")
                    updatedDate = c.long("updated_date")
                    publishDate = c.long("publish_date")
                    availableDate = c.long("available_date")
                    expDate = c.long("exp_date")
                    gridRibbon = c.int("ribbon")
                    // Only the low 8 bits of the stored int are kept. For example, 300 reads back
                    // as 44.
                    encodeKey = c.int("xor_mask").toByte()
                    title = c.getString(c.getColumnIndexOrThrow("title"))
                    pageStart = c.int("position")
                    type = c.int("type")
                    baseUrl = c.getString(c.getColumnIndexOrThrow("base_url"))
                    adType = c.getString(c.getColumnIndexOrThrow("ad_type"))
                    gridImageUrl = c.getString(c.getColumnIndexOrThrow("grid_image_url"))
                    filenamesJsonUrl = c.getString(c.getColumnIndexOrThrow("filenames_json_url"))
                    appearDate = c.long("appear_date")
                    readStatus = c.int("read_status")
                    // Derived from readStatus, so any non-zero status counts as read.
                    isRead = readStatus != 0
                })
            }
        }
    }

    /**
     * Both helpers throw IllegalArgumentException when the cursor lacks the column, instead of
     * reading at index -1.
     */
    private fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))

    private fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))

    companion object {
        // Three days in seconds: 3 × 24 × 60 × 60 = 259,200.
        private const val EXPIRING_SECONDS = 3 * 24 * 60 * 60L

        // remote_id replaces on conflict, so inserting a magazine that is already stored deletes
        // the old row and adds one with a new _id. An expire_date of 0 is skipped by
        // deleteExpiredMagazines.
        private const val CREATE_MAGAZINE = "CREATE TABLE IF NOT EXISTS magazine(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT REPLACE, title TEXT, volume INTEGER NOT NULL DEFAULT 0, " +
            "content_count INTEGER NOT NULL DEFAULT 0, updated_date INTEGER NOT NULL DEFAULT 0, publish_date INTEGER NOT NULL DEFAULT 0, " +
            "expire_date INTEGER NOT NULL DEFAULT 0, appear_date INTEGER NOT NULL DEFAULT -1, lang TEXT, " +
            "volume_display_number INTEGER NOT NULL DEFAULT -1, volume_display_year INTEGER NOT NULL DEFAULT -1, " +
            "position INTEGER NOT NULL DEFAULT 0, type INTEGER NOT NULL DEFAULT 0)"

        // remote_id ignores conflicts, so a plain insert of a stored content keeps the old row. An
        // exp_date of Long.MAX_VALUE is never below a real time, so such a content is never
        // deleted as expired or listed as expiring.
        private const val CREATE_CONTENT = "CREATE TABLE IF NOT EXISTS magazine_content(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, magazine_id INTEGER NOT NULL DEFAULT 0, " +
            "manga_id INTEGER NOT NULL DEFAULT -1, volume INTEGER NOT NULL DEFAULT 0, idx INTEGER NOT NULL DEFAULT 0, " +
            "num_pages INTEGER NOT NULL DEFAULT 0, updated_date INTEGER NOT NULL DEFAULT 0, publish_date INTEGER NOT NULL DEFAULT 0, " +
            "available_date INTEGER NOT NULL DEFAULT 0, exp_date INTEGER NOT NULL DEFAULT ${Long.MAX_VALUE}, " +
            "ribbon INTEGER NOT NULL DEFAULT 0, xor_mask INTEGER, title TEXT, position INTEGER NOT NULL DEFAULT 0, " +
            "type INTEGER NOT NULL DEFAULT 0, base_url TEXT, ad_type TEXT, grid_image_url TEXT, filenames_json_url TEXT, " +
            "appear_date INTEGER NOT NULL DEFAULT -1, read_status INTEGER NOT NULL DEFAULT 0, read_page INTEGER NOT NULL DEFAULT -1, " +
            "view_permitted INTEGER NOT NULL DEFAULT 0)"

        // Read and written only inside the synchronized getInstance.
        private var instance: Database? = null

        // Returns the held instance while its context is the same object as App.appContext.
        // Otherwise it builds a new one, with a new MjDb, and reruns the CREATE statements.
        @JvmStatic
        @Synchronized
        fun getInstance(): Database =
            instance?.takeIf { it.context === App.appContext } ?: Database(App.appContext).also { instance = it }

        /** Stores a content in place of the stored one, read state included. */
        @JvmStatic
        fun saveContent(content: MagazineContent) {
            // CONFLICT_REPLACE overrides the table's IGNORE clause, so a stored row is deleted and
            // rewritten. Its read_status, read_page and view_permitted go back to their defaults.
            getInstance().let { it.db.insertWithOnConflict("magazine_content", null, it.contentValues(content).apply {
                put("remote_id", content.id)
            }, SQLiteDatabase.CONFLICT_REPLACE) }
        }

        /** Stores a content that is not stored yet. */
        @JvmStatic
        fun insertContent(content: MagazineContent) {
            // A plain insert follows the table's IGNORE clause, so a content already stored keeps
            // its row and reading state unchanged.
            getInstance().let { it.db.insert("magazine_content", null, it.contentValues(content).apply { put("remote_id", content.id) }) }
        }

        /** Stores a magazine in place of the stored one. */
        @JvmStatic
        fun saveMagazine(magazine: Magazine) {
            // The magazine table's REPLACE clause makes this insert replace the row whenever
            // remote_id is already stored.
            getInstance().let { it.db.insert("magazine", null, it.magazineValues(magazine).apply { put("remote_id", magazine.id) }) }
        }
    }
}

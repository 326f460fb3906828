/*
 * Keeps one shared SQLite database for mangas, episodes, comics, rental statuses and tokens,
 * bookmarks, indie series and client logs. Model objects become ContentValues on the way in, and
 * cursors become models on the way out. Every call goes through the db getter, which asks the
 * per-application helper in the companion for a writable database, so all instances work on one
 * connection. List readers such as readEpisodes and queryComics call getMangaById for each manga
 * id, which loads keywords and authors, so one list read runs several nested queries. Several
 * writes meant to land together go between beginTransaction, setTransactionSuccessful and
 * endTransaction, in that order.
 */
package com.obtarel.mj.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.obtarel.mj.db.table.AuthorTable
import com.obtarel.mj.db.table.BaseTable
import com.obtarel.mj.db.table.CoinRentalStatusTable
import com.obtarel.mj.db.table.ComicsBookmarkTable
import com.obtarel.mj.db.table.ComicsTable
import com.obtarel.mj.db.table.EndrollTable
import com.obtarel.mj.db.table.EpisodeTable
import com.obtarel.mj.db.table.FavoriteMangaTable
import com.obtarel.mj.db.table.FeaturedSectionItemTable
import com.obtarel.mj.db.table.FeaturedSectionMangaTable
import com.obtarel.mj.db.table.FeaturedSectionTable
import com.obtarel.mj.db.table.FreeRentalStatusTable
import com.obtarel.mj.db.table.IndiesAuthorTable
import com.obtarel.mj.db.table.IndiesEpisodeTable
import com.obtarel.mj.db.table.IndiesMangaTable
import com.obtarel.mj.db.table.KPIRawDataTable
import com.obtarel.mj.db.table.MangaKeywordTable
import com.obtarel.mj.db.table.MangaTable
import com.obtarel.mj.db.table.MessageTable
import com.obtarel.mj.db.table.MovieRentalStatusTable
import com.obtarel.mj.db.table.RentalTokenTable
import com.obtarel.mj.model.Author
import com.obtarel.mj.model.CoinRentalStatus
import com.obtarel.mj.model.Comics
import com.obtarel.mj.model.ComicsBookmark
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.FreeRentalStatus
import com.obtarel.mj.model.IndiesAuthor
import com.obtarel.mj.model.IndiesEpisode
import com.obtarel.mj.model.IndiesManga
import com.obtarel.mj.model.Manga
import com.obtarel.mj.model.MovieRentalStatus
import com.obtarel.mj.model.RentalStatus
import com.obtarel.mj.model.RentalToken
import com.obtarel.mj.util.MjUtil
import java.util.WeakHashMap

/**
 * The app's database: reads and writes the legacy models in the tables of [MjSqlHelper].
 *
 * Ids are the server's ids (the tables' remote_id). Dates from the server are unix seconds; the
 * locally written times (time_read, time_last_read, last_locally_modified, inserted) are
 * milliseconds. An "update" writes the server's fields and keeps the local state (last page, read
 * flag, early access, favourites, hidden flags); an "insert" of a row that exists is ignored.
 */
class MjDb(context: Context, mjUtil: MjUtil) {

    /**
     * Taken once per instance from the companion map, so every MjDb built on the same application
     * shares one open helper and one database.
     */
    private val helper = helperFor(context)

    /**
     * Read from the helper on every access rather than kept in a field; SQLiteOpenHelper keeps the
     * database it opened, so repeated reads give the same connection and the transaction calls
     * below all act on it.
     */
    internal val db: SQLiteDatabase
        get() = helper.writableDatabase

    // transactions

    fun beginTransaction() = db.beginTransaction()

    /**
     * Must come between beginTransaction and endTransaction; without it endTransaction rolls back
     * every write made since beginTransaction.
     */
    fun setTransactionSuccessful() = db.setTransactionSuccessful()

    /**
     * Belongs in a finally block after beginTransaction; it commits only when
     * setTransactionSuccessful was called, otherwise it rolls back.
     */
    fun endTransaction() = db.endTransaction()

    // manga

    fun getMangaById(mangaId: Long): Manga? =
        db.query(MangaTable.TABLE, null, "remote_id = ?", args(mangaId), null, null, null)
            .use { if (it.moveToFirst()) it.toManga() else null }

    /** Stores a manga that is not stored yet, with its authors; returns its row id, -1 if it exists. */
    fun insertManga(manga: Manga): Long {
        // Authors are written before the manga row, so the comma-separated author ids stored with
        // the manga name rows that toManga can find when it reads them back.
        saveAuthors(manga)
        // Unlike updateManga, an insert writes the rental counts and last-read time exactly as
        // given, including negative counts and a time of 0.
        val values = mangaValues(manga).apply {
            put("remote_id", manga.id)
            put(MangaTable.COL_FREE_RENTAL_COUNT, manga.freeRentalCount)
            put(MangaTable.COL_MOVIE_RENTAL_COUNT, manga.movieRentalCount)
            put(MangaTable.COL_TIME_LAST_READ, manga.timeLastRead)
        }
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and does not
        // throw.
        return db.insert(MangaTable.TABLE, null, values)
    }

    /**
     * Writes a stored manga; returns the number of rows changed (0 when it is not stored). Rental
     * counts below 0 and a read time of 0 are unknown to the caller, so the stored ones stay.
     */
    fun updateManga(manga: Manga): Int {
        // Authors are refreshed even when the manga row is not stored, so a result of 0 can still
        // leave author rows written.
        saveAuthors(manga)
        val values = mangaValues(manga).apply {
            // Only negative counts are skipped. For example, freeRentalCount = -1 keeps the stored
            // count, while 0 overwrites it with 0.
            if (manga.freeRentalCount >= 0) put(MangaTable.COL_FREE_RENTAL_COUNT, manga.freeRentalCount)
            if (manga.movieRentalCount >= 0) put(MangaTable.COL_MOVIE_RENTAL_COUNT, manga.movieRentalCount)
            // A positive read time overwrites the stored one even when it is older than the stored
            // time.
            if (manga.timeLastRead > 0) put(MangaTable.COL_TIME_LAST_READ, manga.timeLastRead)
        }
        // Matches by the server id, so a manga with an id that is not stored changes nothing and
        // returns 0.
        return db.update(MangaTable.TABLE, values, "remote_id = ?", args(manga.id))
    }

    /** Replaces the manga's search keywords with its current ones. */
    fun insertMangaKeywords(manga: Manga) {
        // Deleting first makes this a full replacement, so a manga with null or empty keywords
        // ends with no keyword rows; callers that need the delete and the inserts to land together
        // wrap the call in a transaction.
        db.delete(MangaKeywordTable.TABLE, "${MangaKeywordTable.COL_MANGA_ID} = ?", args(manga.id))
        // Blank entries are dropped and kept ones are trimmed, so "" and " " never reach the table
        // and " foo " is stored as "foo". Nothing removes duplicates, so a keyword given twice is
        // stored twice.
        manga.keywords?.filter { it.isNotBlank() }?.forEach {
            db.insert(MangaKeywordTable.TABLE, null, ContentValues().apply {
                put(MangaKeywordTable.COL_MANGA_ID, manga.id)
                put(MangaKeywordTable.COL_KEYWORD, it.trim())
            })
        }
    }

    /** Removes the keywords of mangas that are no longer stored. */
    fun deleteOrphanedMangaKeywords(): Int = db.delete(
        MangaKeywordTable.TABLE,
        "${MangaKeywordTable.COL_MANGA_ID} NOT IN (SELECT remote_id FROM ${MangaTable.TABLE})",
        null
    )

    /** The episode sort order chosen for a manga: 1 ascending, 0 descending, -1 never chosen. */
    fun getMangaSort(mangaId: Long): Int =
        db.rawQuery("SELECT ${MangaTable.COL_SORT} FROM ${MangaTable.TABLE} WHERE remote_id = ?", args(mangaId))
            .use { if (it.moveToFirst()) it.getInt(0) else -1 }

    /**
     * Goes through the private single-purpose updateManga, which writes only the sort column, so
     * the server fields and other local state of the row stay; returns 0 when the manga is not
     * stored.
     */
    fun updateMangaSort(mangaId: Long, sort: Int): Int =
        updateManga(mangaId, ContentValues().apply { put(MangaTable.COL_SORT, sort) })

    /**
     * Stores the given episode id as the manga's last episode; nothing here checks that the
     * episode is stored or belongs to this manga.
     */
    fun updateMangaLastEpisode(mangaId: Long, episodeId: Long): Int =
        updateManga(mangaId, ContentValues().apply { put(MangaTable.COL_LAST_EPISODE, episodeId) })

    /**
     * Null both when the manga is not stored and when no hash was saved or
     * clearMangaSalesEpisodesHash removed it.
     */
    fun getMangaSalesEpisodesHash(mangaId: Long): String? =
        db.rawQuery(
            "SELECT ${MangaTable.COL_SALES_EPISODES_HASH} FROM ${MangaTable.TABLE} WHERE remote_id = ?",
            args(mangaId)
        ).use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }

    /**
     * Passing null stores SQL NULL, which getMangaSalesEpisodesHash reads back as null, the same
     * as after a clear.
     */
    fun updateMangaSalesEpisodesHash(mangaId: Long, hash: String?): Int =
        updateManga(mangaId, ContentValues().apply { put(MangaTable.COL_SALES_EPISODES_HASH, hash) })

    /** Forgets every stored sales hash, so that the next rental dialog loads the sales episodes again. */
    fun clearMangaSalesEpisodesHash(): Int =
        db.update(MangaTable.TABLE, ContentValues().apply { putNull(MangaTable.COL_SALES_EPISODES_HASH) }, null, null)

    /** A series counts as new while its first episode was published less than a week ago. */
    fun isNewSeries(mangaId: Long): Boolean =
        db.rawQuery(
            "SELECT MIN(${EpisodeTable.COL_PUBLISH_DATE}) FROM ${EpisodeTable.TABLE} WHERE ${EpisodeTable.COL_MANGA_ID} = ?",
            args(mangaId)
        ).use { it.moveToFirst() && !it.isNull(0) && it.getLong(0) > nowSeconds() - NEW_SERIES_SECONDS }

    /** True when the manga has an episode that can be read ahead: available, not yet published. */
    fun hasPrereadable(mangaId: Long): Boolean {
        // One now serves both bounds, so both comparisons see the same instant. For example, with
        // now = 1000, available 900 and publish 1100 counts, while publish 1000 does not, because
        // publish must be strictly later than now.
        val now = nowSeconds()
        return exists(
            EpisodeTable.TABLE,
            "${EpisodeTable.COL_MANGA_ID} = ? AND ${EpisodeTable.COL_AVAILABLE_DATE} <= ? AND ${EpisodeTable.COL_PUBLISH_DATE} > ?",
            args(mangaId, now, now)
        )
    }

    // favourites

    fun isFavoriteManga(mangaId: Long): Boolean =
        exists(FavoriteMangaTable.TABLE, "${FavoriteMangaTable.COL_MANGA_ID} = ?", args(mangaId))

    /** Adds the manga to the favourites, or removes it; a favourite is stored once. */
    fun upsertFavoriteManga(mangaId: Long, isFavorite: Boolean) {
        // Removing deletes every row for the manga; for a manga that is not a favourite it deletes
        // nothing.
        if (!isFavorite) {
            db.delete(FavoriteMangaTable.TABLE, "${FavoriteMangaTable.COL_MANGA_ID} = ?", args(mangaId))
        } else if (!isFavoriteManga(mangaId)) {
            // The insert and modified times share one millisecond value on the first add. No
            // position is written here, so rows sort by position first and then newest inserted
            // first.
            val now = System.currentTimeMillis()
            db.insert(FavoriteMangaTable.TABLE, null, ContentValues().apply {
                put(FavoriteMangaTable.COL_MANGA_ID, mangaId)
                put(FavoriteMangaTable.COL_INSERTED, now)
                put(FavoriteMangaTable.COL_MODIFIED, now)
            })
        }
    }

    /** The stored favourite mangas, in their order, then newest first. */
    val favoriteMangaList: List<Manga>
        get() = db.rawQuery(
            "SELECT m.* FROM ${MangaTable.TABLE} m JOIN ${FavoriteMangaTable.TABLE} f ON f.${FavoriteMangaTable.COL_MANGA_ID} = m.remote_id " +
                "ORDER BY f.${FavoriteMangaTable.COL_POSITION}, f.${FavoriteMangaTable.COL_INSERTED} DESC",
            null
        ).use { c -> c.list { it.toManga() } }

    // episodes

    fun getEpisodeById(episodeId: Long): Episode? =
        queryEpisodes("remote_id = ?", args(episodeId)).firstOrNull()

    /**
     * Ordered by volume ascending, the default order of queryEpisodes; an unknown manga gives an
     * empty list.
     */
    fun getEpisodesByMangaId(mangaId: Long): List<Episode> =
        queryEpisodes("${EpisodeTable.COL_MANGA_ID} = ?", args(mangaId))

    /**
     * Returns the first row the query gives when several episodes of the manga share the volume.
     */
    fun getEpisodeByVolume(mangaId: Long, volume: Int): Episode? =
        queryEpisodes("${EpisodeTable.COL_MANGA_ID} = ? AND ${EpisodeTable.COL_VOLUME} = ?", args(mangaId, volume)).firstOrNull()

    /** The manga's episode with the highest volume. */
    fun getLatestEpisode(mangaId: Long): Episode? =
        queryEpisodes("${EpisodeTable.COL_MANGA_ID} = ?", args(mangaId), "${EpisodeTable.COL_VOLUME} DESC LIMIT 1").firstOrNull()

    /** Every stored episode whose manga is stored; callers pick the available and unexpired ones. */
    val allReadableEpisodes: List<Episode>
        get() = queryEpisodes("${EpisodeTable.COL_MANGA_ID} IN (SELECT remote_id FROM ${MangaTable.TABLE})", null)
            .filter { it.manga != null }

    /**
     * Episodes published in the last day, for the daily notification; null when the database
     * cannot be read.
     */
    fun getEpisodesForNotification(): List<Episode>? = runCatching {
        // Publish dates are in seconds, so the window is (now − 86400, now]. An episode published
        // exactly now is included, and one published exactly a day ago is not. runCatching turns
        // any exception from opening or reading the database into the null result.
        val now = nowSeconds()
        queryEpisodes(
            "${EpisodeTable.COL_PUBLISH_DATE} > ? AND ${EpisodeTable.COL_PUBLISH_DATE} <= ?",
            args(now - DAY_SECONDS, now)
        ).filter { it.manga != null }
    }.getOrNull()

    /**
     * The search list: the latest episode of each stored manga whose title, keywords or search
     * text contain [filter] as given, in hiragana or in katakana; every manga when [filter] is
     * null or blank.
     */
    fun getEpisodeList2(filter: String?): List<Episode> {
        // The join condition starts the text, and the filter clauses are appended to it, so the
        // whole filter sits in the ON clause of the join.
        val where = StringBuilder("e.${EpisodeTable.COL_MANGA_ID} = m.remote_id")
        // Arguments are collected in the same order as the placeholders appended below, three for
        // each search form.
        val args = ArrayList<String>()
        if (!filter.isNullOrBlank()) {
            // The linked set drops forms that come out the same and keeps their order. For
            // example, "abc" gives one form, since neither conversion changes Latin letters, while
            // "カ" gives "カ" and "か".
            val forms = linkedSetOf(filter.trim(), filter.trim().toHiragana(), filter.trim().toKatakana())
            where.append(" AND (")
            // Each form adds a group of three alternatives joined by OR, and the groups are joined
            // by OR too, so any form matching the title, the search text or any keyword row
            // selects the manga.
            forms.forEachIndexed { i, form ->
                if (i > 0) where.append(" OR ")
                where.append(
                    "m.${MangaTable.COL_TITLE} LIKE ? OR m.${MangaTable.COL_SEARCH_KEYWORDS} LIKE ? OR EXISTS (SELECT 1 FROM " +
                        "${MangaKeywordTable.TABLE} k WHERE k.${MangaKeywordTable.COL_MANGA_ID} = m.remote_id AND k.${MangaKeywordTable.COL_KEYWORD} LIKE ?)"
                )
                // The form is wrapped in % on both sides for a contains match, and the same string
                // is bound to all three placeholders of its group; % and _ typed in the filter
                // keep their LIKE meaning.
                repeat(3) { args.add("%$form%") }
            }
            where.append(")")
        }
        // The correlated subquery keeps only episodes whose volume equals the manga's highest
        // volume, and GROUP BY leaves one row per manga when several episodes share that volume. A
        // manga with no episodes never appears, because the join needs an episode row.
        val sql = "SELECT e.* FROM ${EpisodeTable.TABLE} e JOIN ${MangaTable.TABLE} m ON $where " +
            "AND e.${EpisodeTable.COL_VOLUME} = (SELECT MAX(${EpisodeTable.COL_VOLUME}) FROM ${EpisodeTable.TABLE} " +
            "WHERE ${EpisodeTable.COL_MANGA_ID} = m.remote_id) GROUP BY m.remote_id"
        // readEpisodes fills each episode's manga through getMangaById, so every manga in the
        // result is loaded again with its keywords and authors.
        return db.rawQuery(sql, args.toTypedArray()).use { readEpisodes(it) }
    }

    /** Stores an episode that is not stored yet; returns its row id, -1 if it exists. */
    fun insertEpisode(episode: Episode): Long =
        db.insert(EpisodeTable.TABLE, null, episodeValues(episode).apply {
            // Only an insert writes the read flag and type; updateContent leaves both as stored,
            // so an episode's type stays as first inserted.
            put("remote_id", episode.id)
            put(EpisodeTable.COL_READ, episode.isRead)
            put(EpisodeTable.COL_TYPE, episode.type)
        })

    /**
     * Writes a stored episode; returns the number of rows changed (0 when it is not stored). A read
     * episode stays read.
     */
    fun updateContent(episode: Episode): Int {
        // episodeValues stamps last_locally_modified with now, so this row survives a
        // deleteDeletedContents call for a sync that started before this write.
        val values = episodeValues(episode)
        // Only true is ever written here. An unread episode from the server cannot clear a stored
        // read flag, while a read one sets it.
        if (episode.isRead) values.put(EpisodeTable.COL_READ, true)
        return db.update(EpisodeTable.TABLE, values, "remote_id = ?", args(episode.id))
    }

    /**
     * Loads the whole remote_id column on every access; an empty table gives an empty set.
     */
    val episodeIds: Set<Long>
        get() = db.rawQuery("SELECT remote_id FROM ${EpisodeTable.TABLE}", null)
            .use { c -> c.list { it.getLong(0) }.toSet() }

    /**
     * Runs one delete per id, and ids that are not stored are passed over without error; a
     * surrounding transaction makes the deletes land together.
     */
    fun deleteEpisodes(episodeIds: Collection<Long>) {
        episodeIds.forEach { db.delete(EpisodeTable.TABLE, "remote_id = ?", args(it)) }
    }

    /** Removes the episodes that no update or insert has written since [time] (milliseconds). */
    fun deleteDeletedContents(time: Long): Int =
        db.delete(EpisodeTable.TABLE, "${EpisodeTable.COL_LAST_LOCALLY_MODIFIED} < ?", args(time))

    /**
     * Goes through updateEpisode, so a stored episode also gets its last_locally_modified stamped
     * with now.
     */
    fun markEpisodeAsRead(episodeId: Long): Int =
        updateEpisode(episodeId, ContentValues().apply { put(EpisodeTable.COL_READ, true) })

    /** Records now as the time the episode, and its manga, were last read. */
    fun updateTimeRead(episode: Episode) {
        // One timestamp is shared by the episode and its manga, so both record the same read
        // instant in milliseconds.
        val now = System.currentTimeMillis()
        // Each write touches only its one column. An episode without a manga updates the episode
        // alone, and an unstored manga is an update that changes nothing.
        updateEpisode(episode.id, ContentValues().apply { put(EpisodeTable.COL_TIME_READ, now) })
        episode.manga?.let { updateManga(it.id, ContentValues().apply { put(MangaTable.COL_TIME_LAST_READ, now) }) }
    }

    /** The last page read, -1 when the episode was never opened. */
    fun getLastPage(episodeId: Long): Int =
        db.rawQuery("SELECT ${EpisodeTable.COL_LAST_PAGE} FROM ${EpisodeTable.TABLE} WHERE remote_id = ?", args(episodeId))
            .use { if (it.moveToFirst()) it.getInt(0) else -1 }

    /**
     * Also restamps last_locally_modified through updateEpisode when the episode is stored; an
     * unstored id returns 0.
     */
    fun updateLastPage(episodeId: Long, lastPage: Int): Int =
        updateEpisode(episodeId, ContentValues().apply { put(EpisodeTable.COL_LAST_PAGE, lastPage) })

    /**
     * Any nonzero value counts as allowed, and an episode that is not stored gives false.
     */
    fun isEarlyAccessAllowed(episodeId: Long): Boolean =
        exists(EpisodeTable.TABLE, "remote_id = ? AND ${EpisodeTable.COL_ALLOW_EARLY_ACCESS} != 0", args(episodeId))

    /**
     * The Boolean is stored as 1 or 0 by ContentValues, which isEarlyAccessAllowed reads back with
     * != 0.
     */
    fun updateEarlyAccessFlag(episodeId: Long, allowed: Boolean): Int =
        updateEpisode(episodeId, ContentValues().apply { put(EpisodeTable.COL_ALLOW_EARLY_ACCESS, allowed) })

    // sales episodes: the episodes of a manga that carry a rental status

    fun countSalesEpisodesByManga(mangaId: Long): Int =
        db.rawQuery("SELECT COUNT(*) FROM ${EpisodeTable.TABLE} WHERE $SALES_EPISODE", args(mangaId))
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * Uses the same SALES_EPISODE condition as countSalesEpisodesByManga, so a count taken just
     * before tells how many rows this removes; the rows in the rental status tables stay.
     */
    fun deleteSalesEpisodeByMangaId(mangaId: Long): Int =
        db.delete(EpisodeTable.TABLE, SALES_EPISODE, args(mangaId))

    // endrolls

    fun insertEndroll(endroll: Endroll): Long = db.insert(EndrollTable.TABLE, null, ContentValues().apply {
        // index goes to the position column, and the content and manga ids are written as given.
        put(EndrollTable.COL_CONTENT_ID, endroll.contentId)
        put(EndrollTable.COL_MANGA_ID, endroll.mangaId)
        put(EndrollTable.COL_POSITION, endroll.index)
        // Null image URL, label and action are stored as empty strings; the remaining columns take
        // the model's values as they are.
        put(EndrollTable.COL_IMAGE_URL, endroll.imageUrl ?: "")
        put(EndrollTable.COL_LABEL, endroll.label ?: "")
        put(EndrollTable.COL_ACTION, endroll.action ?: "")
        put(EndrollTable.COL_PARAM_WEB_URL, endroll.paramWebUrl)
        put(EndrollTable.COL_PARAM_WEB_OPEN_BROWSER, endroll.paramWebOpenBrowser)
        put(EndrollTable.COL_PARAM_STORE_MANGA_ID, endroll.paramStoreMangaId)
        put(EndrollTable.COL_PARAM_STORE_COMIC_ID, endroll.paramStoreComicId)
        put(EndrollTable.COL_PARAM_STORE_CATEGORY_ID, endroll.paramStoreCategoryId)
        put(EndrollTable.COL_PARAM_STORE_FEATURE_ID, endroll.paramStoreFeatureId)
        put(EndrollTable.COL_PARAM_INDIES_MANGA_ID, endroll.paramIndiesMangaId)
        put(EndrollTable.COL_PARAM_EPISODE_CONTENT_ID, endroll.paramEpisodeContentId)
        put(EndrollTable.COL_PARAM_MANGA_ID, endroll.paramMangaId)
        put(EndrollTable.COL_LINK_BUTTON_COLOR, endroll.linkButtonColor)
        put(EndrollTable.COL_APPEAR_DATE, endroll.appearDate)
        put(EndrollTable.COL_EXPIRED_DATE, endroll.expiredDate)
    })

    /**
     * Deletes every endroll row and returns how many went.
     */
    fun deleteEndrolls(): Int = db.delete(EndrollTable.TABLE, null, null)

    // rental statuses

    fun getFreeRentalStatus(episodeId: Long): FreeRentalStatus? =
        queryRentalStatus(FreeRentalStatusTable.TABLE, episodeId, "free") { FreeRentalStatus() }

    /**
     * The type prefix builds the column names, so "movie" reads movie_rental_started_date,
     * movie_rental_ended_date and movie_rental_expired_date.
     */
    fun getMovieRentalStatus(episodeId: Long): MovieRentalStatus? =
        queryRentalStatus(MovieRentalStatusTable.TABLE, episodeId, "movie") { MovieRentalStatus() }

    /**
     * The shared reader fills the common fields, then a second query on the same episode fills the
     * coin price and purchase date; when that query finds nothing, both keep their constructed
     * values.
     */
    fun getCoinRentalStatus(episodeId: Long): CoinRentalStatus? =
        queryRentalStatus(CoinRentalStatusTable.TABLE, episodeId, "coin") { CoinRentalStatus() }?.also { status ->
            db.rawQuery(
                "SELECT ${CoinRentalStatusTable.COL_COIN_PRICE}, ${CoinRentalStatusTable.COL_PURCHASED_DATE} " +
                    "FROM ${CoinRentalStatusTable.TABLE} WHERE ${CoinRentalStatusTable.COL_EPISODE_ID} = ?",
                args(episodeId)
            ).use {
                if (it.moveToFirst()) {
                    status.coinPrice = it.getInt(0)
                    status.purchasedDate = it.getLong(1)
                }
            }
        }

    /** Stores the status of its episode in place of the stored one; returns the new status id. */
    fun insertFreeRentalStatus(status: FreeRentalStatus): Long =
        db.insert(FreeRentalStatusTable.TABLE, null, rentalStatusValues(status, "free").apply {
            // The common columns come from rentalStatusValues with the "free" prefix, and the
            // token is the only free-specific column.
            put(FreeRentalStatusTable.COL_TOKEN, status.token)
        })

    fun insertMovieRentalStatus(status: MovieRentalStatus): Long =
        db.insert(MovieRentalStatusTable.TABLE, null, rentalStatusValues(status, "movie").apply {
            // Same shape as the free insert, with the "movie" prefix and its own token column.
            put(MovieRentalStatusTable.COL_TOKEN, status.token)
        })

    fun insertCoinRentalStatus(status: CoinRentalStatus): Long =
        db.insert(CoinRentalStatusTable.TABLE, null, rentalStatusValues(status, "coin").apply {
            // Coin rows carry price and purchase date in place of a token, which is why
            // queryRentalStatus checks for a token column before reading it.
            put(CoinRentalStatusTable.COL_COIN_PRICE, status.coinPrice)
            put(CoinRentalStatusTable.COL_PURCHASED_DATE, status.purchasedDate)
        })

    /**
     * Removes the episode's rows from the free table only; the episode's free_rental_status_id
     * column is not touched.
     */
    fun deleteFreeRentalStatus(episodeId: Long): Int =
        db.delete(FreeRentalStatusTable.TABLE, "${FreeRentalStatusTable.COL_EPISODE_ID} = ?", args(episodeId))

    /**
     * Removes the episode's rows from the movie table only; the episode's status id column stays.
     */
    fun deleteMovieRentalStatus(episodeId: Long): Int =
        db.delete(MovieRentalStatusTable.TABLE, "${MovieRentalStatusTable.COL_EPISODE_ID} = ?", args(episodeId))

    /**
     * Removes the episode's rows from the coin table only; the episode's status id column stays.
     */
    fun deleteCoinRentalStatus(episodeId: Long): Int =
        db.delete(CoinRentalStatusTable.TABLE, "${CoinRentalStatusTable.COL_EPISODE_ID} = ?", args(episodeId))

    // rental tokens

    /** The episode's token, null when there is none or it has expired. */
    fun getRentalToken(episodeId: Long): RentalToken? =
        db.query(
            RentalTokenTable.TABLE,
            arrayOf(RentalTokenTable.COL_TOKEN, RentalTokenTable.COL_TYPE, RentalTokenTable.COL_RENTAL_EXPIRED_DATE),
            "${RentalTokenTable.COL_EPISODE_ID} = ? AND NOT $TOKEN_EXPIRED", args(episodeId, nowSeconds()),
            null, null, null
        ).use { if (it.moveToFirst()) RentalToken(episodeId, it.getString(0), it.getString(1), it.getLong(2)) else null }

    /**
     * Stores the token as the episode's only one. A token without a value, or one whose expiry has
     * passed, is refused: the result is false and the stored token stays.
     */
    fun upsertRentalToken(rentalToken: RentalToken): Boolean {
        // A null token returns false before any write.
        val token = rentalToken.token ?: return false
        // An expiry of 0 or less means none is set, and the token passes. A positive expiry before
        // now is refused. For example, with now = 1000, an expiry of 999 is refused, while 1000
        // and 0 are accepted.
        if (rentalToken.expiredDate in 1 until nowSeconds()) return false
        // insert gives -1 on failure, which becomes false; any row id means the token was written.
        return db.insert(RentalTokenTable.TABLE, null, ContentValues().apply {
            put(RentalTokenTable.COL_EPISODE_ID, rentalToken.episodeId)
            put(RentalTokenTable.COL_TOKEN, token)
            put(RentalTokenTable.COL_TYPE, rentalToken.type)
            put(RentalTokenTable.COL_RENTAL_EXPIRED_DATE, rentalToken.expiredDate)
        }) != -1L
    }

    /**
     * Matches both episode and type, so a token of another type for the same episode stays; the
     * result counts the removed rows.
     */
    fun deleteRentalToken(episodeId: Long, type: String): Int = db.delete(
        RentalTokenTable.TABLE,
        "${RentalTokenTable.COL_EPISODE_ID} = ? AND ${RentalTokenTable.COL_TYPE} = ?",
        arrayOf(episodeId.toString(), type)
    )

    /**
     * Binds now in seconds to TOKEN_EXPIRED, so tokens without an expiry (0 or less) are never
     * removed here.
     */
    fun deleteExpiredRentalTokens(): Int =
        db.delete(RentalTokenTable.TABLE, TOKEN_EXPIRED, args(nowSeconds()))

    // comics

    fun getComicsById(comicsId: Long): Comics? = queryComics("remote_id = ?", args(comicsId)).firstOrNull()

    /** Every stored comic, by series and volume. */
    fun getComicsList(): ArrayList<Comics> = queryComics(null, null)

    /** The comics of a series by volume, hidden ones too unless [visibleOnly]. */
    @JvmOverloads
    fun getComicsListByMangaId(mangaId: Long, visibleOnly: Boolean = false): ArrayList<Comics> =
        queryComics(
            "${ComicsTable.COL_MANGA_ID} = ?" + if (visibleOnly) " AND ${ComicsTable.COL_HIDDEN} = 0" else "",
            args(mangaId)
        )

    /** The purchased comics, hidden ones too when [includeHidden]. */
    fun getPurchasedComicsList(includeHidden: Boolean): ArrayList<Comics> =
        queryComics("${ComicsTable.COL_PURCHASED} != 0" + if (includeHidden) "" else " AND ${ComicsTable.COL_HIDDEN} = 0", null)

    /** The visible purchased comics stored after the row [rowId]. */
    fun getRecentPurchaseComicsList(rowId: Long): ArrayList<Comics> = queryComics(
        "_id > ? AND ${ComicsTable.COL_PURCHASED} != 0 AND ${ComicsTable.COL_HIDDEN} = 0", args(rowId)
    )

    /**
     * Hidden and favourite are written only on insert; updateComics leaves both, so the user's
     * choices survive a refresh from the server.
     */
    fun insertComics(comics: Comics): Long = db.insert(ComicsTable.TABLE, null, comicsValues(comics).apply {
        put("remote_id", comics.id)
        put(ComicsTable.COL_HIDDEN, comics.isHidden)
        put(ComicsTable.COL_FAVORITE, comics.isFavorite)
    })

    /** Writes a stored comic's server fields; returns the number of rows changed. */
    fun updateComics(comics: Comics): Int =
        db.update(ComicsTable.TABLE, comicsValues(comics), "remote_id = ?", args(comics.id))

    /**
     * Writes only the hidden column through the private single-column updateComics; returns 0 when
     * the comic is not stored.
     */
    fun updateComicHiddenState(comicsId: Long, hidden: Boolean): Int =
        updateComics(comicsId, ComicsTable.COL_HIDDEN, hidden)

    /**
     * Writes only the favourite column; the series-wide markMangaFavorite sets the same column for
     * every comic of a manga.
     */
    fun markComicFavorite(comicsId: Long, favorite: Boolean): Int =
        updateComics(comicsId, ComicsTable.COL_FAVORITE, favorite)

    /** Hides, or shows again, every comic of a series. */
    fun updateMangaHiddenState(mangaId: Long, hidden: Boolean): Int = db.update(
        ComicsTable.TABLE, ContentValues().apply { put(ComicsTable.COL_HIDDEN, hidden) },
        "${ComicsTable.COL_MANGA_ID} = ?", args(mangaId)
    )

    /** Marks, or unmarks, every comic of a series as favourite. */
    fun markMangaFavorite(mangaId: Long, favorite: Boolean): Int = db.update(
        ComicsTable.TABLE, ContentValues().apply { put(ComicsTable.COL_FAVORITE, favorite) },
        "${ComicsTable.COL_MANGA_ID} = ?", args(mangaId)
    )

    /**
     * -1 when the comic is not stored; otherwise the stored last page.
     */
    fun getComicsLastPage(comicsId: Long): Int = comicsInt(comicsId, ComicsTable.COL_LAST_PAGE)

    /**
     * -1 when the comic is not stored; kept apart from the full last page, so sample and full
     * reading positions do not overwrite each other.
     */
    fun getComicsSampleLastPage(comicsId: Long): Int = comicsInt(comicsId, ComicsTable.COL_SAMPLE_LAST_PAGE)

    /**
     * Stamps last_viewed with now in milliseconds together with the page, which queryComics reads
     * back as lastTouched; the sample page update does not touch it.
     */
    fun updateComicsLastPage(comicsId: Long, page: Int): Int = db.update(
        ComicsTable.TABLE, ContentValues().apply {
            put(ComicsTable.COL_LAST_PAGE, page)
            put(ComicsTable.COL_LAST_VIEWED, System.currentTimeMillis())
        }, "remote_id = ?", args(comicsId)
    )

    /**
     * Only the sample page column changes; last_viewed stays.
     */
    fun updateComicsSampleLastPage(comicsId: Long, page: Int): Int =
        updateComics(comicsId, ComicsTable.COL_SAMPLE_LAST_PAGE, page)

    /**
     * The page count is written on its own, outside comicsValues, for example once the pages are
     * known after a download.
     */
    fun updateComicsPageCount(comicsId: Long, pages: Int): Int =
        updateComics(comicsId, ComicsTable.COL_NUM_PAGES, pages)

    /**
     * Writes the sample page count alone; comicsValues also writes this column on every full
     * update.
     */
    fun updateComicsSamplePageCount(comicsId: Long, pages: Int): Int =
        updateComics(comicsId, ComicsTable.COL_SAMPLE_NUM_PAGES, pages)

    /** Removes the sample comics: those the server sent without a purchase by coin. */
    fun deleteSampleComics(): Int = db.delete(ComicsTable.TABLE, "${ComicsTable.COL_PURCHASED_BY_COIN} = -1", null)

    /** Removes the comics bought with coins, which belong to the signed-in account. */
    fun deleteCoinPurchasedComics(): Int =
        db.delete(ComicsTable.TABLE, "${ComicsTable.COL_PURCHASED_BY_COIN} = 1", null)

    // comics bookmarks

    fun insertComicsBookmark(bookmark: ComicsBookmark): Long =
        db.insert(ComicsBookmarkTable.TABLE, null, ContentValues().apply {
            // The created date is always now in milliseconds, whatever date the bookmark already
            // holds.
            put(ComicsBookmarkTable.COL_COMICS_ID, bookmark.comicsId)
            put(ComicsBookmarkTable.COL_MANGA_ID, bookmark.mangaId)
            put(ComicsBookmarkTable.COL_PAGE, bookmark.page)
            put(ComicsBookmarkTable.COL_COMMENT, bookmark.comment)
            put(ComicsBookmarkTable.COL_CREATED_DATE, System.currentTimeMillis())
        })

    /**
     * Builds the bookmark from the stored comic, so its manga id can be filled in without the
     * caller passing it.
     */
    fun insertComicsBookmark(comicsId: Long, page: Int, comment: String?): Long =
        insertComicsBookmark(ComicsBookmark().apply {
            this.comicsId = comicsId
            // 0 when the comic is not stored or has no manga.
            this.mangaId = getComicsById(comicsId)?.manga?.id ?: 0
            this.page = page
            this.comment = comment
        })

    /**
     * insertComicsBookmark does not look for an existing bookmark on the page, so this returns the
     * first of any that share it.
     */
    fun getComicsBookmark(comicsId: Long, page: Int): ComicsBookmark? = queryBookmarks(
        "${ComicsBookmarkTable.COL_COMICS_ID} = ? AND ${ComicsBookmarkTable.COL_PAGE} = ?", args(comicsId, page)
    ).firstOrNull()

    /** The comic's bookmarks by page. */
    fun getComicsBookmarks(comicsId: Long): ArrayList<ComicsBookmark> =
        queryBookmarks("${ComicsBookmarkTable.COL_COMICS_ID} = ?", args(comicsId))

    /**
     * Matches by row id, so bookmark.id must come from a stored bookmark. Only page and comment
     * change; the comic, manga and created date stay.
     */
    fun updateComicsBookmark(bookmark: ComicsBookmark): Int = db.update(
        ComicsBookmarkTable.TABLE, ContentValues().apply {
            put(ComicsBookmarkTable.COL_PAGE, bookmark.page)
            put(ComicsBookmarkTable.COL_COMMENT, bookmark.comment)
        }, "${BaseTable.COL_ID} = ?", args(bookmark.id)
    )

    /**
     * Takes the bookmark's row id, not the comic's id; returns 0 when nothing matched.
     */
    fun deleteComicsBookmark(bookmarkId: Long): Int =
        db.delete(ComicsBookmarkTable.TABLE, "${BaseTable.COL_ID} = ?", args(bookmarkId))

    // indies

    fun getIndiesMangaById(mangaId: Long): IndiesManga? =
        db.query(IndiesMangaTable.TABLE, IndiesMangaTable.COLUMNS, "remote_id = ?", args(mangaId), null, null, null).use {
            // The non-local return gives null from getIndiesMangaById, and use still closes the
            // cursor, because it closes in a finally block.
            if (!it.moveToFirst()) return null
            // Null text columns become empty strings, and favourited is true for any nonzero
            // value.
            IndiesManga().apply {
                id = it.long("remote_id")
                authorId = it.long(IndiesMangaTable.COL_AUTHOR_ID)
                viewUu = it.int(IndiesMangaTable.COL_VIEW_UU)
                favorites = it.int(IndiesMangaTable.COL_FAVORITES)
                orientation = it.string(IndiesMangaTable.COL_ORIENTATION) ?: ""
                volumes = it.int(IndiesMangaTable.COL_VOLUMES)
                views = it.int(IndiesMangaTable.COL_VIEWS)
                mangaPicId = it.long(IndiesMangaTable.COL_MANGA_PIC_ID)
                thumbnailUrl = it.string(IndiesMangaTable.COL_THUMBNAIL_URL) ?: ""
                updatedTime = it.long(IndiesMangaTable.COL_UPDATED_TIME)
                title = it.string(IndiesMangaTable.COL_TITLE) ?: ""
                isFavorited = it.int(IndiesMangaTable.COL_FAVORITED) != 0
            }
        }

    /**
     * Insert only: a stored series is not refreshed here, and the favourited flag comes from the
     * model.
     */
    fun insertIndiesManga(manga: IndiesManga): Long = db.insert(IndiesMangaTable.TABLE, null, ContentValues().apply {
        put("remote_id", manga.id)
        put(IndiesMangaTable.COL_AUTHOR_ID, manga.authorId)
        put(IndiesMangaTable.COL_VIEW_UU, manga.viewUu)
        put(IndiesMangaTable.COL_FAVORITES, manga.favorites)
        put(IndiesMangaTable.COL_ORIENTATION, manga.orientation)
        put(IndiesMangaTable.COL_VOLUMES, manga.volumes)
        put(IndiesMangaTable.COL_VIEWS, manga.views)
        put(IndiesMangaTable.COL_MANGA_PIC_ID, manga.mangaPicId)
        put(IndiesMangaTable.COL_THUMBNAIL_URL, manga.thumbnailUrl)
        put(IndiesMangaTable.COL_UPDATED_TIME, manga.updatedTime)
        put(IndiesMangaTable.COL_TITLE, manga.title)
        put(IndiesMangaTable.COL_FAVORITED, manga.isFavorited)
    })

    /**
     * Removes the series row alone; its episodes in the indie episode table stay.
     */
    fun deleteIndiesManga(mangaId: Long): Int = db.delete(IndiesMangaTable.TABLE, "remote_id = ?", args(mangaId))

    /**
     * Writes only the favourited flag; returns 0 when the series is not stored.
     */
    fun updateIndiesMangaFavorited(mangaId: Long, favorited: Boolean): Int = db.update(
        IndiesMangaTable.TABLE, ContentValues().apply { put(IndiesMangaTable.COL_FAVORITED, favorited) },
        "remote_id = ?", args(mangaId)
    )

    /** The series' episodes by volume. */
    fun getIndiesEpisodeList(mangaId: Long): ArrayList<IndiesEpisode> = db.query(
        IndiesEpisodeTable.TABLE, IndiesEpisodeTable.COLUMNS, "${IndiesEpisodeTable.COL_MANGA_ID} = ?", args(mangaId),
        null, null, IndiesEpisodeTable.COL_VOLUME
    ).use { c ->
        ArrayList(c.list {
            // Null text columns become empty strings, early_access maps to preReading, and any
            // nonzero is_read counts as read.
            IndiesEpisode(
                id = it.long("remote_id"),
                mangaId = it.long(IndiesEpisodeTable.COL_MANGA_ID),
                volume = it.int(IndiesEpisodeTable.COL_VOLUME),
                createdTime = it.long(IndiesEpisodeTable.COL_CREATED_TIME),
                position = it.string(IndiesEpisodeTable.COL_POSITION) ?: "",
                numPages = it.int(IndiesEpisodeTable.COL_NUM_PAGES),
                updatedTime = it.long(IndiesEpisodeTable.COL_UPDATED_TIME),
                baseUrl = it.string(IndiesEpisodeTable.COL_BASE_URL) ?: "",
                totalHeight = it.int(IndiesEpisodeTable.COL_TOTAL_HEIGHT),
                contentPreview = it.string(IndiesEpisodeTable.COL_CONTENT_PREVIEW) ?: "",
                ribbon = it.int(IndiesEpisodeTable.COL_RIBBON),
                commentCount = it.int(IndiesEpisodeTable.COL_COMMENT_COUNT),
                preReading = it.int(IndiesEpisodeTable.COL_EARLY_ACCESS) != 0,
                publishedTime = it.long(IndiesEpisodeTable.COL_PUBLISHED_TIME),
                isRead = it.int(IndiesEpisodeTable.COL_IS_READ) != 0,
            )
        })
    }

    /**
     * Writes the episode, stored or not, and stamps it as written now; a stored episode keeps its
     * read flag, a new one is unread.
     */
    fun upsertIndiesEpisode(episode: IndiesEpisode): Long {
        // Everything except remote_id and is_read goes into the shared values, so the update
        // branch leaves the read flag as stored.
        val values = ContentValues().apply {
            put(IndiesEpisodeTable.COL_MANGA_ID, episode.mangaId)
            put(IndiesEpisodeTable.COL_VOLUME, episode.volume)
            put(IndiesEpisodeTable.COL_CREATED_TIME, episode.createdTime)
            put(IndiesEpisodeTable.COL_POSITION, episode.position)
            put(IndiesEpisodeTable.COL_NUM_PAGES, episode.numPages)
            put(IndiesEpisodeTable.COL_UPDATED_TIME, episode.updatedTime)
            put(IndiesEpisodeTable.COL_BASE_URL, episode.baseUrl)
            put(IndiesEpisodeTable.COL_TOTAL_HEIGHT, episode.totalHeight)
            put(IndiesEpisodeTable.COL_CONTENT_PREVIEW, episode.contentPreview)
            put(IndiesEpisodeTable.COL_RIBBON, episode.ribbon)
            put(IndiesEpisodeTable.COL_COMMENT_COUNT, episode.commentCount)
            put(IndiesEpisodeTable.COL_EARLY_ACCESS, episode.preReading)
            put(IndiesEpisodeTable.COL_PUBLISHED_TIME, episode.publishedTime)
            // The stamp is written on both branches; deleteDeletedIndiesEpisodesByMangaId removes
            // the rows whose stamp is older than the time a sync began.
            put(IndiesEpisodeTable.COL_LAST_LOCALLY_MODIFIED, System.currentTimeMillis())
        }
        // Update first. When a row changed, the result is the episode's server id rather than a
        // row id, so the return value means different things on the two branches.
        if (db.update(IndiesEpisodeTable.TABLE, values, "remote_id = ?", args(episode.id)) > 0) return episode.id
        // remote_id and the unread flag are added only for the insert, after the update matched no
        // row.
        values.put("remote_id", episode.id)
        values.put(IndiesEpisodeTable.COL_IS_READ, false)
        // -1 when the insert fails.
        return db.insert(IndiesEpisodeTable.TABLE, null, values)
    }

    /**
     * Any stored row with the id is set read; an unknown id returns 0.
     */
    fun markIndiesEpisodeAsRead(episodeId: Long): Int = db.update(
        IndiesEpisodeTable.TABLE, ContentValues().apply { put(IndiesEpisodeTable.COL_IS_READ, true) },
        "remote_id = ?", args(episodeId)
    )

    /** Removes the series' episodes that no upsert has written since [time] (milliseconds). */
    fun deleteDeletedIndiesEpisodesByMangaId(mangaId: Long, time: Long): Int = db.delete(
        IndiesEpisodeTable.TABLE,
        "${IndiesEpisodeTable.COL_MANGA_ID} = ? AND ${IndiesEpisodeTable.COL_LAST_LOCALLY_MODIFIED} < ?",
        args(mangaId, time)
    )

    /**
     * Insert only; fields of an author already stored are not refreshed by this call.
     */
    fun insertIndiesAuthor(author: IndiesAuthor): Long = db.insert(IndiesAuthorTable.TABLE, null, ContentValues().apply {
        put("remote_id", author.id)
        put(IndiesAuthorTable.COL_NAME, author.name)
        put(IndiesAuthorTable.COL_THUMBNAIL_URL, author.thumbnailUrl)
        put(IndiesAuthorTable.COL_UPDATED_TIME, author.updatedTime)
        put(IndiesAuthorTable.COL_CREATED_TIME, author.createdTime)
    })

    /**
     * Null name and thumbnail become empty strings; an unknown id returns null through the
     * non-local return, and use still closes the cursor.
     */
    fun getIndiesAuthorById(authorId: Long): IndiesAuthor? =
        db.query(IndiesAuthorTable.TABLE, IndiesAuthorTable.COLUMNS, "remote_id = ?", args(authorId), null, null, null).use {
            if (!it.moveToFirst()) return null
            IndiesAuthor().apply {
                id = it.long("remote_id")
                name = it.string(IndiesAuthorTable.COL_NAME) ?: ""
                thumbnailUrl = it.string(IndiesAuthorTable.COL_THUMBNAIL_URL) ?: ""
                updatedTime = it.long(IndiesAuthorTable.COL_UPDATED_TIME)
                createdTime = it.long(IndiesAuthorTable.COL_CREATED_TIME)
            }
        }

    // client logs of the older screens (kpi.KPI)

    fun insertKpiLog(json: String): Long =
        db.insert(KPIRawDataTable.TABLE, null, ContentValues().apply { put(KPIRawDataTable.COL_JSON, json) })

    /** The oldest [limit] stored logs as (_id, json). */
    fun getKpiLogs(limit: Int): List<Pair<Long, String>> = db.query(
        KPIRawDataTable.TABLE, KPIRawDataTable.COLUMNS, null, null, null, null, "_id", limit.toString()
    ).use { c ->
        val logs = ArrayList<Pair<Long, String>>()
        // Rows come oldest first by _id, at most limit of them. A row with a null json makes the
        // !! throw, and the whole call fails.
        while (c.moveToNext()) logs.add(c.long("_id") to c.string(KPIRawDataTable.COL_JSON)!!)
        logs
    }

    /**
     * Runs one delete per id and sums the counts, so ids already gone add 0, and an empty list
     * returns 0.
     */
    fun deleteKpiLogs(ids: List<Long>): Int =
        ids.sumOf { db.delete(KPIRawDataTable.TABLE, "_id = ?", args(it)) }

    // housekeeping

    /** Empties every table; the schema stays. */
    fun deleteAllTables() {
        // All tables are emptied in one transaction, so a failure part way rolls back every
        // delete.
        db.beginTransaction()
        try {
            // Deletes rows only; the tables and their columns stay for the next writes.
            ALL_TABLES.forEach { db.delete(it, null, null) }
            // Reached only when every delete finished without throwing, so the commit covers all
            // tables or none.
            db.setTransactionSuccessful()
        } finally {
            // In finally, so the transaction always ends: committed after success, rolled back
            // after an exception.
            db.endTransaction()
        }
    }

    // helpers

    private fun nowSeconds() = System.currentTimeMillis() / 1000

    /**
     * Turns each value into its string form for the selection arguments. For example, args(5L, 3)
     * gives ["5", "3"], bound as text.
     */
    private fun args(vararg values: Any): Array<String> = Array(values.size) { values[it].toString() }

    /**
     * LIMIT 1 stops at the first match, and the result is whether any row came back. table and
     * where are pasted into the SQL, while values travel only through whereArgs.
     */
    private fun exists(table: String, where: String, whereArgs: Array<String>): Boolean =
        db.rawQuery("SELECT 1 FROM $table WHERE $where LIMIT 1", whereArgs).use { it.moveToFirst() }

    /**
     * Writes only the given columns of one stored manga and returns the rows changed, 0 when the
     * manga is not stored.
     */
    private fun updateManga(mangaId: Long, values: ContentValues) =
        db.update(MangaTable.TABLE, values, "remote_id = ?", args(mangaId))

    /**
     * After a successful update, a second update stamps last_locally_modified with now, so
     * single-field changes such as the read flag or the last page also count as recent for
     * deleteDeletedContents.
     */
    private fun updateEpisode(episodeId: Long, values: ContentValues) =
        db.update(EpisodeTable.TABLE, values, "remote_id = ?", args(episodeId)).also {
            // Skipped when nothing matched, so an unknown id runs no second statement and still
            // returns 0.
            if (it > 0) {
                db.update(EpisodeTable.TABLE, ContentValues().apply {
                    put(EpisodeTable.COL_LAST_LOCALLY_MODIFIED, System.currentTimeMillis())
                }, "remote_id = ?", args(episodeId))
            }
        }

    /**
     * Takes a Boolean or an Int; any other type makes the cast throw ClassCastException.
     */
    private fun updateComics(comicsId: Long, column: String, value: Any) =
        db.update(ComicsTable.TABLE, ContentValues().apply {
            // Booleans are stored as 1 or 0, and ints as given.
            when (value) {
                is Boolean -> put(column, value)
                else -> put(column, value as Int)
            }
        }, "remote_id = ?", args(comicsId))

    /**
     * -1 when the comic is not stored. The column name is pasted into the SQL, so only the table's
     * own column names are passed in.
     */
    private fun comicsInt(comicsId: Long, column: String): Int =
        db.rawQuery("SELECT $column FROM ${ComicsTable.TABLE} WHERE remote_id = ?", args(comicsId))
            .use { if (it.moveToFirst()) it.getInt(0) else -1 }

    /**
     * Updates each author by remote_id and inserts it only when no row changed. Null names and
     * roles are stored as empty strings, and a manga with null authors writes nothing.
     */
    private fun saveAuthors(manga: Manga) {
        manga.authors?.forEach { author ->
            val values = ContentValues().apply {
                put(AuthorTable.COL_NAME, author.name ?: "")
                put(AuthorTable.COL_ROLE, author.role ?: "")
            }
            // The update runs first, and remote_id is added only for the insert, so an existing
            // author keeps its row and gets new name and role.
            if (db.update(AuthorTable.TABLE, values, "remote_id = ?", args(author.id)) == 0) {
                values.put("remote_id", author.id)
                db.insert(AuthorTable.TABLE, null, values)
            }
        }
    }

    /**
     * Fields shared by insert and update. Local state such as sort, last episode, sales hash,
     * rental counts and read time is left out, so an update keeps it.
     */
    private fun mangaValues(manga: Manga) = ContentValues().apply {
        put(MangaTable.COL_TITLE, manga.title ?: "")
        // Author ids are joined with commas; for example, ids 12 and 7 give "12,7", which toManga
        // splits back. No authors gives "".
        put(MangaTable.COL_AUTHOR_IDS, manga.authors?.joinToString(",") { it.id.toString() } ?: "")
        put(MangaTable.COL_DESCRIPTION, manga.description)
        put(MangaTable.COL_LAST_UPDATED, manga.lastModified)
        put(MangaTable.COL_GRID_LABELS, manga.gridLabelsJson)
        put(MangaTable.COL_GRID_RIBBON, manga.gridRibbon)
        put(MangaTable.COL_COVER_URL, manga.coverUrl)
        put(MangaTable.COL_GRID_IMAGE_URL, manga.gridImageUrl)
        put(MangaTable.COL_RENTAL_PERIOD, manga.rentalPeriod)
        put(MangaTable.COL_END_READING_AD, manga.isEndReadingAd)
        put(MangaTable.COL_SERIES_EXP_DATE, manga.seriesExpDate)
        put(MangaTable.COL_SEARCH_KEYWORDS, manga.searchKeywords)
    }

    /**
     * Reads the current row; keywords and authors come from extra queries for each manga, so every
     * row costs several statements.
     */
    private fun Cursor.toManga(): Manga {
        val mangaId = long("remote_id")
        return Manga().apply {
            id = mangaId
            title = string(MangaTable.COL_TITLE)
            description = string(MangaTable.COL_DESCRIPTION)
            lastModified = long(MangaTable.COL_LAST_UPDATED)
            gridLabelsJson = string(MangaTable.COL_GRID_LABELS)
            // grid_ribbon is read as text and parsed; null or text that is not an integer gives 0.
            gridRibbon = string(MangaTable.COL_GRID_RIBBON)?.toIntOrNull() ?: 0
            coverUrl = string(MangaTable.COL_COVER_URL)
            gridImageUrl = string(MangaTable.COL_GRID_IMAGE_URL)
            timeLastRead = long(MangaTable.COL_TIME_LAST_READ)
            movieRentalCount = int(MangaTable.COL_MOVIE_RENTAL_COUNT)
            freeRentalCount = int(MangaTable.COL_FREE_RENTAL_COUNT)
            rentalPeriod = int(MangaTable.COL_RENTAL_PERIOD)
            isEndReadingAd = int(MangaTable.COL_END_READING_AD) != 0
            seriesExpDate = long(MangaTable.COL_SERIES_EXP_DATE)
            searchKeywords = string(MangaTable.COL_SEARCH_KEYWORDS)
            // Keywords come back in _id order, the order insertMangaKeywords wrote them.
            keywords = db.rawQuery(
                "SELECT ${MangaKeywordTable.COL_KEYWORD} FROM ${MangaKeywordTable.TABLE} WHERE ${MangaKeywordTable.COL_MANGA_ID} = ? ORDER BY _id",
                args(mangaId)
            ).use { c -> c.list { it.getString(0) }.toTypedArray() }
            // Splitting "" gives [""], which toLongOrNull drops, so a manga without authors gets
            // an empty array; other entries that do not parse are skipped too.
            val authorIds = string(MangaTable.COL_AUTHOR_IDS).orEmpty().split(",").mapNotNull { it.toLongOrNull() }
            authors = authorIds.map { authorId ->
                Author().also { author ->
                    author.id = authorId
                    // An id with no author row still gives an Author with only its id set.
                    db.query(AuthorTable.TABLE, AuthorTable.COLUMNS, "remote_id = ?", args(authorId), null, null, null).use {
                        if (it.moveToFirst()) {
                            author.name = it.string(AuthorTable.COL_NAME)
                            author.role = it.string(AuthorTable.COL_ROLE)
                        }
                    }
                }
            }.toTypedArray()
        }
    }

    /**
     * An episode without a manga is stored under manga id -1, so queries that join on stored
     * mangas leave it out.
     */
    private fun episodeValues(episode: Episode) = ContentValues().apply {
        put(EpisodeTable.COL_MANGA_ID, episode.manga?.id ?: -1L)
        put(EpisodeTable.COL_BASE_URL, episode.baseUrl)
        put(EpisodeTable.COL_PAGE_START, episode.pageStart)
        put(EpisodeTable.COL_VOLUME, episode.volume)
        put(EpisodeTable.COL_DISPLAY_VOLUME, episode.displayVolume)
        put(EpisodeTable.COL_POSITION, episode.position)
        put(EpisodeTable.COL_NUM_PAGES, episode.numPages)
        put(EpisodeTable.COL_XOR_MASK, episode.encodeKey)
        put(EpisodeTable.COL_UPDATED_DATE, episode.updatedDate)
        put(EpisodeTable.COL_PUBLISH_DATE, episode.publishDate)
        put(EpisodeTable.COL_AVAILABLE_DATE, episode.availableDate)
        put(EpisodeTable.COL_EXP_DATE, episode.expDate)
        put(EpisodeTable.COL_GRID_IMAGE_URL, episode.gridImageUrl)
        put(EpisodeTable.COL_FILENAMES_JSON_URL, episode.filenamesJsonUrl)
        put(EpisodeTable.COL_APPEAR_DATE, episode.appearDate)
        put(EpisodeTable.COL_PREVIEW_IMAGE_URL, episode.previewImageUrl)
        put(EpisodeTable.COL_CARD_GRID_IMAGE_URL, episode.cardGridImageUrl)
        put(EpisodeTable.COL_COIN_RENTAL_STATUS_ID, episode.coinRentalStatusId)
        put(EpisodeTable.COL_MOVIE_RENTAL_STATUS_ID, episode.movieRentalStatusId)
        put(EpisodeTable.COL_FREE_RENTAL_STATUS_ID, episode.freeRentalStatusId)
        put(EpisodeTable.COL_IMAGE_UPDATED_DATE, episode.imageUpdatedDate)
        put(EpisodeTable.COL_GRID_RIBBON, episode.gridRibbon)
        // Every insert and full update stamps the row with now in milliseconds, the value
        // deleteDeletedContents compares against.
        put(EpisodeTable.COL_LAST_LOCALLY_MODIFIED, System.currentTimeMillis())
    }

    /**
     * The default order is by volume ascending; getLatestEpisode replaces it with a descending
     * order plus LIMIT 1 carried inside the orderBy text.
     */
    private fun queryEpisodes(where: String, whereArgs: Array<String>?, orderBy: String = EpisodeTable.COL_VOLUME): List<Episode> =
        db.query(EpisodeTable.TABLE, null, where, whereArgs, null, null, orderBy).use { readEpisodes(it) }

    /**
     * The map caches manga lookups for this one cursor, so a list of one manga's episodes loads
     * that manga once.
     */
    private fun readEpisodes(cursor: Cursor): List<Episode> {
        val mangas = HashMap<Long, Manga?>()
        return cursor.list {
            Episode().apply {
                id = it.long("remote_id")
                // getOrPut treats a stored null as missing, so a manga id that is not stored is
                // looked up again for every episode that carries it.
                manga = mangas.getOrPut(it.long(EpisodeTable.COL_MANGA_ID)) { getMangaById(it.long(EpisodeTable.COL_MANGA_ID)) }
                baseUrl = it.string(EpisodeTable.COL_BASE_URL)
                pageStart = it.int(EpisodeTable.COL_PAGE_START)
                type = it.int(EpisodeTable.COL_TYPE)
                // Volume is read as a float, so fractional volumes such as 1.5 come back as they
                // were stored.
                volume = it.getFloat(it.getColumnIndexOrThrow(EpisodeTable.COL_VOLUME))
                displayVolume = it.string(EpisodeTable.COL_DISPLAY_VOLUME)
                position = it.int(EpisodeTable.COL_POSITION)
                numPages = it.int(EpisodeTable.COL_NUM_PAGES)
                // Stored as an int and narrowed to a byte on read, so only the low 8 bits are
                // kept.
                encodeKey = it.int(EpisodeTable.COL_XOR_MASK).toByte()
                updatedDate = it.long(EpisodeTable.COL_UPDATED_DATE)
                publishDate = it.long(EpisodeTable.COL_PUBLISH_DATE)
                availableDate = it.long(EpisodeTable.COL_AVAILABLE_DATE)
                expDate = it.long(EpisodeTable.COL_EXP_DATE)
                gridImageUrl = it.string(EpisodeTable.COL_GRID_IMAGE_URL)
                filenamesJsonUrl = it.string(EpisodeTable.COL_FILENAMES_JSON_URL)
                appearDate = it.long(EpisodeTable.COL_APPEAR_DATE)
                previewImageUrl = it.string(EpisodeTable.COL_PREVIEW_IMAGE_URL)
                cardGridImageUrl = it.string(EpisodeTable.COL_CARD_GRID_IMAGE_URL)
                coinRentalStatusId = it.long(EpisodeTable.COL_COIN_RENTAL_STATUS_ID)
                movieRentalStatusId = it.long(EpisodeTable.COL_MOVIE_RENTAL_STATUS_ID)
                freeRentalStatusId = it.long(EpisodeTable.COL_FREE_RENTAL_STATUS_ID)
                imageUpdatedDate = it.long(EpisodeTable.COL_IMAGE_UPDATED_DATE)
                gridRibbon = it.int(EpisodeTable.COL_GRID_RIBBON)
                // Any nonzero value counts as read, matching the 1 that ContentValues writes for
                // true.
                isRead = it.int(EpisodeTable.COL_READ) != 0
            }
        }
    }

    /**
     * The date column names carry the type prefix; for example, "coin" gives
     * coin_rental_started_date. episode_id and rented have the same names in all three tables.
     */
    private fun rentalStatusValues(status: RentalStatus, type: String) = ContentValues().apply {
        put("episode_id", status.episodeId)
        put("rented", status.isRented)
        put("${type}_rental_started_date", status.rentalStartedDate)
        put("${type}_rental_ended_date", status.rentalEndedDate)
        put("${type}_rental_expired_date", status.rentalExpiredDate)
    }

    /**
     * Reads the first row for the episode, and create supplies the concrete subtype, so one reader
     * serves all three status tables.
     */
    private fun <T : RentalStatus> queryRentalStatus(table: String, episodeId: Long, type: String, create: () -> T): T? =
        db.query(table, null, "episode_id = ?", args(episodeId), null, null, null).use {
            // The non-local return gives null when the episode has no status row, and use still
            // closes the cursor.
            if (!it.moveToFirst()) return null
            create().apply {
                id = it.long("_id")
                this.episodeId = episodeId
                // Coin rows have no token column, so getColumnIndex returns -1 and their token
                // keeps its constructed value.
                if (it.getColumnIndex("token") >= 0) token = it.string("token")
                isRented = it.int("rented") != 0
                rentalStartedDate = it.long("${type}_rental_started_date")
                rentalEndedDate = it.long("${type}_rental_ended_date")
                rentalExpiredDate = it.long("${type}_rental_expired_date")
            }
        }

    /**
     * Server fields only: hidden, favourite, last page, sample last page and last viewed are left
     * out, so updateComics keeps them.
     */
    private fun comicsValues(comics: Comics) = ContentValues().apply {
        // A comic without a manga is stored under manga id 0, which matches no stored manga, so
        // its manga reads back as null.
        put(ComicsTable.COL_MANGA_ID, comics.manga?.id ?: 0L)
        put(ComicsTable.COL_TITLE, comics.title ?: "")
        put(ComicsTable.COL_TOKEN, comics.token)
        put(ComicsTable.COL_BASE_URL, comics.baseUrl)
        put(ComicsTable.COL_DESCRIPTION, comics.description)
        put(ComicsTable.COL_PRODUCT_ID, comics.productId)
        put(ComicsTable.COL_TMP_PRICE, comics.price)
        put(ComicsTable.COL_VOLUME, comics.volume)
        put(ComicsTable.COL_PURCHASED, comics.isPurchased)
        put(ComicsTable.COL_NUM_PAGES, comics.numPages)
        put(ComicsTable.COL_UPDATED_DATE, comics.updatedDate)
        put(ComicsTable.COL_PUBLISH_DATE, comics.publishDate)
        // The sample flag comes from hasSample() and is read back through setHasSample.
        put(ComicsTable.COL_HAS_SAMPLE, comics.hasSample())
        put(ComicsTable.COL_SAMPLE_BASE_URL, comics.sampleBaseUrl)
        put(ComicsTable.COL_SAMPLE_NUM_PAGES, comics.sampleNumPages)
        put(ComicsTable.COL_XOR_MASK, comics.encodeKey)
        put(ComicsTable.COL_PUBLISHER, comics.publisher)
        put(ComicsTable.COL_POSITION, comics.position)
        put(ComicsTable.COL_AVAILABLE_DATE, comics.availableDate)
        put(ComicsTable.COL_PURCHASABLE, comics.isPurchasable)
        put(ComicsTable.COL_CURRENCY, comics.currency)
        put(ComicsTable.COL_IMAGE_UPDATED_DATE, comics.imageUpdatedDate)
        put(ComicsTable.COL_FORCE_IMAGE_UPDATED_DATE, comics.forceImageUpdatedDate)
        put(ComicsTable.COL_PURCHASED_BY_COIN, comics.purchasedByCoin)
        put(ComicsTable.COL_UNREADABLE_DATE, comics.unreadableDate)
        put(ComicsTable.COL_THUMBNAIL_URL, comics.thumbnailUrl)
        // A null direction is stored as "rtl", so the direction column never holds null after a
        // write here.
        put(ComicsTable.COL_PAGE_PROGRESSION_DIRECTION, comics.pageProgressionDirection ?: "rtl")
        put(ComicsTable.COL_PURCHASE_DATE, comics.purchasedDate)
    }

    /**
     * Ordered by manga id, then volume. The manga cache works as in readEpisodes and looks up ids
     * with no stored manga again.
     */
    private fun queryComics(where: String?, whereArgs: Array<String>?): ArrayList<Comics> {
        val mangas = HashMap<Long, Manga?>()
        return db.query(
            ComicsTable.TABLE, ComicsTable.COLUMNS, where, whereArgs, null, null,
            "${ComicsTable.COL_MANGA_ID}, ${ComicsTable.COL_VOLUME}"
        ).use { c ->
            ArrayList(c.list {
                Comics().apply {
                    id = it.long("remote_id")
                    // Each distinct stored manga is loaded once per call, with its keywords and
                    // authors.
                    manga = mangas.getOrPut(it.long(ComicsTable.COL_MANGA_ID)) { getMangaById(it.long(ComicsTable.COL_MANGA_ID)) }
                    title = it.string(ComicsTable.COL_TITLE)
                    productId = it.string(ComicsTable.COL_PRODUCT_ID)
                    baseUrl = it.string(ComicsTable.COL_BASE_URL)
                    description = it.string(ComicsTable.COL_DESCRIPTION)
                    volume = it.int(ComicsTable.COL_VOLUME)
                    numPages = it.int(ComicsTable.COL_NUM_PAGES)
                    updatedDate = it.long(ComicsTable.COL_UPDATED_DATE)
                    token = it.string(ComicsTable.COL_TOKEN)
                    publishDate = it.long(ComicsTable.COL_PUBLISH_DATE)
                    setHasSample(it.int(ComicsTable.COL_HAS_SAMPLE) != 0)
                    sampleBaseUrl = it.string(ComicsTable.COL_SAMPLE_BASE_URL)
                    encodeKey = it.int(ComicsTable.COL_XOR_MASK).toByte()
                    isPurchased = it.int(ComicsTable.COL_PURCHASED) != 0
                    price = it.string(ComicsTable.COL_TMP_PRICE)
                    sampleNumPages = it.int(ComicsTable.COL_SAMPLE_NUM_PAGES)
                    publisher = it.string(ComicsTable.COL_PUBLISHER)
                    position = it.int(ComicsTable.COL_POSITION)
                    availableDate = it.long(ComicsTable.COL_AVAILABLE_DATE)
                    isPurchasable = it.int(ComicsTable.COL_PURCHASABLE) != 0
                    currency = it.string(ComicsTable.COL_CURRENCY)
                    imageUpdatedDate = it.long(ComicsTable.COL_IMAGE_UPDATED_DATE)
                    forceImageUpdatedDate = it.long(ComicsTable.COL_FORCE_IMAGE_UPDATED_DATE)
                    purchasedByCoin = it.int(ComicsTable.COL_PURCHASED_BY_COIN)
                    unreadableDate = it.long(ComicsTable.COL_UNREADABLE_DATE)
                    thumbnailUrl = it.string(ComicsTable.COL_THUMBNAIL_URL)
                    // last_viewed is only written by updateComicsLastPage, so lastTouched follows
                    // full reads, not sample reads.
                    lastTouched = it.long(ComicsTable.COL_LAST_VIEWED)
                    isHidden = it.int(ComicsTable.COL_HIDDEN) != 0
                    isFavorite = it.int(ComicsTable.COL_FAVORITE) != 0
                    pageProgressionDirection = it.string(ComicsTable.COL_PAGE_PROGRESSION_DIRECTION)
                    purchasedDate = it.long(ComicsTable.COL_PURCHASE_DATE)
                }
            })
        }
    }

    /**
     * Bookmarks come back ordered by page.
     */
    private fun queryBookmarks(where: String, whereArgs: Array<String>): ArrayList<ComicsBookmark> = db.query(
        ComicsBookmarkTable.TABLE, ComicsBookmarkTable.COLUMNS, where, whereArgs, null, null, ComicsBookmarkTable.COL_PAGE
    ).use { c ->
        ArrayList(c.list {
            ComicsBookmark().apply {
                id = it.long(BaseTable.COL_ID)
                comicsId = it.long(ComicsBookmarkTable.COL_COMICS_ID)
                mangaId = it.long(ComicsBookmarkTable.COL_MANGA_ID)
                page = it.int(ComicsBookmarkTable.COL_PAGE)
                comment = it.string(ComicsBookmarkTable.COL_COMMENT)
                createdDate = it.long(ComicsBookmarkTable.COL_CREATED_DATE)
            }
        })
    }

    /**
     * Looks the column up by name and throws IllegalArgumentException when the cursor has no such
     * column.
     */
    private fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))

    /**
     * Looks the column up by name like long, and throws when it is missing.
     */
    private fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))

    /**
     * Looks the column up by name and throws when it is missing; the result is nullable, and
     * callers choose a fallback.
     */
    private fun Cursor.string(column: String): String? = getString(getColumnIndexOrThrow(column))

    /**
     * Presizes from the cursor's count and walks from the current position with moveToNext, so a
     * fresh cursor yields every row, in cursor order.
     */
    private inline fun <T> Cursor.list(read: (Cursor) -> T): List<T> {
        val result = ArrayList<T>(count)
        while (moveToNext()) result.add(read(this))
        return result
    }

    /**
     * Shifts each katakana in ァ..ヶ down by 0x60 code points onto its hiragana, for example "カ" to
     * "か"; everything else, Latin letters and kanji included, stays.
     */
    private fun String.toHiragana() = map { if (it in 'ァ'..'ヶ') it - 0x60 else it }.joinToString("")

    /**
     * The reverse shift: hiragana in ぁ..ゖ move up by 0x60, for example "か" to "カ", and other
     * characters stay.
     */
    private fun String.toKatakana() = map { if (it in 'ぁ'..'ゖ') it + 0x60 else it }.joinToString("")

    /**
     * Holds the shared helper map and the constants and SQL fragments the queries above build on.
     */
    companion object {
        // Keyed weakly by the application context, so an entry lasts as long as that context;
        // every access is synchronized on the map itself.
        private val helpers = WeakHashMap<Context, MjSqlHelper>()

        /** One open helper per application, shared with the older screens' [Database]. */
        private fun helperFor(context: Context): MjSqlHelper = synchronized(helpers) {
            // The key and the helper both use the application context, so a passed-in activity is
            // not kept, and every caller in the process gets the same helper.
            helpers.getOrPut(context.applicationContext) { MjSqlHelper(context.applicationContext) }
        }

        // 86400 seconds, to compare with the server's dates in seconds.
        private const val DAY_SECONDS = 24 * 60 * 60L
        // 604800 seconds; isNewSeries compares the earliest publish date with now minus this.
        private const val NEW_SERIES_SECONDS = 7 * DAY_SECONDS

        /** A token whose expiry is set (above 0) and has passed; takes now in seconds. */
        private const val TOKEN_EXPIRED =
            "(${RentalTokenTable.COL_RENTAL_EXPIRED_DATE} > 0 AND ${RentalTokenTable.COL_RENTAL_EXPIRED_DATE} < ?)"

        /** An episode of the manga given as argument that carries a rental status. */
        private const val SALES_EPISODE = "${EpisodeTable.COL_MANGA_ID} = ? AND (${EpisodeTable.COL_COIN_RENTAL_STATUS_ID} > 0 " +
            "OR ${EpisodeTable.COL_MOVIE_RENTAL_STATUS_ID} > 0 OR ${EpisodeTable.COL_FREE_RENTAL_STATUS_ID} > 0)"

        // Every table that deleteAllTables empties, in this order; a table missing from this list
        // keeps its rows.
        private val ALL_TABLES = listOf(
            AuthorTable.TABLE, ComicsTable.TABLE, EpisodeTable.TABLE, KPIRawDataTable.TABLE, MangaTable.TABLE,
            MessageTable.TABLE, EndrollTable.TABLE, MangaKeywordTable.TABLE, FavoriteMangaTable.TABLE,
            FeaturedSectionTable.TABLE, FeaturedSectionItemTable.TABLE, FeaturedSectionMangaTable.TABLE,
            IndiesAuthorTable.TABLE, IndiesMangaTable.TABLE, IndiesEpisodeTable.TABLE, ComicsBookmarkTable.TABLE,
            CoinRentalStatusTable.TABLE, FreeRentalStatusTable.TABLE, MovieRentalStatusTable.TABLE, RentalTokenTable.TABLE,
        )
    }
}

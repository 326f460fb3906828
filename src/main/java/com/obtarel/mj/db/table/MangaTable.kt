/*
 * Defines the manga table's schema and brings older copies on the device up to date. The column
 * constants are used by the schema strings here and by callers. onCreate runs the full CREATE
 * TABLE. onUpgrade runs that same statement first, then each schema step whose number is above the
 * old version, in rising order. The order matters: the version-42 rebuild keeps only the columns
 * it lists, and the 44, 45, 46 and 50 steps add the rest back afterwards. Most steps catch and
 * ignore SQL errors, so a column that already exists does not stop the upgrade.
 */
package com.obtarel.mj.db.table

import android.database.SQLException
import android.database.sqlite.SQLiteDatabase

object MangaTable : BaseTable {

    const val TABLE = "manga"

    /**
     * Renaming a constant changes the column name only in newly created tables and in later
     * ALTERs, because existing tables keep the names they were built with.
     */
    const val COL_TITLE = "title"
    const val COL_AUTHOR_IDS = "author_ids"
    const val COL_DESCRIPTION = "description"
    const val COL_VISIBILITY = "visibility"
    const val COL_LAST_UPDATED = "last_updated"
    const val COL_GRID_LABELS = "grid_labels"
    const val COL_GRID_RIBBON = "grid_ribbon"
    const val COL_COVER_URL = "cover_url"
    const val COL_GRID_IMAGE_URL = "grid_image_url"
    const val COL_LAST_EPISODE = "last_episode"
    const val COL_SORT = "sort"
    const val COL_SALES_EPISODES_HASH = "sales_episodes_hash"
    const val COL_TIME_LAST_READ = "time_last_read"
    const val COL_MOVIE_RENTAL_COUNT = "movie_rental_count"
    const val COL_FREE_RENTAL_COUNT = "free_rental_count"
    const val COL_RENTAL_PERIOD = "rental_period"
    const val COL_END_READING_AD = "end_reading_ad"
    const val COL_SERIES_EXP_DATE = "series_exp_date"
    const val COL_SEARCH_KEYWORDS = "search_keywords"

    /**
     * IF NOT EXISTS lets onUpgrade run this statement on an existing database: it creates the
     * table with every current column only when the table is absent. remote_id is UNIQUE ON
     * CONFLICT IGNORE, so a plain insert with a remote_id that is already stored is dropped
     * without error.
     */
    private const val CREATE_TABLE_STATEMENT =
        "CREATE TABLE IF NOT EXISTS $TABLE(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
                "$COL_LAST_UPDATED INTEGER NOT NULL DEFAULT -1, " +
                "$COL_TITLE TEXT NOT NULL, " +
                "$COL_AUTHOR_IDS TEXT NOT NULL, " +
                "$COL_DESCRIPTION TEXT, " +
                "$COL_VISIBILITY INTEGER NOT NULL DEFAULT 0, " +
                "$COL_GRID_LABELS TEXT, " +
                "$COL_GRID_RIBBON TEXT, " +
                "$COL_COVER_URL TEXT, " +
                "$COL_GRID_IMAGE_URL TEXT, " +
                "$COL_LAST_EPISODE INTEGER NOT NULL DEFAULT 0, " +
                "$COL_SORT INTEGER NOT NULL DEFAULT -1, " +
                "$COL_SALES_EPISODES_HASH TEXT, " +
                "$COL_TIME_LAST_READ INTEGER NOT NULL DEFAULT 0, " +
                "$COL_MOVIE_RENTAL_COUNT INTEGER NOT NULL DEFAULT -1, " +
                "$COL_FREE_RENTAL_COUNT INTEGER NOT NULL DEFAULT -1, " +
                "$COL_RENTAL_PERIOD INTEGER NOT NULL DEFAULT 0, " +
                "$COL_END_READING_AD INTEGER NOT NULL DEFAULT 0, " +
                "$COL_SERIES_EXP_DATE INTEGER NOT NULL DEFAULT 0, " +
                "$COL_SEARCH_KEYWORDS TEXT" +
                ")"

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        // Creating first gives a database that never had this table the full current schema; the
        // ALTER steps below then hit duplicate-column errors, which their catch blocks ignore.
        onCreate(db)

        // Each block runs when the old version is below its number, so an upgrade from 35 runs the
        // 36, 37, 39, 42, 44, 45, 46 and 50 blocks in that order. The statements in one try share
        // its catch, so once one ALTER fails the later ones in that block do not run.
        if (oldVersion < 34) {
            try {
                db.execSQL("ALTER TABLE $TABLE ADD $COL_GRID_LABELS TEXT")
                db.execSQL("ALTER TABLE $TABLE ADD $COL_GRID_RIBBON TEXT")
                db.execSQL("ALTER TABLE $TABLE ADD $COL_SEARCH_KEYWORDS TEXT")
            } catch (_: SQLException) {
            }
        }

        if (oldVersion < 36) {
            try {
                // This column name is not one of the constants; the version-42 rebuild copies its
                // values into cover_url and leaves the column out of the new table.
                db.execSQL("ALTER TABLE $TABLE ADD mangaCoverURL TEXT")
            } catch (_: SQLException) {
            }
        }
        if (oldVersion < 37) {
            try {
                db.execSQL("ALTER TABLE $TABLE ADD $COL_LAST_EPISODE INTEGER NOT NULL DEFAULT 0")
                // Rows present at this step get 0 for sort, while a freshly created table defaults
                // sort to -1.
                db.execSQL("ALTER TABLE $TABLE ADD $COL_SORT INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE $TABLE ADD $COL_SALES_EPISODES_HASH TEXT")
            } catch (_: SQLException) {
            }
        }

        if (oldVersion < 39) {
            try {
                db.execSQL("ALTER TABLE $TABLE ADD $COL_TIME_LAST_READ INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE $TABLE ADD $COL_MOVIE_RENTAL_COUNT INTEGER NOT NULL DEFAULT -1")

                // Fill the last read time from the read times stored on episodes
                db.rawQuery("select manga_id, time_read from episode where time_read != 0", null)
                    ?.use { cursor ->
                        while (cursor.moveToNext()) {
                            val mangaId = cursor.getLong(0)
                            val timeRead = cursor.getLong(1)
                            // Each read episode overwrites its manga's value, and the query has no
                            // ORDER BY. A manga with several read episodes therefore ends with the
                            // time_read of whichever row the cursor returns last, which is not
                            // necessarily the largest. episode.manga_id is matched against
                            // remote_id, not _id. If an ALTER above failed, this fill never runs.
                            db.execSQL("update $TABLE set $COL_TIME_LAST_READ=$timeRead where remote_id=$mangaId")
                        }
                    }
            } catch (_: SQLException) {
            }
        }

        if (oldVersion < 42) {
            // Rebuild the table so that mangaCoverURL is carried over into cover_url
            try {
                // The rebuild runs in one transaction with no catch. If any statement fails,
                // finally calls endTransaction without setTransactionSuccessful, so the changes
                // are rolled back and the SQLException leaves onUpgrade.
                db.beginTransaction()

                // Both tables built in this step leave out grid_image_url, free_rental_count,
                // rental_period, end_reading_ad and series_exp_date, so any values in those
                // columns are lost; the 44, 45, 46 and 50 blocks add them back with their
                // defaults.
                db.execSQL(
                    "CREATE TABLE manga_tmp (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
                            "$COL_LAST_UPDATED INTEGER NOT NULL DEFAULT -1, " +
                            "$COL_TITLE TEXT NOT NULL, " +
                            "$COL_AUTHOR_IDS TEXT NOT NULL, " +
                            "$COL_DESCRIPTION TEXT, " +
                            "$COL_VISIBILITY INTEGER NOT NULL DEFAULT 0, " +
                            "$COL_GRID_LABELS TEXT, " +
                            "$COL_GRID_RIBBON TEXT, " +
                            "$COL_COVER_URL TEXT, " +
                            "$COL_LAST_EPISODE INTEGER NOT NULL DEFAULT 0, " +
                            "$COL_SORT INTEGER NOT NULL DEFAULT -1, " +
                            "$COL_SALES_EPISODES_HASH TEXT, " +
                            "$COL_TIME_LAST_READ INTEGER NOT NULL DEFAULT 0, " +
                            "$COL_MOVIE_RENTAL_COUNT INTEGER NOT NULL DEFAULT -1, " +
                            "$COL_SEARCH_KEYWORDS TEXT)"
                )
                // Moves mangaCoverURL's values into cover_url. _id is not in the column list, so
                // each row gets a new _id in the order the SELECT returns rows.
                db.execSQL(
                    "INSERT INTO manga_tmp(remote_id, last_updated, title, author_ids, description, visibility, " +
                            "grid_labels, grid_ribbon, cover_url, last_episode, sort, sales_episodes_hash, " +
                            "time_last_read, movie_rental_count, search_keywords) " +
                            "SELECT remote_id, last_updated, title, author_ids, description, visibility, " +
                            "grid_labels, grid_ribbon, mangaCoverURL, last_episode, sort, sales_episodes_hash, time_last_read, movie_rental_count, " +
                            "search_keywords FROM manga"
                )
                db.execSQL("DROP TABLE manga")
                db.execSQL(
                    "CREATE TABLE manga (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
                            "$COL_LAST_UPDATED INTEGER NOT NULL DEFAULT -1, " +
                            "$COL_TITLE TEXT NOT NULL, " +
                            "$COL_AUTHOR_IDS TEXT NOT NULL, " +
                            "$COL_DESCRIPTION TEXT, " +
                            "$COL_VISIBILITY INTEGER NOT NULL DEFAULT 0, " +
                            "$COL_GRID_LABELS TEXT, " +
                            "$COL_GRID_RIBBON TEXT, " +
                            "$COL_COVER_URL TEXT, " +
                            "$COL_LAST_EPISODE INTEGER NOT NULL DEFAULT 0, " +
                            "$COL_SORT INTEGER NOT NULL DEFAULT -1, " +
                            "$COL_SALES_EPISODES_HASH TEXT, " +
                            "$COL_TIME_LAST_READ INTEGER NOT NULL DEFAULT 0, " +
                            "$COL_MOVIE_RENTAL_COUNT INTEGER NOT NULL DEFAULT -1, " +
                            "$COL_SEARCH_KEYWORDS TEXT)"
                )

                // This copy back also omits _id, so rows are numbered again while remote_id and
                // the other listed values are kept.
                db.execSQL(
                    "INSERT INTO manga(remote_id, last_updated, title, author_ids, description, visibility, " +
                            "grid_labels, grid_ribbon, cover_url, last_episode, sort, sales_episodes_hash, " +
                            "time_last_read, movie_rental_count, search_keywords) " +
                            "SELECT remote_id, last_updated, title, author_ids, description, visibility, " +
                            "grid_labels, grid_ribbon, cover_url, last_episode, sort, sales_episodes_hash, time_last_read, movie_rental_count, " +
                            "search_keywords FROM manga_tmp"
                )
                db.execSQL("DROP TABLE manga_tmp")
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        // Restores two of the columns the rebuild dropped; existing rows get 0 for rental_period
        // and -1 for free_rental_count.
        if (oldVersion < 44) {
            try {
                db.execSQL("ALTER TABLE $TABLE ADD $COL_RENTAL_PERIOD INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE $TABLE ADD $COL_FREE_RENTAL_COUNT INTEGER NOT NULL DEFAULT -1")
            } catch (_: SQLException) {
            }
        }

        if (oldVersion < 45) {
            try {
                db.execSQL("ALTER TABLE $TABLE ADD $COL_END_READING_AD INTEGER NOT NULL DEFAULT 0")
            } catch (_: SQLException) {
            }
        }
        if (oldVersion < 46) {
            try {
                db.execSQL("ALTER TABLE $TABLE ADD $COL_SERIES_EXP_DATE INTEGER NOT NULL DEFAULT 0")
            } catch (_: SQLException) {

            }
        }
        if (oldVersion < 50) {
            try {
                // TEXT with no default, so rows present at this upgrade hold NULL here.
                db.execSQL("ALTER TABLE $TABLE ADD $COL_GRID_IMAGE_URL TEXT")
            } catch (_: SQLException) {

            }
        }
    }
}

/*
 * Describes the indies_episode table and creates it. onCreate and onUpgrade both run the same
 * CREATE TABLE IF NOT EXISTS, so an upgrade never adds columns to a table that already exists.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.JvmField

object IndiesEpisodeTable : BaseTable {
    const val TABLE = "indies_episode"

    /**
     * These values are the column names stored on devices. Because onUpgrade never alters an
     * existing table, changing one would make queries miss the column that is already there.
     */
    const val COL_VOLUME = "volume"
    const val COL_CREATED_TIME = "craeted_time"
    const val COL_POSITION = "position"
    const val COL_NUM_PAGES = "num_pages" //total pages number
    const val COL_UPDATED_TIME = "updated_time"
    const val COL_BASE_URL = "base_url"
    const val COL_TOTAL_HEIGHT = "total_height"
    const val COL_CONTENT_PREVIEW = "content_preview"
    const val COL_MANGA_ID = "manga_id"
    const val COL_RIBBON = "ribbon"
    const val COL_COMMENT_COUNT = "comment_count"
    const val COL_EARLY_ACCESS = "early_access"
    const val COL_PUBLISHED_TIME = "published_time"
    const val COL_IS_READ = "is_read"
    const val COL_LAST_LOCALLY_MODIFIED = "last_locally_modified"

    /**
     * ON CONFLICT IGNORE on remote_id keeps the first stored row for an episode and skips later
     * duplicates. published_time is the only nullable column. is_read defaults to 1, while ribbon,
     * comment_count, early_access and last_locally_modified default to 0.
     */
    private const val CREATE_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS $TABLE" +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
            "$COL_VOLUME INTEGER NOT NULL, " +
            "$COL_CREATED_TIME INTEGER NOT NULL DEFAULT -1, " +
            "$COL_POSITION TEXT NOT NULL, " +
            "$COL_NUM_PAGES INTEGER NOT NULL, " +
            "$COL_UPDATED_TIME INTEGER NOT NULL DEFAULT -1, " +
            "$COL_BASE_URL TEXT NOT NULL, " +
            "$COL_TOTAL_HEIGHT INTEGER NOT NULL, " +
            "$COL_CONTENT_PREVIEW TEXT NOT NULL, " +
            "$COL_MANGA_ID INTEGER NOT NULL, " +
            "$COL_RIBBON INTEGER NOT NULL DEFAULT 0, " +
            "$COL_COMMENT_COUNT INTEGER NOT NULL DEFAULT 0, " +
            "$COL_EARLY_ACCESS INTEGER NOT NULL DEFAULT 0, " +
            "$COL_PUBLISHED_TIME INTEGER, " +
            "$COL_IS_READ INTEGER NOT NULL DEFAULT 1, " +
            "$COL_LAST_LOCALLY_MODIFIED INTEGER NOT NULL DEFAULT 0)"

    /**
     * Lists every column except _id, but ribbon comes before manga_id here, unlike in the CREATE
     * statement, so cursors built from this array should look up columns by name.
     */
    @JvmField val COLUMNS = arrayOf(
            "remote_id",
            COL_VOLUME,
            COL_CREATED_TIME,
            COL_POSITION,
            COL_NUM_PAGES,
            COL_UPDATED_TIME,
            COL_BASE_URL,
            COL_TOTAL_HEIGHT,
            COL_CONTENT_PREVIEW,
            COL_RIBBON,
            COL_MANGA_ID,
            COL_COMMENT_COUNT,
            COL_EARLY_ACCESS,
            COL_PUBLISHED_TIME,
            COL_IS_READ,
            COL_LAST_LOCALLY_MODIFIED)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }
}

/*
 * Describes the indies_manga table, creates it and migrates older databases. onUpgrade runs the
 * idempotent CREATE first so the table exists. For databases below version 42 it then rebuilds the
 * table in one transaction: copy the rows into indies_manga_tmp, drop the original, recreate it,
 * copy the rows back and drop the copy. If any step throws, the transaction is rolled back and the
 * table stays as it was.
 */
package com.obtarel.mj.db.table

import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.JvmField

object IndiesMangaTable : BaseTable {
    const val TABLE = "indies_manga"

    const val COL_AUTHOR_ID = "author_id"
    const val COL_VIEW_UU = "view_uu"
    const val COL_FAVORITES = "favorites"
    const val COL_ORIENTATION = "orientation"
    const val COL_VOLUMES = "volumes"
    const val COL_VIEWS = "views"
    const val COL_MANGA_PIC_ID = "manga_pic_id"
    const val COL_THUMBNAIL_URL = "thumbnail_url"
    const val COL_UPDATED_TIME = "updated_time"
    const val COL_TITLE = "title"
    const val COL_FAVORITED = "favorited"

    /**
     * ON CONFLICT IGNORE on remote_id means an insert with a duplicate remote_id is skipped and
     * the first row is kept. The counters default to 0 and updated_time defaults to -1.
     */
    private const val CREATE_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS $TABLE" +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
            "$COL_AUTHOR_ID INTEGER NOT NULL, " +
            "$COL_VIEW_UU INTEGER NOT NULL DEFAULT 0, " +
            "$COL_FAVORITES INTEGER NOT NULL DEFAULT 0, " +
            "$COL_ORIENTATION TEXT NOT NULL, " +
            "$COL_VOLUMES INTEGER NOT NULL, " +
            "$COL_VIEWS INTEGER NOT NULL DEFAULT 0, " +
            "$COL_MANGA_PIC_ID INTEGER NOT NULL, " +
            "$COL_THUMBNAIL_URL TEXT NOT NULL, " +
            "$COL_UPDATED_TIME INTEGER NOT NULL DEFAULT -1, " +
            "$COL_TITLE TEXT NOT NULL, " +
            "$COL_FAVORITED INTEGER NOT NULL DEFAULT 0)"

    /**
     * Lists every column except _id, in the same order as the CREATE statement.
     */
    @JvmField val COLUMNS = arrayOf(
            "remote_id",
            COL_AUTHOR_ID,
            COL_VIEW_UU,
            COL_FAVORITES,
            COL_ORIENTATION,
            COL_VOLUMES,
            COL_VIEWS,
            COL_MANGA_PIC_ID,
            COL_THUMBNAIL_URL,
            COL_UPDATED_TIME,
            COL_TITLE,
            COL_FAVORITED)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
        if(oldVersion < 42) {
            // Rebuild the table through a temporary copy, moving pudated_time into updated_time
            try {
                // The transaction is opened before any DDL, so the drop and the recreate either
                // both take effect or neither does.
                db.beginTransaction()

                // The temporary table has the same columns as the final one, so the later copy
                // back is a direct column-to-column transfer.
                var sql = "CREATE TABLE IF NOT EXISTS ${TABLE}_tmp " +
                        "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
                        "$COL_AUTHOR_ID INTEGER NOT NULL, " +
                        "$COL_VIEW_UU INTEGER NOT NULL DEFAULT 0, " +
                        "$COL_FAVORITES INTEGER NOT NULL DEFAULT 0, " +
                        "$COL_ORIENTATION TEXT NOT NULL, " +
                        "$COL_VOLUMES INTEGER NOT NULL, " +
                        "$COL_VIEWS INTEGER NOT NULL DEFAULT 0, " +
                        "$COL_MANGA_PIC_ID INTEGER NOT NULL, " +
                        "$COL_THUMBNAIL_URL TEXT NOT NULL, " +
                        "$COL_UPDATED_TIME INTEGER NOT NULL DEFAULT -1, " +
                        "$COL_TITLE TEXT NOT NULL, " +
                        "$COL_FAVORITED INTEGER NOT NULL DEFAULT 0)"
                db.execSQL(sql)

                // _id is not copied, so each row gets a newly generated _id in the temporary
                // table, and a remote_id that appears twice keeps only its first row. If the old
                // table has no pudated_time column, this SELECT throws and the whole rebuild is
                // rolled back.
                sql = "INSERT INTO ${TABLE}_tmp" +
                        "(remote_id, $COL_AUTHOR_ID, $COL_VIEW_UU, $COL_FAVORITES, " +
                        "$COL_ORIENTATION, $COL_VOLUMES, $COL_VIEWS, $COL_MANGA_PIC_ID, " +
                        "$COL_THUMBNAIL_URL, $COL_UPDATED_TIME, $COL_TITLE, $COL_FAVORITED) " +
                        "SELECT remote_id, $COL_AUTHOR_ID, $COL_VIEW_UU, $COL_FAVORITES, " +
                        "$COL_ORIENTATION, $COL_VOLUMES, $COL_VIEWS, $COL_MANGA_PIC_ID, " +
                        "$COL_THUMBNAIL_URL, pudated_time, $COL_TITLE, $COL_FAVORITED " +
                        "FROM $TABLE"
                db.execSQL(sql)
                // The original must be dropped before it is recreated, because CREATE TABLE IF NOT
                // EXISTS would otherwise keep the old definition in place.
                sql = "DROP TABLE $TABLE"
                db.execSQL(sql)

                sql = "CREATE TABLE IF NOT EXISTS $TABLE " +
                        "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
                        "$COL_AUTHOR_ID INTEGER NOT NULL, " +
                        "$COL_VIEW_UU INTEGER NOT NULL DEFAULT 0, " +
                        "$COL_FAVORITES INTEGER NOT NULL DEFAULT 0, " +
                        "$COL_ORIENTATION TEXT NOT NULL, " +
                        "$COL_VOLUMES INTEGER NOT NULL, " +
                        "$COL_VIEWS INTEGER NOT NULL DEFAULT 0, " +
                        "$COL_MANGA_PIC_ID INTEGER NOT NULL, " +
                        "$COL_THUMBNAIL_URL TEXT NOT NULL, " +
                        "$COL_UPDATED_TIME INTEGER NOT NULL DEFAULT -1, " +
                        "$COL_TITLE TEXT NOT NULL, " +
                        "$COL_FAVORITED INTEGER NOT NULL DEFAULT 0)"
                db.execSQL(sql)

                // _id is omitted again, so rows in the rebuilt table receive newly generated _id
                // values rather than their original ones.
                sql = "INSERT INTO $TABLE" +
                        "(remote_id, $COL_AUTHOR_ID, $COL_VIEW_UU, $COL_FAVORITES, " +
                        "$COL_ORIENTATION, $COL_VOLUMES, $COL_VIEWS, $COL_MANGA_PIC_ID, " +
                        "$COL_THUMBNAIL_URL, $COL_UPDATED_TIME, $COL_TITLE, $COL_FAVORITED) " +
                        "SELECT remote_id, $COL_AUTHOR_ID, $COL_VIEW_UU, $COL_FAVORITES, " +
                        "$COL_ORIENTATION, $COL_VOLUMES, $COL_VIEWS, $COL_MANGA_PIC_ID, " +
                        "$COL_THUMBNAIL_URL, $COL_UPDATED_TIME, $COL_TITLE, $COL_FAVORITED " +
                        "FROM ${TABLE}_tmp"
                db.execSQL(sql)

                // Dropping the copy last leaves only indies_manga behind once the transaction
                // commits.
                sql = "DROP TABLE ${TABLE}_tmp"
                db.execSQL(sql)

                // This is reached only after every statement has succeeded. If an exception skips
                // it, endTransaction rolls everything back.
                db.setTransactionSuccessful()
            } catch (e: SQLException) {
                //Ignoring the error
            } finally {
                // Runs on both success and failure, so the transaction opened above is always
                // closed. A caught SQLException is discarded, and onUpgrade returns normally
                // either way.
                db.endTransaction()
            }
        }
    }
}

/*
 * Describes the indies_author table and creates it. The upgrade reruns the same IF NOT EXISTS
 * statement, so an existing table is not altered.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.JvmField

object IndiesAuthorTable : BaseTable {
    const val TABLE = "indies_author"

    const val COL_NAME = "name"
    const val COL_THUMBNAIL_URL = "thumbnail_url"
    const val COL_UPDATED_TIME = "updated_time"
    const val COL_CREATED_TIME = "created_time"

    private const val CREATE_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS $TABLE" +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT REPLACE, " +
            "$COL_NAME TEXT NOT NULL, " +
            "$COL_THUMBNAIL_URL TEXT NOT NULL, " +
            "$COL_UPDATED_TIME INTEGER NOT NULL DEFAULT -1, " +
            "$COL_CREATED_TIME INTEGER NOT NULL DEFAULT -1)"

    @JvmField val COLUMNS = arrayOf(
            "remote_id",
            COL_NAME,
            COL_THUMBNAIL_URL,
            COL_UPDATED_TIME,
            COL_CREATED_TIME)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }
}

/*
 * Defines the manga_keyword table, which stores one row per pairing of a manga id with a keyword
 * string. The upgrade only reruns the IF NOT EXISTS create.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.JvmField

object MangaKeywordTable : BaseTable {
    const val TABLE = "manga_keyword"

    const val COL_MANGA_ID = "manga_id"
    const val COL_KEYWORD = "keyword"

    /**
     * The table has no unique constraint, so the same manga_id and keyword pair can be stored more
     * than once.
     */
    private const val CREATE_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS $TABLE" +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "$COL_MANGA_ID INTEGER NOT NULL, " +
            "$COL_KEYWORD TEXT NOT NULL)"

    @JvmField val COLUMNS = arrayOf(
            COL_MANGA_ID,
            COL_KEYWORD)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }
}

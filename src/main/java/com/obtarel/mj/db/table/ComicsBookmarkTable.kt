/*
 * Defines the comics bookmark table and creates it when missing, both on install and on upgrade.
 * Only _id is unique, so several bookmarks may share the same comics, manga and page. comment is
 * the one nullable column.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase

/**
 * comicsしおりtable
 */
object ComicsBookmarkTable : BaseTable {
    // table
    const val TABLE = "comics_bookmark"

    // columns
    const val COL_COMICS_ID = "comics_id"
    const val COL_MANGA_ID = "manga_id"
    const val COL_PAGE = "page"
    const val COL_COMMENT = "comment"
    const val COL_CREATED_DATE = "created_date"
    /**
     * Unlike AuthorTable's list, this one includes _id, so callers reading these columns get each
     * bookmark's local row key.
     */
    @JvmField
    val COLUMNS = arrayOf(
        BaseTable.COL_ID,
        COL_COMICS_ID,
        COL_MANGA_ID,
        COL_PAGE,
        COL_COMMENT,
        COL_CREATED_DATE
    )

    // create
    private const val CREATE_TABLE_STATEMENT =
        "CREATE TABLE IF NOT EXISTS " + TABLE + "(" +
                BaseTable.COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COL_COMICS_ID + " INTEGER NOT NULL, " +
                COL_MANGA_ID + " INTEGER NOT NULL, " +
                COL_PAGE + " INTEGER NOT NULL, " +
                COL_COMMENT + " TEXT, " +
                COL_CREATED_DATE + " INTEGER NOT NULL" +
                ")"

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }

}

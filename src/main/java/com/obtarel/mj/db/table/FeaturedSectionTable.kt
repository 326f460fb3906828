/*
 * Declares the featured_section table's columns and creates the table. onCreate and onUpgrade run
 * the same CREATE TABLE IF NOT EXISTS, so an upgrade adds the table only when it is missing and
 * never changes the columns of an existing one.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase

object FeaturedSectionTable : BaseTable {
    const val TABLE = "featured_section"
    const val COL_TYPE = "type"
    const val COL_PRIORITY = "priority"
    const val COL_TITLE = "title"
    const val COL_EXP_DATE = "exp_date"
    const val COL_APPEAR_DATE = "appear_date"
    const val COL_UPDATED_DATE = "updated_date"
    const val COL_LAST_NOTIFY_DATE = "last_notify_date"

    /**
     * With ON CONFLICT IGNORE, inserting a remote_id that is already stored is skipped and the
     * stored row is kept. title is the only column that accepts NULL.
     */
    private const val CREATE_TABLE_STATEMENT =
            "CREATE TABLE IF NOT EXISTS $TABLE(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
                    "$COL_TYPE TEXT NOT NULL, " +
                    "$COL_PRIORITY INTEGER NOT NULL, " +
                    "$COL_TITLE TEXT, " +
                    "$COL_EXP_DATE INTEGER NOT NULL, " +
                    "$COL_APPEAR_DATE INTEGER NOT NULL, " +
                    "$COL_UPDATED_DATE INTEGER NOT NULL, " +
                    "$COL_LAST_NOTIFY_DATE INTEGER NOT NULL)"

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }
}

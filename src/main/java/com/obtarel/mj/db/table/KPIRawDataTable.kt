/*
 * Defines the kpi table, which stores one JSON text per row under an autoincrement _id. The table
 * is created by both onCreate and onUpgrade.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase

object KPIRawDataTable : BaseTable {
    const val TABLE = "kpi"
    const val COL_JSON = "json"

    private const val CREATE_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS $TABLE" +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "$COL_JSON TEXT NOT NULL)"

    val COLUMNS = arrayOf(
            "_id",
            COL_JSON)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }
}

/*
 * Contract for table objects that create and migrate their own table, plus shared names for the
 * _id and remote_id columns.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase

/**
 * このアプリのためのSQliteデータベースのbase table
 */
interface BaseTable {
    fun onCreate(db: SQLiteDatabase)

    fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)

    companion object {
        // local id
        const val COL_ID = "_id"
        // remote id
        const val COL_REMOTE_ID = "remote_id"
    }
}

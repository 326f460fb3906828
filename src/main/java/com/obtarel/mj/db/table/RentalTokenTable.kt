/*
 * Defines the rental_token table, which holds at most one token per episode_id. onUpgrade only
 * runs the IF NOT EXISTS create, so an existing table is left as it is.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase

object RentalTokenTable {

    const val TABLE = "rental_token"

    const val COL_ID = "_id"
    const val COL_EPISODE_ID = "episode_id"
    const val COL_TOKEN = "token"
    const val COL_TYPE = "type"
    const val COL_RENTAL_EXPIRED_DATE = "rental_expired_date"

    /**
     * ON CONFLICT REPLACE on episode_id makes a plain insert for an episode already stored replace
     * its row. token and type are NOT NULL with no default, so each insert must supply them.
     */
    private const val CREATE_TABLE_STATEMENT =
        "CREATE TABLE IF NOT EXISTS $TABLE(" +
                "$COL_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COL_EPISODE_ID INTEGER NOT NULL UNIQUE ON CONFLICT REPLACE, " +
                "$COL_TOKEN TEXT NOT NULL, " +
                "$COL_TYPE TEXT NOT NULL, " +
                "$COL_RENTAL_EXPIRED_DATE INTEGER NOT NULL DEFAULT -1" +
                ")"

    fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        onCreate(db)
    }
}

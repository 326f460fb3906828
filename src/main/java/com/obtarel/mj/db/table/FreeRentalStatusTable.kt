/*
 * Defines the free_rental_status table, with one row per episode_id. onUpgrade runs the idempotent
 * CREATE first, then, for databases older than version 46, tries to add the started and ended date
 * columns.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

object FreeRentalStatusTable {

    const val TABLE = "free_rental_status"
    const val COL_ID = "_id"
    const val COL_EPISODE_ID = "episode_id"
    const val COL_TOKEN = "token"
    const val COL_RENTED = "rented"
    const val COL_FREE_RENTAL_STARTED_DATE = "free_rental_started_date"
    const val COL_FREE_RENTAL_ENDED_DATE = "free_rental_ended_date"
    const val COL_FREE_RENTAL_EXPIRED_DATE = "free_rental_expired_date"



    /**
     * ON CONFLICT REPLACE on episode_id deletes an episode's earlier row and inserts the new one
     * with a fresh _id. The three date columns default to -1.
     */
    private const val CREATE_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS $TABLE" +
            "($COL_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "$COL_EPISODE_ID INTEGER NOT NULL UNIQUE ON CONFLICT REPLACE, " +
            "$COL_TOKEN TEXT, " +
            "$COL_RENTED INTEGER NOT NULL DEFAULT 0, " +
            "$COL_FREE_RENTAL_STARTED_DATE INTEGER NOT NULL DEFAULT -1, " +
            "$COL_FREE_RENTAL_ENDED_DATE INTEGER NOT NULL DEFAULT -1, " +
            "$COL_FREE_RENTAL_EXPIRED_DATE INTEGER NOT NULL DEFAULT -1)"

    fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
        if (oldVersion < 46) {
            // An ALTER throws if its column already exists, as happens when the CREATE above has
            // just built a fresh table. The exception is swallowed, and a failure in the first
            // ALTER skips the second.
            try {
                db.execSQL("ALTER TABLE $TABLE ADD $COL_FREE_RENTAL_STARTED_DATE INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE $TABLE ADD $COL_FREE_RENTAL_ENDED_DATE INTEGER NOT NULL DEFAULT 0")
            } catch (e: SQLiteException) {
                // Ignoring the error.
            }
        }
    }
}

/*
 * Holds the movie_rental_status schema. onCreate creates the table if it is absent. onUpgrade does
 * the same, then adds the columns older copies lack, ignoring SQLiteException so that existing
 * columns do not stop the upgrade.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

object MovieRentalStatusTable {

    const val TABLE = "movie_rental_status"

    const val COL_ID = "_id"
    const val COL_EPISODE_ID = "episode_id"
    const val COL_TOKEN = "token"
    const val COL_RENTED = "rented"
    const val COL_MOVIE_RENTAL_STARTED_DATE = "movie_rental_started_date"
    const val COL_MOVIE_RENTAL_ENDED_DATE = "movie_rental_ended_date"
    const val COL_MOVIE_RENTAL_EXPIRED_DATE = "movie_rental_expired_date"

    /**
     * episode_id is UNIQUE ON CONFLICT REPLACE, so a plain insert for an episode that is already
     * stored deletes the old row and inserts the new one under a new _id.
     */
    private const val CREATE_TABLE_STATEMENT =
        "CREATE TABLE IF NOT EXISTS $TABLE(" +
                "$COL_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COL_EPISODE_ID INTEGER NOT NULL UNIQUE ON CONFLICT REPLACE, " +
                "$COL_TOKEN TEXT, " +
                "$COL_RENTED INTEGER NOT NULL DEFAULT 0, " +
                "$COL_MOVIE_RENTAL_STARTED_DATE INTEGER NOT NULL DEFAULT -1, " +
                "$COL_MOVIE_RENTAL_ENDED_DATE INTEGER NOT NULL DEFAULT -1, " +
                "$COL_MOVIE_RENTAL_EXPIRED_DATE INTEGER NOT NULL DEFAULT -1" +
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
        if (oldVersion < 43) {
            try {
                db.execSQL("ALTER TABLE $TABLE ADD $COL_RENTED INTEGER NOT NULL DEFAULT 0")
            } catch (_: SQLiteException) {

            }
        }
        if (oldVersion < 46) {
            try {
                // These ALTERs use DEFAULT 0 where a fresh table uses -1, so rows present at this
                // upgrade hold 0 for the started and ended dates. If the first ALTER fails, the
                // second does not run.
                db.execSQL("ALTER TABLE $TABLE ADD $COL_MOVIE_RENTAL_STARTED_DATE INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE $TABLE ADD $COL_MOVIE_RENTAL_ENDED_DATE INTEGER NOT NULL DEFAULT 0")
            } catch (_: SQLiteException) {

            }
        }
    }
}

/*
 * Defines the coin rental status table and creates or migrates it. The object does not implement
 * BaseTable but has the same onCreate/onUpgrade pair and its own _id name, and the open helper
 * calls it directly. episode_id is unique ON CONFLICT REPLACE, so saving an episode again deletes
 * its old row and inserts a new one with a fresh _id. Unset prices and dates default to -1, and
 * rented defaults to 0.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

/**
 * コインレンタル状態table
 */
object CoinRentalStatusTable {
    // table
    const val TABLE = "coin_rental_status"

    // columns
    const val COL_ID = "_id"
    const val COL_EPISODE_ID = "episode_id"
    const val COL_COIN_PRICE = "coin_price"
    const val COL_PURCHASED_DATE = "purchased_date"
    const val COL_RENTED = "rented"
    const val COL_COIN_RENTAL_STARTED_DATE = "coin_rental_started_date"
    const val COL_COIN_RENTAL_ENDED_DATE = "coin_rental_ended_date"
    const val COL_COIN_RENTAL_EXPIRED_DATE = "coin_rental_expired_date"

    // create
    private const val CREATE_TABLE_STATEMENT =
        "CREATE TABLE IF NOT EXISTS " + TABLE + "(" +
                COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COL_EPISODE_ID + " INTEGER NOT NULL UNIQUE ON CONFLICT REPLACE, " +
                COL_COIN_PRICE + " INTEGER NOT NULL DEFAULT -1, " +
                COL_PURCHASED_DATE + " INTEGER NOT NULL DEFAULT -1, " +
                COL_RENTED + " INTEGER NOT NULL DEFAULT 0, " +
                COL_COIN_RENTAL_STARTED_DATE + " INTEGER NOT NULL DEFAULT -1, " +
                COL_COIN_RENTAL_ENDED_DATE + " INTEGER NOT NULL DEFAULT -1, " +
                COL_COIN_RENTAL_EXPIRED_DATE + " INTEGER NOT NULL DEFAULT -1" +
                ")"

    fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Runs first, so a database without this table gets the full current schema. The ALTERs
        // below then fail as duplicate columns, and those failures are caught and ignored.
        onCreate(db)
        // For example, upgrading from 42 runs this block and the next one, upgrading from 44 runs
        // only the next one, and upgrading from 46 or later runs neither.
        if (oldVersion < 43) {
            try {
                db.execSQL("ALTER TABLE " + TABLE + " ADD " + COL_RENTED + " INTEGER NOT NULL DEFAULT 0")
            } catch (e: SQLiteException) {
                // すでに存在するなどで失敗しても無視する
            }
        }
        if (oldVersion < 46) {
            try {
                db.execSQL("ALTER TABLE " + TABLE + " ADD " + COL_COIN_RENTAL_STARTED_DATE + " INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE " + TABLE + " ADD " + COL_COIN_RENTAL_ENDED_DATE + " INTEGER NOT NULL DEFAULT 0")
            } catch (e: SQLiteException) {
                // すでに存在するなどで失敗しても無視する
            }
        }
    }

}

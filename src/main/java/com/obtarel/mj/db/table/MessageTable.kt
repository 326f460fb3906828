/*
 * Defines the messages table and brings older copies on the device to the current shape. onCreate
 * runs an IF NOT EXISTS CREATE TABLE, and onUpgrade runs it too before one rebuild step for
 * versions below 42. That step copies every row into messages_tmp, then drops and recreates
 * messages with the same columns, then copies the rows back, all inside one transaction. COLUMNS
 * gives callers a fixed list of column names.
 */
package com.obtarel.mj.db.table

import android.database.SQLException
import android.database.sqlite.SQLiteDatabase

import kotlin.jvm.JvmField

object MessageTable : BaseTable {

    const val TABLE = "messages"

    const val COL_TITLE = "title"
    const val COL_TYPE = "type"
    const val COL_URL = "url"
    const val COL_DATE = "date"
    const val COL_EXP_DATE = "exp_date"
    const val COL_IS_READ = "is_read"
    const val COL_IS_NOTIFIED = "is_notified"

    /**
     * remote_id is UNIQUE ON CONFLICT IGNORE, so a plain insert whose remote_id is already stored
     * is dropped without error. title, type, url, date and exp_date are NOT NULL with no default,
     * so every insert must supply them.
     */
    private const val CREATE_TABLE_STATEMENT =
        "CREATE TABLE IF NOT EXISTS $TABLE(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
                "$COL_TITLE TEXT NOT NULL, " +
                "$COL_TYPE INTEGER NOT NULL, " +
                "$COL_URL TEXT NOT NULL, " +
                "$COL_DATE INTEGER NOT NULL, " +
                "$COL_EXP_DATE INTEGER NOT NULL, " +
                "$COL_IS_NOTIFIED INTEGER NOT NULL DEFAULT 0, " +
                "$COL_IS_READ INTEGER NOT NULL DEFAULT 0)"

    @JvmField
    val COLUMNS = arrayOf("_id", "remote_id", "title", "type", "url", "date", "is_notified", "is_read")

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        onCreate(db)
        if (oldVersion < 42) {
            try {
                // A failing statement is caught and ignored. setTransactionSuccessful is then
                // skipped, so endTransaction in finally rolls the rebuild back and onUpgrade
                // returns normally.
                db.beginTransaction()
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS messages_tmp (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
                            "$COL_TITLE TEXT NOT NULL, " +
                            "$COL_TYPE INTEGER NOT NULL, " +
                            "$COL_URL TEXT NOT NULL, " +
                            "$COL_DATE INTEGER NOT NULL, " +
                            "$COL_EXP_DATE INTEGER NOT NULL, " +
                            "$COL_IS_NOTIFIED INTEGER NOT NULL DEFAULT 0, " +
                            "$COL_IS_READ INTEGER NOT NULL DEFAULT 0)"
                )

                // _id is left out of both copies, so every row gets a new _id. The columns are
                // named rather than matched by position, so their order differing from the table
                // definition has no effect.
                db.execSQL(
                    "INSERT INTO messages_tmp(" +
                            "remote_id, $COL_TITLE, $COL_TYPE, $COL_DATE, $COL_EXP_DATE, " +
                            "$COL_URL, $COL_IS_READ, $COL_IS_NOTIFIED " +
                            ") SELECT " +
                            "remote_id, $COL_TITLE, $COL_TYPE, $COL_DATE, $COL_EXP_DATE, " +
                            "$COL_URL, $COL_IS_READ, $COL_IS_NOTIFIED  " +
                            "FROM " + TABLE
                )
                db.execSQL("DROP TABLE $TABLE")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
                            "$COL_TITLE TEXT NOT NULL, " +
                            "$COL_TYPE INTEGER NOT NULL, " +
                            "$COL_URL TEXT NOT NULL, " +
                            "$COL_DATE INTEGER NOT NULL, " +
                            "$COL_EXP_DATE INTEGER NOT NULL, " +
                            "$COL_IS_NOTIFIED INTEGER NOT NULL DEFAULT 0, " +
                            "$COL_IS_READ INTEGER NOT NULL DEFAULT 0)"
                )

                db.execSQL(
                    "INSERT INTO $TABLE(" +
                            "remote_id, $COL_TITLE, $COL_TYPE, $COL_DATE, $COL_EXP_DATE, " +
                            "$COL_URL, $COL_IS_READ, $COL_IS_NOTIFIED " +
                            ") SELECT " +
                            "remote_id, $COL_TITLE, $COL_TYPE, $COL_DATE, $COL_EXP_DATE, " +
                            "$COL_URL, $COL_IS_READ, $COL_IS_NOTIFIED  " +
                            "FROM messages_tmp"
                )
                db.execSQL("DROP TABLE messages_tmp")
                db.setTransactionSuccessful()
            } catch (_: SQLException) {
            } finally {
                db.endTransaction()
            }
        }
    }
}

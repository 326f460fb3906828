/*
 * Defines the favorite_manga table: rows of manga_id, inserted and modified integers, plus a
 * position that defaults to 99999. onUpgrade calls onCreate, then for databases older than 42
 * rebuilds the table in one transaction. It copies the four data columns to favorite_manga_tmp,
 * drops and recreates favorite_manga, copies them back, and drops the temporary table.
 */
package com.obtarel.mj.db.table

import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

/**
 *  favorite_manga table : ID / MANGA_ID / INSERTED / MODIFIED / POSITION
 */
object FavoriteMangaTable : BaseTable {

  const val COL_MANGA_ID = "manga_id"
  const val COL_INSERTED = "inserted"
  const val COL_MODIFIED = "modified"
  const val COL_POSITION = "position"

  const val TABLE = "favorite_manga"

  private const val CREATE_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS $TABLE(${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
      "$COL_MANGA_ID INTEGER NOT NULL, $COL_INSERTED INTEGER NOT NULL,$COL_MODIFIED INTEGER NOT NULL,$COL_POSITION INTEGER NOT NULL DEFAULT 99999)"

  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL(CREATE_TABLE_STATEMENT)
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    onCreate(db)
    if (oldVersion < 42) {

      // When an SQLException is caught, setTransactionSuccessful has not run, so endTransaction
      // rolls back, the table stays as it was, and the upgrade continues; other exception types
      // still propagate.
      try {
        db.beginTransaction()
        db.execSQL("CREATE TABLE IF NOT EXISTS ${TABLE}_tmp (${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT, $COL_MANGA_ID INTEGER NOT NULL, $COL_INSERTED INTEGER NOT NULL,$COL_MODIFIED INTEGER NOT NULL,$COL_POSITION INTEGER NOT NULL DEFAULT 99999)")
        // _id is not copied, so after the rebuild AUTOINCREMENT assigns new ids to the rows.
        db.execSQL("INSERT INTO ${TABLE}_tmp($COL_MANGA_ID, $COL_INSERTED, $COL_MODIFIED, $COL_POSITION) " +
            "SELECT manga_id, inserted, modified, position FROM $TABLE")
        db.execSQL("DROP TABLE $TABLE")

        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE (${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT, $COL_MANGA_ID INTEGER NOT NULL, $COL_INSERTED INTEGER NOT NULL,$COL_MODIFIED INTEGER NOT NULL,$COL_POSITION INTEGER NOT NULL DEFAULT 99999)")
        db.execSQL("INSERT INTO $TABLE($COL_MANGA_ID, $COL_INSERTED, $COL_MODIFIED, $COL_POSITION) " +
            "SELECT manga_id, inserted, modified, position FROM ${TABLE}_tmp")

        db.execSQL("DROP TABLE ${TABLE}_tmp")

        db.setTransactionSuccessful()
      } catch (e: SQLException) { // migration failed, skip this step
      } finally {
        db.endTransaction()
      }
    }
  }

}

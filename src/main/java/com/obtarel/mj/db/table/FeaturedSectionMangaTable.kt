/*
 * Defines the featured_section_manga table: a unique remote_id whose duplicate inserts are
 * ignored, required title and author_ids text, original defaulting to 0, and two optional URL
 * columns. onUpgrade only calls onCreate, so it creates the table when it is missing and never
 * changes the columns of an existing one.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase
import com.obtarel.mj.db.table.BaseTable.Companion.COL_REMOTE_ID
import android.provider.BaseColumns

object FeaturedSectionMangaTable : BaseTable {

  const val COL_TITLE = "title"
  const val COL_AUTHOR_IDS = "author_ids"
  const val COL_ORIGINAL = "original"
  const val COL_THUMBNAIL_URL = "thumbnail_url"
  const val COL_CARD_GRID_IMAGE_URL = "card_grid_image_url"

  const val TABLE = "featured_section_manga"

  private const val CREATE_TABLE_STATEMENT = "" +
      "CREATE TABLE IF NOT EXISTS $TABLE(" +
      "${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
      "$COL_REMOTE_ID INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
      "$COL_TITLE TEXT NOT NULL, " +
      "$COL_AUTHOR_IDS TEXT NOT NULL, $COL_ORIGINAL INTEGER NOT NULL DEFAULT 0, " +
      "$COL_THUMBNAIL_URL TEXT, $COL_CARD_GRID_IMAGE_URL TEXT)"

  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL(CREATE_TABLE_STATEMENT)
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    onCreate(db)
  }
}

package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase
import com.obtarel.mj.db.table.BaseTable.Companion.COL_REMOTE_ID
import android.provider.BaseColumns

object FeaturedSectionItemTable : BaseTable {

  const val COL_SECTION_ID = "section_id"
  const val COL_APPEAR_DATE = "appear_date"
  const val COL_MANGA_ID = "manga_id"
  const val COL_EXP_DATE = "exp_date"
  const val COL_DESCRIPTION = "description"
  const val COL_BACKGROUND_IMAGE_URL = "background_image_url"
  const val COL_HAS_UNREAD_FREE = "has_unread_free"
  const val COL_ALL_FREE_EPISODES = "all_free_episodes"
  const val COL_FREE_EPISODES = "free_episodes"
  const val COL_THUMBNAIL_URL = "thumbnail_url"

  const val TABLE = "featured_section_item"

  /**
   * remote_id is UNIQUE ON CONFLICT IGNORE, so an insert repeating an existing remote_id is
   * skipped and the first row is kept.
   */
  private const val CREATE_TABLE_STATEMENT = "" +
      "CREATE TABLE IF NOT EXISTS $TABLE(" +
      "${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
      "$COL_REMOTE_ID INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
      "$COL_SECTION_ID INTEGER NOT NULL, $COL_MANGA_ID INTEGER NOT NULL, " +
      "$COL_EXP_DATE INTEGER NOT NULL, $COL_APPEAR_DATE INTEGER NOT NULL, " +
      "$COL_DESCRIPTION TEXT, $COL_BACKGROUND_IMAGE_URL TEXT, " +
      "$COL_HAS_UNREAD_FREE INTEGER NOT NULL DEFAULT 0, $COL_ALL_FREE_EPISODES INTEGER NOT NULL DEFAULT 0, " +
      "$COL_FREE_EPISODES INTEGER NOT NULL DEFAULT 0, $COL_THUMBNAIL_URL TEXT)"

  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL(CREATE_TABLE_STATEMENT)
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    onCreate(db)
    // Each ALTER runs only when its column is missing. A table just created by onCreate already
    // has the columns.
    if (oldVersion < 49) {
      if (!hasColumn(db, COL_HAS_UNREAD_FREE)) db.execSQL("ALTER TABLE $TABLE ADD $COL_HAS_UNREAD_FREE INTEGER NOT NULL DEFAULT 0")
      if (!hasColumn(db, COL_ALL_FREE_EPISODES)) db.execSQL("ALTER TABLE $TABLE ADD $COL_ALL_FREE_EPISODES INTEGER NOT NULL DEFAULT 0")
      if (!hasColumn(db, COL_FREE_EPISODES)) db.execSQL("ALTER TABLE $TABLE ADD $COL_FREE_EPISODES INTEGER NOT NULL DEFAULT 0")
    }
  }

  private fun hasColumn(db: SQLiteDatabase, column: String): Boolean {
    db.rawQuery("PRAGMA table_info($TABLE)", null).use { c ->
      while (c.moveToNext()) if (c.getString(c.getColumnIndexOrThrow("name")) == column) return true
    }
    return false
  }
}

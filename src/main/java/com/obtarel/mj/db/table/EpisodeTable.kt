/*
 * Defines the SQLite layout of the episode table and brings older databases up to it. onCreate
 * runs one CREATE TABLE IF NOT EXISTS statement. onUpgrade calls onCreate first, then runs each
 * versioned step whose threshold is above oldVersion, in ascending order. Steps below 42 add
 * columns to the older magazine_content table. Step 42 copies those rows into episode through
 * episode_tmp inside one transaction and drops both helper tables. Later steps add columns to
 * episode and ignore any failure.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase
import com.obtarel.mj.db.table.BaseTable.Companion.COL_REMOTE_ID
import android.provider.BaseColumns

object EpisodeTable : BaseTable {

  const val COL_POSITION = "position"
  const val COL_MANGA_ID = "manga_id"
  const val COL_LAST_PAGE = "last_page"
  const val COL_BASE_URL = "base_url"
  const val COL_ALLOW_EARLY_ACCESS = "allow_early_access"
  const val COL_PAGE_START = "page_start"
  const val COL_TYPE = "type"
  const val COL_VOLUME = "volume"
  const val COL_DISPLAY_VOLUME = "display_volume"
  const val COL_NUM_PAGES = "num_pages"
  const val COL_XOR_MASK = "xor_mask"
  const val COL_UPDATED_DATE = "updated_date"
  const val COL_PUBLISH_DATE = "publish_date"
  const val COL_AVAILABLE_DATE = "available_date"
  /**
   * Private, unlike the other names, so only this object's SQL refers to the completed column.
   */
  private const val COL_COMPLETED = "completed"
  const val COL_EXP_DATE = "exp_date"
  const val COL_GRID_IMAGE_URL = "grid_image_url"
  const val COL_FILENAMES_JSON_URL = "filenames_json_url"
  const val COL_APPEAR_DATE = "appear_date"
  const val COL_LAST_LOCALLY_MODIFIED = "last_locally_modified"
  const val COL_PREVIEW_IMAGE_URL = "preview_image_url"
  const val COL_CARD_GRID_IMAGE_URL = "card_grid_image_url"
  const val COL_COIN_RENTAL_STATUS_ID = "coin_rental_status_id"
  const val COL_MOVIE_RENTAL_STATUS_ID = "movie_rental_status_id"
  const val COL_FREE_RENTAL_STATUS_ID = "free_rental_status_id"
  const val COL_GRID_RIBBON = "grid_ribbon"
  const val COL_TIME_READ = "time_read"
  const val COL_READ = "read"
  const val COL_IMAGE_UPDATED_DATE = "image_updated_date"

  const val TABLE = "episode"
  /**
   * remote_id is UNIQUE ON CONFLICT IGNORE, so an insert whose remote_id already exists is dropped
   * silently and the first row stays. When an insert leaves them out, manga_id and last_page get
   * -1 and exp_date gets Long.MAX_VALUE (9223372036854775807).
   */
  private const val CREATE_TABLE_STATEMENT =
    "CREATE TABLE IF NOT EXISTS $TABLE(${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
      "$COL_REMOTE_ID INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
      "$COL_MANGA_ID INTEGER NOT NULL DEFAULT -1, $COL_LAST_PAGE INTEGER NOT NULL DEFAULT -1, " +
      "$COL_BASE_URL TEXT NOT NULL, $COL_ALLOW_EARLY_ACCESS INTEGER NOT NULL DEFAULT 0, " +
      "$COL_PAGE_START INTEGER NOT NULL DEFAULT 0, $COL_TYPE INTEGER NOT NULL, " +
      "$COL_VOLUME REAL, $COL_POSITION INTEGER, $COL_NUM_PAGES INTEGER NOT NULL, " +
      "$COL_XOR_MASK INTEGER, $COL_UPDATED_DATE INTEGER NOT NULL, " +
      "$COL_PUBLISH_DATE INTEGER NOT NULL, " +
      "$COL_AVAILABLE_DATE INTEGER, $COL_COMPLETED INTEGER NOT NULL DEFAULT 0, " +
      "$COL_EXP_DATE INTEGER NOT NULL DEFAULT ${Long.MAX_VALUE}, $COL_GRID_IMAGE_URL TEXT, " +
      "$COL_FILENAMES_JSON_URL TEXT, $COL_APPEAR_DATE INTEGER NOT NULL DEFAULT 0, " +
      "$COL_LAST_LOCALLY_MODIFIED INTEGER NOT NULL DEFAULT 0, ${COL_PREVIEW_IMAGE_URL} TEXT, " +
      ("${COL_CARD_GRID_IMAGE_URL} TEXT," +
        "$COL_COIN_RENTAL_STATUS_ID INTEGER NOT NULL DEFAULT 0, " +
        "$COL_MOVIE_RENTAL_STATUS_ID INTEGER NOT NULL DEFAULT 0, ") +
      "$COL_FREE_RENTAL_STATUS_ID INTEGER NOT NULL DEFAULT 0, " +
      "$COL_IMAGE_UPDATED_DATE INTEGER NOT NULL DEFAULT 0, " +
      "$COL_GRID_RIBBON INTEGER NOT NULL DEFAULT 0, " +
      "$COL_TIME_READ INTEGER NOT NULL DEFAULT 0, " +
      "$COL_READ INTEGER NOT NULL DEFAULT 0, " +
      "$COL_DISPLAY_VOLUME TEXT)"

  /**
   * IF NOT EXISTS makes this do nothing when an episode table already exists, which is what lets
   * onUpgrade call it unconditionally.
   */
  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL(CREATE_TABLE_STATEMENT)
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    // Runs before the steps, so a database older than 42 already has an empty episode table with
    // the full current layout when step 42 runs; that step's CREATE TABLE on episode then does
    // nothing, and the copied rows land in this table.
    onCreate(db)
    // The steps are separate ifs, not else-ifs, so an old database runs every later step in turn;
    // for example, oldVersion 36 runs the 37, 38, 41, 42, 44 and 47 steps.
    if (oldVersion < 24) {
      db.execSQL("ALTER TABLE magazine_content ADD $COL_GRID_IMAGE_URL TEXT")
    }
    if (oldVersion < 26) {
      db.execSQL("ALTER TABLE magazine_content ADD $COL_FILENAMES_JSON_URL TEXT")
    }
    if (oldVersion < 27) {
      // Added here with DEFAULT -1, while episode defaults appear_date to 0; step 42 copies the
      // value as it is, so migrated rows keep -1.
      db.execSQL("ALTER TABLE magazine_content ADD $COL_APPEAR_DATE INTEGER NOT NULL DEFAULT -1")
    }
    if (oldVersion < 29) {
      db.execSQL("ALTER TABLE magazine_content ADD $COL_LAST_LOCALLY_MODIFIED INTEGER NOT NULL DEFAULT 0")
    }
    if (oldVersion < 34) {
      db.execSQL("ALTER TABLE magazine_content ADD ${COL_PREVIEW_IMAGE_URL} TEXT")
      db.execSQL("ALTER TABLE magazine_content ADD ${COL_CARD_GRID_IMAGE_URL} TEXT")
      db.execSQL("ALTER TABLE magazine_content ADD ${COL_GRID_RIBBON} INTEGER NOT NULL DEFAULT 0")
    }
    if (oldVersion < 37) {
      // These camelCase names are what step 42 reads back and copies into the snake_case episode
      // columns.
      db.execSQL("ALTER TABLE magazine_content ADD coinRentalStatusId INTEGER NOT NULL DEFAULT -1")
      db.execSQL("ALTER TABLE magazine_content ADD movieRentalStatusId INTEGER NOT NULL DEFAULT -1")
      db.execSQL("ALTER TABLE magazine_content ADD imageUpdatedDate INTEGER NOT NULL DEFAULT 0")
    }
    if (oldVersion < 38) {
      db.execSQL("ALTER TABLE magazine_content ADD time_read INTEGER NOT NULL DEFAULT 0")
    }
    if (oldVersion < 41) {
      // With no where clause, every row is changed; step 42 does not copy magazine_id into
      // episode.
      db.execSQL("update magazine_content set magazine_id=0")
    }
    if (oldVersion < 42) {
      // Column layout used while moving rows out of magazine_content
      val migrationColumns = "(${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
          "$COL_REMOTE_ID INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
          "$COL_MANGA_ID INTEGER NOT NULL DEFAULT -1, $COL_LAST_PAGE INTEGER NOT NULL DEFAULT -1, " +
          "$COL_BASE_URL TEXT NOT NULL, $COL_ALLOW_EARLY_ACCESS INTEGER NOT NULL DEFAULT 0, " +
          "$COL_PAGE_START INTEGER NOT NULL DEFAULT 0, $COL_TYPE INTEGER NOT NULL, " +
          "$COL_VOLUME REAL, $COL_POSITION INTEGER, $COL_NUM_PAGES INTEGER NOT NULL, " +
          "$COL_XOR_MASK INTEGER, $COL_UPDATED_DATE INTEGER NOT NULL, " +
          "$COL_PUBLISH_DATE INTEGER NOT NULL, " +
          "$COL_AVAILABLE_DATE INTEGER, $COL_COMPLETED INTEGER NOT NULL DEFAULT 0, " +
          "$COL_EXP_DATE INTEGER NOT NULL DEFAULT ${Long.MAX_VALUE}, $COL_GRID_IMAGE_URL TEXT, " +
          "$COL_FILENAMES_JSON_URL TEXT, $COL_APPEAR_DATE INTEGER NOT NULL DEFAULT 0, " +
          "$COL_LAST_LOCALLY_MODIFIED INTEGER NOT NULL DEFAULT 0, $COL_PREVIEW_IMAGE_URL TEXT, " +
          "$COL_CARD_GRID_IMAGE_URL TEXT," +
          "$COL_COIN_RENTAL_STATUS_ID INTEGER NOT NULL DEFAULT 0, " +
          "$COL_MOVIE_RENTAL_STATUS_ID INTEGER NOT NULL DEFAULT 0, " +
          "$COL_IMAGE_UPDATED_DATE INTEGER NOT NULL DEFAULT 0, " +
          "$COL_GRID_RIBBON INTEGER NOT NULL DEFAULT 0, " +
          "$COL_TIME_READ INTEGER NOT NULL DEFAULT 0, " +
          "$COL_DISPLAY_VOLUME TEXT)"
      // Everything up to setTransactionSuccessful is one transaction: any exception skips that
      // call, endTransaction in finally rolls back, and the exception leaves onUpgrade.
      try {
        db.beginTransaction()
        db.execSQL("CREATE TABLE IF NOT EXISTS ${TABLE}_tmp$migrationColumns")
        // A failed copy is rethrown, so the transaction rolls back and the drop below never runs.
        try {
          // Besides the table change, old position goes to page_start and old sort_order goes to
          // position. display_volume is not listed, so it is null in every copied row.
          db.execSQL("INSERT INTO ${TABLE}_tmp($COL_REMOTE_ID, $COL_MANGA_ID, $COL_LAST_PAGE, $COL_BASE_URL, $COL_ALLOW_EARLY_ACCESS, $COL_PAGE_START, " +
              "$COL_TYPE, $COL_VOLUME, $COL_POSITION, $COL_NUM_PAGES, $COL_XOR_MASK, $COL_UPDATED_DATE, $COL_PUBLISH_DATE," +
              " $COL_AVAILABLE_DATE, $COL_COMPLETED, $COL_EXP_DATE, $COL_GRID_IMAGE_URL, $COL_FILENAMES_JSON_URL, $COL_APPEAR_DATE," +
              " $COL_LAST_LOCALLY_MODIFIED, $COL_PREVIEW_IMAGE_URL, $COL_CARD_GRID_IMAGE_URL, $COL_COIN_RENTAL_STATUS_ID," +
              " $COL_MOVIE_RENTAL_STATUS_ID, $COL_IMAGE_UPDATED_DATE, $COL_TIME_READ, $COL_GRID_RIBBON) " +
              "SELECT remote_id, manga_id, last_page, base_url, allow_early_access, position, type, volume, " +
              "sort_order, num_pages, xor_mask, updated_date, publish_date, available_date, completed, exp_date, grid_image_url, " +
              "filenames_json_url, appear_date, last_locally_modified, preview_image_url, card_grid_image_url, coinRentalStatusId, " +
              "movieRentalStatusId, imageUpdatedDate, time_read, grid_ribbon " +
              "FROM magazine_content")
        } catch (e: Exception) {
          throw e
        }

        // The drop happens before the copy into episode; if any later statement fails, the
        // rollback restores this table.
        db.execSQL("DROP TABLE magazine_content")

        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE $migrationColumns")

        try {
          // _id is copied from neither table, so AUTOINCREMENT assigns new ids to the copied rows.
          db.execSQL("INSERT INTO $TABLE($COL_REMOTE_ID, $COL_MANGA_ID, $COL_LAST_PAGE, $COL_BASE_URL, $COL_ALLOW_EARLY_ACCESS, $COL_PAGE_START, " +
              "$COL_TYPE, $COL_VOLUME, $COL_POSITION, $COL_NUM_PAGES, $COL_XOR_MASK, $COL_UPDATED_DATE, $COL_PUBLISH_DATE," +
              " $COL_AVAILABLE_DATE, $COL_COMPLETED, $COL_EXP_DATE, $COL_GRID_IMAGE_URL, $COL_FILENAMES_JSON_URL, $COL_APPEAR_DATE," +
              " $COL_LAST_LOCALLY_MODIFIED, $COL_PREVIEW_IMAGE_URL, $COL_CARD_GRID_IMAGE_URL, $COL_COIN_RENTAL_STATUS_ID," +
              " $COL_MOVIE_RENTAL_STATUS_ID, $COL_IMAGE_UPDATED_DATE, $COL_TIME_READ, $COL_GRID_RIBBON) " +
              "SELECT $COL_REMOTE_ID, $COL_MANGA_ID, $COL_LAST_PAGE, $COL_BASE_URL, $COL_ALLOW_EARLY_ACCESS, $COL_PAGE_START, " +
              "$COL_TYPE, $COL_VOLUME, $COL_POSITION, $COL_NUM_PAGES, $COL_XOR_MASK, $COL_UPDATED_DATE, $COL_PUBLISH_DATE," +
              " $COL_AVAILABLE_DATE, $COL_COMPLETED, $COL_EXP_DATE, $COL_GRID_IMAGE_URL, $COL_FILENAMES_JSON_URL, $COL_APPEAR_DATE," +
              " $COL_LAST_LOCALLY_MODIFIED, $COL_PREVIEW_IMAGE_URL, $COL_CARD_GRID_IMAGE_URL, $COL_COIN_RENTAL_STATUS_ID," +
              " $COL_MOVIE_RENTAL_STATUS_ID, $COL_IMAGE_UPDATED_DATE, $COL_TIME_READ, $COL_GRID_RIBBON " +
              "FROM ${TABLE}_tmp")
        } catch (e: Exception) {
          throw e
        }

        // The old columns defaulted to -1 and the episode ones default to 0; for example, a row
        // copied with coinRentalStatusId -1 ends with coin_rental_status_id 0, and any other value
        // stays as it is.
        db.execSQL("update $TABLE set " +
            "$COL_COIN_RENTAL_STATUS_ID = 0 " +
            "where $COL_COIN_RENTAL_STATUS_ID = -1")
        db.execSQL("update $TABLE set " +
            "$COL_MOVIE_RENTAL_STATUS_ID = 0 " +
            "where $COL_MOVIE_RENTAL_STATUS_ID = -1")

        db.execSQL("DROP TABLE ${TABLE}_tmp")

        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
    if (oldVersion < 44) {
      // The exception is swallowed, so a column that already exists, such as one created by
      // onCreate at the top of this method, does not stop the upgrade.
      try {
        db.execSQL("ALTER TABLE $TABLE ADD $COL_FREE_RENTAL_STATUS_ID INTEGER NOT NULL DEFAULT 0")
      } catch (e : Exception) {
      }
    }
    if (oldVersion < 47) {
      // Same pattern as step 44: if read is already present, the table is left unchanged.
      try {
        db.execSQL("ALTER TABLE $TABLE ADD $COL_READ INTEGER NOT NULL DEFAULT 0")
      } catch (e : Exception) {
      }
    }
  }
}

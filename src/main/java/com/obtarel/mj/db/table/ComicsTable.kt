/*
 * Defines the SQLite schema of the comics table and keeps existing databases in step with it:
 * column-name constants, a projection array, a create statement and a versioned upgrade routine.
 * onCreate runs the create statement, whose IF NOT EXISTS makes a repeat call leave an existing
 * table untouched. onUpgrade first looks the table up in sqlite_master. If the table is missing,
 * it builds it straight from the current schema and returns. Otherwise it applies, in ascending
 * order, each step whose version threshold exceeds oldVersion, so a database at version 25 runs
 * every step while one at 48 or later runs none.
 */
package com.obtarel.mj.db.table

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.JvmField

/**
 * The column constants are the real SQL identifiers used by CREATE_TABLE_STATEMENT and the ALTER
 * steps, so renaming one changes the column an existing database is asked for, not just a Kotlin
 * name. The version 42 rebuild spells every name out as a literal and would not follow such a
 * rename.
 */
object ComicsTable : BaseTable {
    /**
     * Used by onCreate, the sqlite_master lookup in tableExists and every ALTER; the version 42
     * rebuild writes the same name as the literal comics, so the two must stay equal.
     */
    const val TABLE = "comics"
    // columns
    const val COL_MANGA_ID = "manga_id"
    const val COL_TITLE = "title"
    const val COL_TOKEN = "token"
    const val COL_BASE_URL = "base_url"
    const val COL_DESCRIPTION = "description"
    const val COL_PRODUCT_ID = "product_id"
    const val COL_TMP_PRICE = "tmp_price"
    const val COL_VOLUME = "volume"
    const val COL_PURCHASED = "purchased"
    const val COL_NUM_PAGES = "num_pages"
    const val COL_UPDATED_DATE = "updated_date"
    const val COL_PUBLISH_DATE = "publish_date"
    const val COL_HAS_SAMPLE = "has_sample"
    const val COL_SAMPLE_BASE_URL = "sample_base_url"
    const val COL_LAST_PAGE = "last_page"
    const val COL_SAMPLE_NUM_PAGES = "sample_num_pages"
    /**
     * Stored as a nullable INTEGER with no default, so rows inserted without it hold NULL.
     */
    const val COL_XOR_MASK = "xor_mask"
    const val COL_PUBLISHER = "publisher"
    const val COL_POSITION = "position"
    const val COL_SAMPLE_LAST_PAGE = "sample_last_page"
    const val COL_AVAILABLE_DATE = "available_date"
    const val COL_PURCHASABLE = "purchasable"
    const val COL_CURRENCY = "price_currency"
    const val COL_IMAGE_UPDATED_DATE = "image_updated_date"
    const val COL_FORCE_IMAGE_UPDATED_DATE = "force_image_updated_date"
    const val COL_PURCHASED_BY_COIN = "purchased_by_coin"
    const val COL_UNREADABLE_DATE = "unreadable_date"
    /**
     * Created only by the version 48 step, which runs after the version 42 rebuild whose schema
     * lacks this column; new tables get it from CREATE_TABLE_STATEMENT instead.
     */
    const val COL_PAGE_PROGRESSION_DIRECTION = "page_progression_direction"

    const val COL_THUMBNAIL_URL = "thumbnail_url"

    const val COL_LAST_VIEWED = "last_viewed"
    /**
     * INTEGER NOT NULL DEFAULT 0, added to existing tables by the version 27 step.
     */
    const val COL_HIDDEN = "hidden_locally" // whether the comic is hidden locally

    const val COL_LAST_LOCALLY_MODIFIED = "last_locally_modified" // last time the comic was locally modified (defaults to 0)

    // Favorite:
    const val COL_FAVORITE = "favorite" // whether the comic is a favorite

    // Purchase date
    const val COL_PURCHASE_DATE = "purchase_date"
    @JvmField
    val COLUMNS = arrayOf(
        "_id",
        "remote_id",
        COL_TITLE,
        COL_PRODUCT_ID,
        COL_MANGA_ID,
        COL_BASE_URL,
        COL_DESCRIPTION,
        COL_VOLUME,
        COL_NUM_PAGES,
        COL_UPDATED_DATE,
        COL_TOKEN,
        COL_PUBLISH_DATE,
        COL_HAS_SAMPLE,
        COL_SAMPLE_BASE_URL,
        COL_XOR_MASK,
        COL_PURCHASED,
        COL_TMP_PRICE,
        COL_LAST_PAGE,
        COL_SAMPLE_NUM_PAGES,
        COL_PUBLISHER,
        COL_POSITION,
        COL_SAMPLE_LAST_PAGE,
        COL_AVAILABLE_DATE,
        COL_PURCHASABLE,
        COL_CURRENCY,
        COL_IMAGE_UPDATED_DATE,
        COL_FORCE_IMAGE_UPDATED_DATE,
        COL_PURCHASED_BY_COIN,
        COL_UNREADABLE_DATE,
        COL_THUMBNAIL_URL,
        COL_LAST_VIEWED,
        COL_HIDDEN,
        COL_LAST_LOCALLY_MODIFIED,
        COL_FAVORITE,
        COL_PAGE_PROGRESSION_DIRECTION,
        COL_PURCHASE_DATE,
    )

    // onCreate
    private const val CREATE_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS " + TABLE + "(" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
            COL_MANGA_ID + " INTEGER NOT NULL, " +
            COL_TITLE + " TEXT NOT NULL, " +
            COL_TOKEN + " TEXT, " +
            COL_BASE_URL + " TEXT, " +
            COL_DESCRIPTION + " TEXT, " +
            COL_PRODUCT_ID + " TEXT, " +
            COL_TMP_PRICE + " TEXT, " +
            COL_VOLUME + " INTEGER, " +
            COL_PURCHASED + " INTEGER NOT NULL DEFAULT 0, " +
            COL_NUM_PAGES + " INTEGER NOT NULL, " +
            COL_UPDATED_DATE + " INTEGER NOT NULL DEFAULT 0, " +
            COL_PUBLISH_DATE + " INTEGER NOT NULL, " +
            COL_HAS_SAMPLE + " INTEGER NOT NULL DEFAULT 0," +
            COL_SAMPLE_BASE_URL + " TEXT," +
            COL_LAST_PAGE + " INTEGER NOT NULL DEFAULT -1, " +
            COL_SAMPLE_NUM_PAGES + " INTEGER, " +
            COL_XOR_MASK + " INTEGER, " +
            COL_PUBLISHER + " TEXT, " +
            COL_POSITION + " INTEGER NOT NULL DEFAULT 0, " +
            COL_SAMPLE_LAST_PAGE + " INTEGER NOT NULL DEFAULT -1, " +
            COL_AVAILABLE_DATE + " INTEGER NOT NULL DEFAULT 0, " +
            COL_PURCHASABLE + " INTEGER NOT NULL DEFAULT 0, " +
            COL_CURRENCY + " TEXT, " +
            COL_IMAGE_UPDATED_DATE + " INTEGER NOT NULL DEFAULT 0, " +
            COL_FORCE_IMAGE_UPDATED_DATE + " INTEGER NOT NULL DEFAULT 0, " +
            COL_PURCHASED_BY_COIN + " INTEGER NOT NULL DEFAULT -1, " +
            COL_UNREADABLE_DATE + " INTEGER NOT NULL DEFAULT -1, " +
            COL_THUMBNAIL_URL + " TEXT, " +
            COL_LAST_VIEWED + " INTEGER NOT NULL DEFAULT 0, " +
            COL_HIDDEN + " INTEGER NOT NULL DEFAULT 0, " + // whether the comic is hidden locally
            COL_LAST_LOCALLY_MODIFIED + " INTEGER NOT NULL DEFAULT 0, " + // last time the comic was locally modified (defaults to 0)
            COL_FAVORITE + " INTEGER NOT NULL DEFAULT 0, " + // whether the comic is a favorite
            COL_PAGE_PROGRESSION_DIRECTION + " TEXT NOT NULL DEFAULT 'rtl', " +
            COL_PURCHASE_DATE + " INTEGER NOT NULL DEFAULT 0" +
            ")"

    /**
     * remote_id is NOT NULL UNIQUE ON CONFLICT IGNORE, so an insert repeating an existing
     * remote_id is skipped without an error. manga_id, title, num_pages and publish_date are NOT
     * NULL with no default, so every insert must supply them.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    /**
     * Counts sqlite_master rows of type table with this name, bound as a query argument. Table
     * names are unique, so the count is 0 or 1. The type filter keeps an index or view of the same
     * name from counting as the table.
     */
    private fun tableExists(db: SQLiteDatabase): Boolean =
        DatabaseUtils.longForQuery(
            db,
            "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
            arrayOf(TABLE)
        ) > 0

    // onUpgrade
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // A missing table is created with the current schema, which needs none of the ALTER and
        // rebuild steps below.
        if (!tableExists(db)) {
            // onCreate already yields every column the steps below would add, so running them
            // afterwards would fail with duplicate column name errors; returning here avoids that.
            onCreate(db)
            return
        }
        // The steps are separate ifs, not else-ifs, so each one whose threshold exceeds oldVersion
        // runs. For example, oldVersion 27 skips the 26 and 27 steps and runs the 28, 42 and 48
        // steps.
        if (oldVersion < 26) {
            // SQLite accepts ADD with NOT NULL only when a non-null default is given; every
            // existing row receives -1.
            db.execSQL("ALTER TABLE " + TABLE + " ADD " + COL_UNREADABLE_DATE + " INTEGER NOT NULL DEFAULT -1")
        }
        if (oldVersion < 27) {
            // Nullable with no default, so existing rows get NULL; the four columns added after it
            // are NOT NULL and existing rows get 0.
            db.execSQL("ALTER TABLE " + TABLE + " ADD " + COL_THUMBNAIL_URL + " TEXT")
            db.execSQL("ALTER TABLE " + TABLE + " ADD " + COL_LAST_VIEWED + " INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE " + TABLE + " ADD " + COL_HIDDEN + " INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE " + TABLE + " ADD " + COL_LAST_LOCALLY_MODIFIED + " INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE " + TABLE + " ADD " + COL_FAVORITE + " INTEGER NOT NULL DEFAULT 0")
            // Runs after the five ADDs and removes every row while keeping the table; a null where
            // clause matches all rows. Later steps in the same call then work on an empty table.
            db.delete(TABLE, null, null) // delete all comics
        }
        if (oldVersion < 28) {
            // Existing rows receive 0.
            db.execSQL("ALTER TABLE " + TABLE + " ADD " + COL_PURCHASE_DATE + " INTEGER NOT NULL DEFAULT 0")
        }
        // Rebuilds the table by copying it to comics_tmp, dropping it, recreating it and copying
        // back, in one transaction. _id is left out of both column lists, so each row gets a fresh
        // _id from comics_tmp and again from the recreated table. Stored old _id values therefore
        // cannot be assumed to survive. The recreated layout has no page_progression_direction
        // column.
        if (oldVersion < 42 ) {
            try {
                // beginTransaction sits inside the try so the finally block pairs it with
                // endTransaction. If any statement throws before setTransactionSuccessful, the
                // whole rebuild is rolled back and the original table remains.
                db.beginTransaction()

                // Create comics temp table
                    db.execSQL(""
                    + "CREATE TABLE IF NOT EXISTS comics_tmp "
                    + "("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, "
                    + "manga_id INTEGER NOT NULL, "
                    + "title TEXT NOT NULL, "
                    + "token TEXT, "
                    + "base_url TEXT, "
                    + "description TEXT, "
                    + "product_id TEXT, "
                    + "tmp_price TEXT, "
                    + "volume INTEGER, "
                    + "purchased INTEGER NOT NULL DEFAULT 0, "
                    + "num_pages INTEGER NOT NULL, "
                    + "updated_date INTEGER NOT NULL DEFAULT 0, "
                    + "publish_date INTEGER NOT NULL, "
                    + "has_sample INTEGER NOT NULL DEFAULT 0,"
                    + "sample_base_url TEXT,"
                    + "last_page INTEGER NOT NULL DEFAULT -1, "
                    + "sample_num_pages INTEGER, "
                    + "xor_mask INTEGER, "
                    + "publisher TEXT, "
                    + "position INTEGER NOT NULL DEFAULT 0, "
                    + "sample_last_page INTEGER NOT NULL DEFAULT -1, "
                    + "available_date INTEGER NOT NULL DEFAULT 0, "
                    + "purchasable INTEGER NOT NULL DEFAULT 0, "
                    + "price_currency TEXT, "
                    + "image_updated_date INTEGER NOT NULL DEFAULT 0, "
                    + "force_image_updated_date INTEGER NOT NULL DEFAULT 0, "
                    + "purchased_by_coin INTEGER NOT NULL DEFAULT -1, "
                    + "unreadable_date INTEGER NOT NULL DEFAULT -1, "
                    + "thumbnail_url TEXT, "
                    + "last_viewed INTEGER NOT NULL DEFAULT 0, "
                    + "hidden_locally INTEGER NOT NULL DEFAULT 0, "
                    + "last_locally_modified INTEGER NOT NULL DEFAULT 0, "
                    + "favorite INTEGER NOT NULL DEFAULT 0, "
                    + "purchase_date INTEGER NOT NULL DEFAULT 0"
                    + ")"
                            );
                // Copy data from comics to comics_tmp
                    db.execSQL(""
                    + "INSERT INTO comics_tmp("
                    + "remote_id, available_date, base_url, price_currency, description, favorite, force_image_updated_date, has_sample, hidden_locally, image_updated_date, last_locally_modified, last_page, last_viewed, manga_id, num_pages, position, product_id, publisher, publish_date, purchasable, purchased, purchased_by_coin, purchase_date, sample_base_url, sample_last_page, sample_num_pages, thumbnail_url, title, tmp_price, token, unreadable_date, updated_date, volume, xor_mask"
                    + ") "
                    + "SELECT remote_id, available_date, base_url, price_currency, description, favorite, force_image_updated_date, has_sample, hidden_locally, image_updated_date, last_locally_modified, last_page, last_viewed, manga_id, num_pages, position, product_id, publisher, publish_date, purchasable, purchased, purchased_by_coin, purchase_date, sample_base_url, sample_last_page, sample_num_pages, thumbnail_url, title, tmp_price, token, unreadable_date, updated_date, volume, xor_mask "
                + " FROM " + TABLE
                )
                // Drop comics table and recreate it
                db.execSQL("DROP TABLE " + TABLE)
                // IF NOT EXISTS has no effect here because the table was dropped just above. The
                // column list must match the one inserted into comics_tmp for the copy back to
                // succeed.
                db.execSQL(""
                    + "CREATE TABLE IF NOT EXISTS comics"
                    + "("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "remote_id INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, "
                    + "manga_id INTEGER NOT NULL, "
                    + "title TEXT NOT NULL, "
                    + "token TEXT, "
                    + "base_url TEXT, "
                    + "description TEXT, "
                    + "product_id TEXT, "
                    + "tmp_price TEXT, "
                    + "volume INTEGER, "
                    + "purchased INTEGER NOT NULL DEFAULT 0, "
                    + "num_pages INTEGER NOT NULL, "
                    + "updated_date INTEGER NOT NULL DEFAULT 0, "
                    + "publish_date INTEGER NOT NULL, "
                    + "has_sample INTEGER NOT NULL DEFAULT 0,"
                    + "sample_base_url TEXT,"
                    + "last_page INTEGER NOT NULL DEFAULT -1, "
                    + "sample_num_pages INTEGER, "
                    + "xor_mask INTEGER, "
                    + "publisher TEXT, "
                    + "position INTEGER NOT NULL DEFAULT 0, "
                    + "sample_last_page INTEGER NOT NULL DEFAULT -1, "
                    + "available_date INTEGER NOT NULL DEFAULT 0, "
                    + "purchasable INTEGER NOT NULL DEFAULT 0, "
                    + "price_currency TEXT, "
                    + "image_updated_date INTEGER NOT NULL DEFAULT 0, "
                    + "force_image_updated_date INTEGER NOT NULL DEFAULT 0, "
                    + "purchased_by_coin INTEGER NOT NULL DEFAULT -1, "
                    + "unreadable_date INTEGER NOT NULL DEFAULT -1, "
                    + "thumbnail_url TEXT, "
                    + "last_viewed INTEGER NOT NULL DEFAULT 0, "
                    + "hidden_locally INTEGER NOT NULL DEFAULT 0, " // whether the comic is hidden locally
                    + "last_locally_modified INTEGER NOT NULL DEFAULT 0, " // last time the comic was locally modified (defaults to 0)
                    + "favorite INTEGER NOT NULL DEFAULT 0, " // whether the comic is a favorite
                    + "purchase_date INTEGER NOT NULL DEFAULT 0"
                    + ")"
                    )
                // Copy data from comics_tmp to comics
                db.execSQL(""
                    + "INSERT INTO comics("
                    + "remote_id, available_date, base_url, price_currency, description, favorite, force_image_updated_date, has_sample, hidden_locally, image_updated_date, last_locally_modified, last_page, last_viewed, manga_id, num_pages, position, product_id, publisher, publish_date, purchasable, purchased, purchased_by_coin, purchase_date, sample_base_url, sample_last_page, sample_num_pages, thumbnail_url, title, tmp_price, token, unreadable_date, updated_date, volume, xor_mask "
                    + ") "
                    + "SELECT remote_id, available_date, base_url, price_currency, description, favorite, force_image_updated_date, has_sample, hidden_locally, image_updated_date, last_locally_modified, last_page, last_viewed, manga_id, num_pages, position, product_id, publisher, publish_date, purchasable, purchased, purchased_by_coin, purchase_date, sample_base_url, sample_last_page, sample_num_pages, thumbnail_url, title, tmp_price, token, unreadable_date, updated_date, volume, xor_mask "
                    + " FROM comics_tmp"
                    )
                // Dropping the staging table inside the transaction means a committed upgrade
                // never leaves comics_tmp behind.
                db.execSQL("DROP TABLE comics_tmp")

                // Without this call, endTransaction would roll back every statement above even
                // though none of them failed.
                db.setTransactionSuccessful()
            } finally {
                // Commits when setTransactionSuccessful has run and rolls back otherwise. An
                // exception thrown inside the try still propagates to the caller after this.
                db.endTransaction()
            }
        }
        // Must stay after the version 42 step. If this column were added earlier, the
        // drop-and-recreate would discard it, because the rebuilt schema lacks it.
        if (oldVersion < 48) {
            // Existing rows receive the literal rtl, the same default as in
            // CREATE_TABLE_STATEMENT.
            db.execSQL("ALTER TABLE " + TABLE + " ADD " + COL_PAGE_PROGRESSION_DIRECTION + " TEXT NOT NULL DEFAULT 'rtl'")
        }
    }
}

/*
 * Defines the schema of the endroll table and migrates rows into it from an older link_page table.
 * onCreate creates endroll with IF NOT EXISTS. onUpgrade always calls onCreate first, then applies
 * the link_page ALTER steps whose thresholds exceed oldVersion. Below version 42 it moves
 * link_page rows through endroll_tmp into endroll inside one transaction, mapping expired_date to
 * exp_date. Because onCreate has already run, the endroll CREATE inside that move finds the table
 * present, and the copy lands in it.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase

/**
 * The constants double as the names the upgrade steps add to link_page, so the ALTERs and the
 * version 42 copy agree only while these spellings stay as they are.
 */
object EndrollTable : BaseTable {
    const val TABLE = "endroll"
    // columns
    const val COL_CONTENT_ID = "content_id"
    const val COL_POSITION = "position"
    const val COL_IMAGE_URL = "image_url"
    const val COL_LABEL = "label"
    const val COL_ACTION = "action"
    const val COL_PARAM_WEB_URL = "param_web_url"
    const val COL_PARAM_WEB_OPEN_BROWSER = "param_web_open_browser"
    const val COL_PARAM_STORE_MANGA_ID = "param_store_manga_id"
    const val COL_PARAM_STORE_COMIC_ID = "param_store_comic_id"
    const val COL_PARAM_STORE_CATEGORY_ID = "param_store_category_id"
    const val COL_PARAM_STORE_FEATURE_ID = "param_store_feature_id"
    const val COL_PARAM_INDIES_MANGA_ID = "param_indies_manga_id"
    const val COL_PARAM_EPISODE_CONTENT_ID = "param_episode_content_id"
    const val COL_LINK_BUTTON_COLOR = "link_button_color"
    const val COL_MANGA_ID = "manga_id"
    const val COL_PARAM_MANGA_ID = "param_manga_id"
    const val COL_APPEAR_DATE = "appear_date"
    /**
     * The older link_page column is the literal expired_date, added by the version 32 step; the
     * version 42 copy reads it into this exp_date column.
     */
    const val COL_EXPIRED_DATE = "exp_date"
    // onCreate
    private const val CREATE_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS " + TABLE + "(" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_CONTENT_ID + " INTEGER NOT NULL, " +
            COL_ACTION + " TEXT NOT NULL, " +
            COL_LABEL + " TEXT NOT NULL, " +
            COL_POSITION + " INTEGER NOT NULL, " +
            COL_IMAGE_URL + " TEXT NOT NULL, " +
            COL_PARAM_WEB_URL + " TEXT, " +
            COL_PARAM_WEB_OPEN_BROWSER + " INTEGER NOT NULL DEFAULT 0, " +
            COL_PARAM_STORE_MANGA_ID + " INTEGER, " +
            COL_PARAM_STORE_COMIC_ID + " INTEGER, " +
            COL_PARAM_STORE_CATEGORY_ID + " INTEGER, " +
            COL_PARAM_STORE_FEATURE_ID + " INTEGER, " +
            COL_PARAM_INDIES_MANGA_ID + " INTEGER, " +
            COL_PARAM_EPISODE_CONTENT_ID + " INTEGER, " +
            COL_PARAM_MANGA_ID + " INTEGER NOT NULL DEFAULT 0, " +
            COL_LINK_BUTTON_COLOR + " INTEGER, " +
            COL_MANGA_ID + " INTEGER NOT NULL DEFAULT 0, " +
            COL_APPEAR_DATE + " INTEGER NOT NULL DEFAULT -1, " +
            COL_EXPIRED_DATE + " INTEGER NOT NULL DEFAULT -1" +
            ")"

    /**
     * content_id, action, label, position and image_url are NOT NULL with no default, so every
     * insert must supply them. appear_date and exp_date default to -1, while manga_id,
     * param_manga_id and param_web_open_browser default to 0.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    // onUpgrade
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Runs before any step, so endroll exists afterwards for every oldVersion. At oldVersion
        // 42 or above it is the only statement executed.
        onCreate(db)
        // These ALTERs target link_page, not endroll. For example, oldVersion 30 skips this step
        // and runs the 32, 33, 40 and 42 steps.
        if (oldVersion < 29) {
            db.execSQL("ALTER TABLE link_page ADD " + COL_MANGA_ID + " INTEGER NOT NULL DEFAULT 0")
        }
        if (oldVersion < 32) {
            db.execSQL("ALTER TABLE link_page ADD " + COL_APPEAR_DATE + " INTEGER NOT NULL DEFAULT -1")
            // Adds the literal expired_date, which the version 42 copy reads into exp_date.
            db.execSQL("ALTER TABLE link_page ADD expired_date INTEGER NOT NULL DEFAULT -1")
        }
        if (oldVersion < 33) {
            db.execSQL("ALTER TABLE link_page ADD " + COL_PARAM_STORE_COMIC_ID + " INTEGER")
            db.execSQL("ALTER TABLE link_page ADD " + COL_PARAM_STORE_CATEGORY_ID + " INTEGER")
            db.execSQL("ALTER TABLE link_page ADD " + COL_PARAM_STORE_FEATURE_ID + " INTEGER")
        }
        if (oldVersion < 40) {
            // Existing link_page rows receive 0.
            db.execSQL("ALTER TABLE link_page ADD " + COL_PARAM_MANGA_ID + " INTEGER NOT NULL DEFAULT 0")
        }
        // Copies link_page into endroll_tmp, drops link_page, ensures endroll exists, copies
        // endroll_tmp into it and drops endroll_tmp. All of this runs in one transaction, closed
        // in the finally block.
        if (oldVersion < 42) {
            try {
                db.beginTransaction()

                // Create endroll_tmp
                db.execSQL(""
                    + "CREATE TABLE IF NOT EXISTS endroll_tmp"
                    + "("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "content_id INTEGER NOT NULL, "
                    + "action TEXT NOT NULL, "
                    + "label TEXT NOT NULL, "
                    + "position INTEGER NOT NULL, "
                    + "image_url TEXT NOT NULL, "
                    + "param_web_url TEXT, "
                    + "param_web_open_browser INTEGER NOT NULL DEFAULT 0, "
                    + "param_store_manga_id INTEGER, "
                    + "param_store_comic_id INTEGER, "
                    + "param_store_category_id INTEGER, "
                    + "param_store_feature_id INTEGER, "
                    + "param_indies_manga_id INTEGER, "
                    + "param_episode_content_id INTEGER, "
                    + "param_manga_id INTEGER NOT NULL DEFAULT 0, "
                    + "link_button_color INTEGER, "
                    + "manga_id INTEGER NOT NULL DEFAULT 0, "
                    + "appear_date INTEGER NOT NULL DEFAULT -1, "
                    + "exp_date INTEGER NOT NULL DEFAULT -1" // updated: (expired_date => exp_date)
                    + ")"
                            );
                // Copy data from link_page to endroll_tmp
                try {
                    // Because this exception is swallowed, the steps below still run, with
                    // endroll_tmp empty, and endroll then receives no link_page rows.
                    db.execSQL(""
                        + "INSERT INTO endroll_tmp("
                        + "content_id, manga_id, position, image_url, label, action, param_web_url, param_web_open_browser, param_store_manga_id, param_store_comic_id, param_store_category_id, param_store_feature_id, param_episode_content_id, param_manga_id, link_button_color, param_indies_manga_id, appear_date, exp_date"
                        + ") "
                        + "SELECT content_id, manga_id, position, image_url, label, action, param_web_url, param_web_open_browser, param_store_manga_id, param_store_comic_id, param_store_category_id, param_store_feature_id, param_episode_content_id, param_manga_id, link_button_color, param_indies_manga_id, appear_date, expired_date "
                        + " FROM link_page"
                        )
                } catch (e: Exception) {
                }// ignore copy failures (link_page might not exist)
                // Drop link_page table and recreate endroll
                db.execSQL("DROP TABLE link_page")
                // endroll already exists from the onCreate call at the top of onUpgrade, so this
                // statement leaves it unchanged. The rows copied below are added to whatever
                // endroll already holds.
                db.execSQL(""
                    + "CREATE TABLE IF NOT EXISTS endroll"
                    + "("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "content_id INTEGER NOT NULL, "
                    + "action TEXT NOT NULL, "
                    + "label TEXT NOT NULL, "
                    + "position INTEGER NOT NULL, "
                    + "image_url TEXT NOT NULL, "
                    + "param_web_url TEXT, "
                    + "param_web_open_browser INTEGER NOT NULL DEFAULT 0, "
                    + "param_store_manga_id INTEGER, "
                    + "param_store_comic_id INTEGER, "
                    + "param_store_category_id INTEGER, "
                    + "param_store_feature_id INTEGER, "
                    + "param_indies_manga_id INTEGER, "
                    + "param_episode_content_id INTEGER, "
                    + "param_manga_id INTEGER NOT NULL DEFAULT 0, "
                    + "link_button_color INTEGER, "
                    + "manga_id INTEGER NOT NULL DEFAULT 0, "
                    + "appear_date INTEGER NOT NULL DEFAULT -1, "
                    + "exp_date INTEGER NOT NULL DEFAULT -1" // updated: (expired_date => exp_date)
                    + ")"
                    )
                // Copy data from endroll_tmp to endroll
                try {
                    // _id is not in the column list, so copied rows get new _id values from
                    // endroll's AUTOINCREMENT. Failures here are swallowed like the first copy's.
                    db.execSQL(""
                        + "INSERT INTO endroll("
                        + "content_id, manga_id, position, image_url, label, action, param_web_url, param_web_open_browser, param_store_manga_id, param_store_comic_id, param_store_category_id, param_store_feature_id, param_episode_content_id, param_manga_id, link_button_color, param_indies_manga_id, appear_date, exp_date"
                        + ") "
                        + "SELECT content_id, manga_id, position, image_url, label, action, param_web_url, param_web_open_browser, param_store_manga_id, param_store_comic_id, param_store_category_id, param_store_feature_id, param_episode_content_id, param_manga_id, link_button_color, param_indies_manga_id, appear_date, exp_date"
                        + " FROM endroll_tmp"
                        )
                } catch (e: Exception) {
                }// ignore copy failures
                // Runs whether or not either copy succeeded, since both copy failures are caught
                // above.
                db.execSQL("DROP TABLE endroll_tmp")

                // Without this call, endTransaction would roll back the whole move even though
                // every statement completed.
                db.setTransactionSuccessful()
            } finally {
                // Commits when setTransactionSuccessful has run and rolls back otherwise. An
                // uncaught exception from the try still reaches the caller.
                db.endTransaction()
            }
        }
    }
}

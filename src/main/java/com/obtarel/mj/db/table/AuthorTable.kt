/*
 * Defines the author table's name, columns and schema, and creates the table when it is missing.
 * remote_id is unique ON CONFLICT IGNORE, so inserting an existing remote_id keeps the old row and
 * skips the insert.
 */
package com.obtarel.mj.db.table

import android.database.sqlite.SQLiteDatabase

/**
 * 作者table
 */
object AuthorTable : BaseTable {
    // table
    const val TABLE = "author"

    // columns
    const val COL_NAME = "name"
    const val COL_ROLE = "role"
    /**
     * Lists the stored fields without the local _id, exposed to Java as a static field.
     */
    @JvmField
    val COLUMNS = arrayOf(
        BaseTable.COL_REMOTE_ID,
        COL_NAME,
        COL_ROLE
    )

    // create
    private const val CREATE_TABLE_STATEMENT =
        "CREATE TABLE IF NOT EXISTS " + TABLE + "(" +
                BaseTable.COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                BaseTable.COL_REMOTE_ID + " INTEGER NOT NULL UNIQUE ON CONFLICT IGNORE, " +
                COL_NAME + " TEXT NOT NULL, " +
                COL_ROLE + " TEXT NOT NULL" +
                ")"

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_STATEMENT)
    }

    /**
     * Only re-runs the IF NOT EXISTS create, so an existing table keeps its rows and schema.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }

}

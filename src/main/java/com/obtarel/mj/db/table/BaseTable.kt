package com.obtarel.mj.db.table

/**
 * このアプリのためのSQliteデータベースのbase table
 */
interface BaseTable {
    /**
     * Column names shared by tables that implement this interface, so the same names are used
     * across tables.
     */
    companion object {
        // local id
        const val COL_ID = "_id"
        // remote id
        const val COL_REMOTE_ID = "remote_id"
    }
}

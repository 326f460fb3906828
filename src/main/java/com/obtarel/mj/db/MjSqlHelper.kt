/*
 * Creates and migrates the app's SQLite database file by passing SQLiteOpenHelper's lifecycle
 * callbacks on to one object per table. onCreate and onUpgrade call the same twenty table objects
 * in the same order, and each object builds or migrates its own table. After that, onUpgrade drops
 * one retired table for old installs, and onDowngrade leaves a newer database as it is.
 */
package com.obtarel.mj.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.obtarel.mj.db.table.AuthorTable
import com.obtarel.mj.db.table.CoinRentalStatusTable
import com.obtarel.mj.db.table.ComicsBookmarkTable
import com.obtarel.mj.db.table.ComicsTable
import com.obtarel.mj.db.table.EndrollTable
import com.obtarel.mj.db.table.EpisodeTable
import com.obtarel.mj.db.table.FavoriteMangaTable
import com.obtarel.mj.db.table.FeaturedSectionItemTable
import com.obtarel.mj.db.table.FeaturedSectionMangaTable
import com.obtarel.mj.db.table.FeaturedSectionTable
import com.obtarel.mj.db.table.FreeRentalStatusTable
import com.obtarel.mj.db.table.IndiesAuthorTable
import com.obtarel.mj.db.table.IndiesEpisodeTable
import com.obtarel.mj.db.table.IndiesMangaTable
import com.obtarel.mj.db.table.KPIRawDataTable
import com.obtarel.mj.db.table.MangaKeywordTable
import com.obtarel.mj.db.table.MangaTable
import com.obtarel.mj.db.table.MessageTable
import com.obtarel.mj.db.table.MovieRentalStatusTable
import com.obtarel.mj.db.table.RentalTokenTable

class MjSqlHelper(
    context: Context
) : SQLiteOpenHelper(
    context,
    DATABASE_NAME,
    null,
    DATABASE_VERSION
) {

    /**
     * Runs only when the database file does not exist yet, and each table object runs its own
     * CREATE statement on this same db.
     */
    override fun onCreate(db: SQLiteDatabase) {
        AuthorTable.onCreate(db)
        ComicsTable.onCreate(db)
        EpisodeTable.onCreate(db)
        KPIRawDataTable.onCreate(db)
        MangaTable.onCreate(db)
        MessageTable.onCreate(db)
        EndrollTable.onCreate(db)
        MangaKeywordTable.onCreate(db)
        FavoriteMangaTable.onCreate(db)
        FeaturedSectionTable.onCreate(db)
        FeaturedSectionItemTable.onCreate(db)
        FeaturedSectionMangaTable.onCreate(db)
        IndiesAuthorTable.onCreate(db)
        IndiesMangaTable.onCreate(db)
        IndiesEpisodeTable.onCreate(db)
        ComicsBookmarkTable.onCreate(db)
        CoinRentalStatusTable.onCreate(db)
        FreeRentalStatusTable.onCreate(db)
        MovieRentalStatusTable.onCreate(db)
        RentalTokenTable.onCreate(db)
    }

    /**
     * Runs when the stored version is below DATABASE_VERSION. Every table gets both numbers, so
     * each can pick which of its own steps apply.
     */
    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        AuthorTable.onUpgrade(db, oldVersion, newVersion)
        ComicsTable.onUpgrade(db, oldVersion, newVersion)
        EpisodeTable.onUpgrade(db, oldVersion, newVersion)
        KPIRawDataTable.onUpgrade(db, oldVersion, newVersion)
        MangaTable.onUpgrade(db, oldVersion, newVersion)
        MessageTable.onUpgrade(db, oldVersion, newVersion)
        EndrollTable.onUpgrade(db, oldVersion, newVersion)
        MangaKeywordTable.onUpgrade(db, oldVersion, newVersion)
        FavoriteMangaTable.onUpgrade(db, oldVersion, newVersion)
        FeaturedSectionTable.onUpgrade(db, oldVersion, newVersion)
        FeaturedSectionItemTable.onUpgrade(db, oldVersion, newVersion)
        FeaturedSectionMangaTable.onUpgrade(db, oldVersion, newVersion)
        IndiesAuthorTable.onUpgrade(db, oldVersion, newVersion)
        IndiesMangaTable.onUpgrade(db, oldVersion, newVersion)
        IndiesEpisodeTable.onUpgrade(db, oldVersion, newVersion)
        ComicsBookmarkTable.onUpgrade(db, oldVersion, newVersion)
        CoinRentalStatusTable.onUpgrade(db, oldVersion, newVersion)
        FreeRentalStatusTable.onUpgrade(db, oldVersion, newVersion)
        MovieRentalStatusTable.onUpgrade(db, oldVersion, newVersion)
        RentalTokenTable.onUpgrade(db, oldVersion, newVersion)

        // Runs after all table upgrades and only for databases older than version 41. For example,
        // upgrading from 40 to 50 drops the table, while upgrading from 41 skips this step.
        if (oldVersion < 41) {
            db.execSQL("drop table magazine")
        }
    }

    /**
     * The empty override replaces SQLiteOpenHelper's default, which throws when the stored version
     * is above DATABASE_VERSION, so the newer schema opens unchanged.
     */
    override fun onDowngrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        // 特に何もしない
    }

    companion object {
        /**
         * Name of the file that SQLiteOpenHelper opens, or creates, in the app's database
         * directory.
         */
        const val DATABASE_NAME = "mj.sqlite"
        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, with their
         * stored version as oldVersion.
         */
        private const val DATABASE_VERSION = 50
    }

}

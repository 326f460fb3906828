/*
 * Creates and opens the SQLite database that stores advertisements, one row per ad with an integer
 * _id and a text _data column. Android calls onCreate when the database file is first made;
 * onUpgrade only logs the version change.
 */
package com.branodex.android.ad.sdk.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AdDatabaseOpenHelper extends SQLiteOpenHelper {
    private static final String TAG_NAME = "AdDatabase";
    private static final String DATABASE_NAME = "branodexAdsSDK.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * The qualified name lets this initializer read TABLE_ADS before its declaration, which works
     * because TABLE_ADS is a compile-time constant.
     */
    private static final String QUERY_CREATE_TABLE_ADS = new StringBuilder()
            .append("create table ")
            .append(AdDatabaseOpenHelper.TABLE_ADS)
            .append(" (_id integer primary key, _data text);").toString();

    public static final String TABLE_ADS = "advertisements";

    public static final String COLUMN_AD_PRIMARY_KEY = "_id";
    public static final String COLUMN_AD_JSON = "_data";

    public AdDatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(QUERY_CREATE_TABLE_ADS);
    }

    /**
     * The table is not altered here, so a later DATABASE_VERSION bump keeps the existing schema
     * and rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (Log.isLoggable(TAG_NAME, Log.INFO)) {
            Log.i(TAG_NAME, new StringBuilder()
                    .append("Upgrading database from version ")
                    .append(oldVersion)
                    .append(" to ")
                    .append(newVersion).toString());
        }
    }
}

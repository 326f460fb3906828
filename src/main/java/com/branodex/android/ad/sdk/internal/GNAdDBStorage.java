/*
 * Keeps advertisements in an SQLite table named "advertisements", where each row holds one
 * advertisement serialized as JSON in the "_data" column and is identified by SQLite's rowid,
 * which serves as the advertisement's storage record id. open() must run before insert, update,
 * listAdvertisements or delete. Until then, or once the database is no longer open, those calls
 * log a warning and return INVALID_ROW_ID, do nothing, return an empty list or return false
 * respectively. close() goes through the helper.
 */
package com.branodex.android.ad.sdk.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.branodex.android.ad.sdk.storage.db.AdDatabaseOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This class stores advertisement(metadata) in SQLite.
 * 
 */
class GNAdDBStorage extends GNAdStorage {
    private static final String TAG_NAME = "GNAdDBStorage";

    /**
     * Null until open() runs; every data method checks that it is non-null and open before
     * touching it.
     */
    private SQLiteDatabase database;
    private AdDatabaseOpenHelper dbHelper;

    public GNAdDBStorage(final Context context) {
        dbHelper = new AdDatabaseOpenHelper(context);
    }

    @Override
    public void open() {
        if (Log.isLoggable(TAG_NAME, Log.DEBUG)) {
            Log.d(TAG_NAME, "Open database: " + this);
        }
        // Any disk access or schema work by the helper happens here, not in the constructor.
        database = dbHelper.getWritableDatabase();
    }

    @Override
    public long insert(GNAdvertisement advertisement) {
        if (Log.isLoggable(TAG_NAME, Log.DEBUG)) {
            Log.d(TAG_NAME, "Insert advertisement [" + advertisement + "]: " + this);
        }
        if (database != null && database.isOpen()) {
            final ContentValues values = new ContentValues();
            // Only the JSON form is written. The rowid that SQLite assigns is returned but not set
            // on the advertisement, so the caller must record it with setStorageRecordId before
            // update or delete can find the row.
            values.put("_data", advertisement.toJson());
            // SQLiteDatabase.insert returns -1 on error, which equals INVALID_ROW_ID, so callers
            // see a single failure value either way.
            return database.insert("advertisements", null, values);
        } else {
            if (Log.isLoggable(TAG_NAME, Log.WARN)) {
                Log.w(TAG_NAME, "Database is null or not open: " + this);
            }
        }
        return GNAdStorage.INVALID_ROW_ID;
    }

    @Override
    public void update(GNAdvertisement advertisement) {
        if (Log.isLoggable(TAG_NAME, Log.DEBUG)) {
            Log.d(TAG_NAME, "Update advertisement [" + advertisement + "]: " + this);
        }
        if (database != null && database.isOpen()) {
            // An advertisement without a record id was never stored or listed, so it is skipped
            // silently; otherwise its whole JSON replaces the row's "_data".
            if (advertisement.getStorageRecordId() != null) {
                final ContentValues values = new ContentValues();
                values.put("_data", advertisement.toJson());
                database.update("advertisements", values, "rowid = ?",
                        new String[] { Long.toString(advertisement.getStorageRecordId()) });
            }
        } else {
            if (Log.isLoggable(TAG_NAME, Log.WARN)) {
                Log.w(TAG_NAME, "Database is null or not open: " + this);
            }
        }
    }

    @Override
    public List listAdvertisements() {
        if (Log.isLoggable(TAG_NAME, Log.DEBUG)) {
            Log.d(TAG_NAME, "List advertisements: " + this);
        }

        List<GNAdvertisement> ret = new ArrayList<GNAdvertisement>();
        if (database != null && database.isOpen()) {
            // rowid is requested explicitly, so column 0 is the id and column 1 the JSON; no
            // ordering is given, so the order of rows is not fixed.
            final Cursor cS = database.query("advertisements", new String[] { "rowid", "_data" }, null,
                    null, null, null, null);
            try {
                if (cS.moveToFirst()) {
                    // Sized to the row count; when the table is empty, the list created above is
                    // returned empty.
                    ret = new ArrayList<GNAdvertisement>(cS.getCount());
                    do {
                        final GNAdvertisement advertisement = GNAdvertisement.fromJson(cS.getString(1));
                        // Copying the rowid back is what lets update, delete and cleanup target
                        // this row later.
                        advertisement.setStorageRecordId(cS.getLong(0));
                        ret.add(advertisement);
                    } while (cS.moveToNext());
                }
            } finally {
                // The cursor is closed even when parsing a row throws.
                cS.close();
            }

            if (Log.isLoggable(TAG_NAME, Log.DEBUG)) {
                Log.d(TAG_NAME, "There are " + ret.size() + " advertisements kept in the storage: " + ret);
            }
        } else {
            if (Log.isLoggable(TAG_NAME, Log.WARN)) {
                Log.w(TAG_NAME, "Database is null or not open: " + this);
            }
        }
        return ret;
    }

    @Override
    protected boolean delete(GNAdvertisement advertisement) {
        if (Log.isLoggable(TAG_NAME, Log.DEBUG)) {
            Log.d(TAG_NAME, "Delete advertisement [" + advertisement + "]: " + this);
        }

        if (database != null && database.isOpen()) {
            final int count = database.delete("advertisements", "rowid = ?",
                    new String[] { Long.toString(advertisement.getStorageRecordId()) });
            // True only when exactly one row was removed; an id with no row gives false, which
            // cleanup counts as a failed delete.
            return (count == 1);
        } else {
            if (Log.isLoggable(TAG_NAME, Log.WARN)) {
                Log.w(TAG_NAME, "Database is null or not open.");
            }
        }
        return false;
    }

    @Override
    public void close() {
        if (Log.isLoggable(TAG_NAME, Log.DEBUG)) {
            Log.d(TAG_NAME, "Close database: " + this);
        }
        // The database field is not cleared, but after closing, its isOpen() check fails, so later
        // calls take the warning branches.
        dbHelper.close();
    }
}

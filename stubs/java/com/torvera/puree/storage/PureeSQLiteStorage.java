// Stand-in for puree's core (renamed cookpad puree-android; not served here): buffered logs kept
// in a small SQLite database of the app, so that they survive until they are delivered.
package com.torvera.puree.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class PureeSQLiteStorage extends EnhancedPureeStorage {

    private static final String TABLE = "logs";

    private final SQLiteOpenHelper helper;

    public PureeSQLiteStorage(Context context) {
        helper = new SQLiteOpenHelper(context, "puree.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE
                        + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, log TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public synchronized void insert(String type, String jsonLog) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("log", jsonLog);
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    @Override
    public synchronized List<Record> select(String type, int max) {
        List<Record> records = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id", "log"}, "type = ?",
                new String[]{type}, null, null, "id", String.valueOf(max))) {
            while (cursor.moveToNext()) {
                records.add(new Record(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return records;
    }

    /** Deletes the stored logs of the type up to and including the given record id. */
    @Override
    public synchronized void delete(String logType, long id) {
        helper.getWritableDatabase().delete(TABLE, "type = ? AND id <= ?",
                new String[]{logType, String.valueOf(id)});
    }
}

/*
 * Keeps the install's and the user's ids in static fields filled by load() from the default
 * preferences, derives per-id paths under the App's episode and thumbnail directories, and stores
 * a per-content updated flag in the same preferences. Callers must run load() before getUid or
 * getUserId, which return null until then.
 */
package com.obtarel.mj.util;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.obtarel.mj.App;

import java.io.File;
import java.util.Locale;

/**
 * The install as the older screens see it: its ids, its language, where an episode's files and a
 * series' image are kept, and which contents changed on the server since they were opened.
 */
public final class AppInfo {

    private static final AppInfo SELF = new AppInfo();
    private static String uid;
    private static String userId;

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return SELF;
    }

    /** Reads the install's id and the signed-in user's id from the preferences. */
    public static void load() {
        SharedPreferences prefs = prefs();
        uid = prefs.getString("uid", null);
        userId = prefs.getString("auser_id", null);
    }

    public static String getUid() {
        return uid;
    }

    public static String getUserId() {
        return userId;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public File getContentDir(long contentId) {
        return new File(App.getEpisodeDataDir(), String.valueOf(contentId));
    }

    public File getImageFile(long mangaId) {
        return new File(App.getThumbnailImageDir(), String.valueOf(mangaId));
    }

    /** Drops a content's downloaded files: all of them, or those of the given cache key. */
    public void clearContent(String cacheKey, long contentId, boolean all) {
        // listFiles gives null when the content's directory does not exist, so nothing is deleted
        // then; only files directly inside it are considered.
        File[] files = getContentDir(contentId).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A null cacheKey deletes everything just as all does; otherwise the match is a
            // substring, so key "a1" also removes a file named "xa1_2".
            if (all || cacheKey == null || file.getName().contains(cacheKey)) {
                file.delete();
            }
        }
    }

    /** Marks a content as changed on the server (the grid shows it) or, once opened, as seen. */
    public void setContentUpdated(long magazineId, long contentId, boolean updated) {
        // Stored under "content_updated_" plus the content id; apply writes asynchronously, and
        // isContentUpdated reads false for an id never set.
        prefs().edit().putBoolean("content_updated_" + contentId, updated).apply();
    }

    public boolean isContentUpdated(long contentId) {
        return prefs().getBoolean("content_updated_" + contentId, false);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
    }
}

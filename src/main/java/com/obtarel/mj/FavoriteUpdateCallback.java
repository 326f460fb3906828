package com.obtarel.mj;

import android.content.SharedPreferences;

// Stores whether indies favorites have updates
final class FavoriteUpdateCallback implements com.d.a.b.f {
    final MainActivity activity;
    FavoriteUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void a(Exception exception, Object response) {
        com.google.b.m response_ = (com.google.b.m) response;
        if (activity.isActive()) {
            return;
        }
        if (exception != null) {
            new StringBuilder().append(exception);
        } else {
            // The check time is stored before the body is inspected, so a response lacking
            // "result" still counts as a check.
            activity.prefs.edit().putLong("indies_last_fav_update_check_time", System.currentTimeMillis()).apply();
            if (response_.a("result")) {
                com.google.b.m result = response_.b("result").h();
                if (result.a("has_update")) {
                    try {
                        SharedPreferences prefs = activity.prefs;
                        boolean prevUpdated = prefs.getBoolean("indies_fav_updated", false);
                        // The flag is sticky: once true it stays true here, even if a later check
                        // reports 0.
                        prefs.edit().putBoolean("indies_fav_updated", prevUpdated || result.b("has_update").f() == 1).apply();
                        activity.invalidateOptionsMenu();
                    } catch (Exception e) {
                        new StringBuilder().append(e);
                    }
                }
            }
        }
    }
}

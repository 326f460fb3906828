package com.obtarel.mj;

import android.content.SharedPreferences;

// Stores whether the store has updates
final class StoreUpdateCallback implements com.d.a.b.f {
    final MainActivity activity;
    StoreUpdateCallback(MainActivity activity) {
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
            if (response_.a("result")) {
                com.google.b.m result = response_.b("result").h();
                if (result.a("has_update")) {
                    try {
                        SharedPreferences prefs = activity.prefs;
                        boolean prevUpdated = prefs.getBoolean("store_updated", false);
                        // Sticky OR: a later 0 never clears an earlier true.
                        prefs.edit().putBoolean("store_updated", prevUpdated || result.b("has_update").f() == 1).apply();
                        activity.invalidateOptionsMenu();
                    } catch (Exception e) {
                        new StringBuilder().append(e);
                    }
                }
            }
        }
    }
}

package com.obtarel.mj;

import java.util.TimerTask;

// Dismisses the loading indicator after the settings request completes
final class SettingsCompletedTask extends TimerTask {
    final SettingsCallback callback;
    SettingsCompletedTask(SettingsCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void run() {
        // Runs on the UI thread, posted when the settings observer completes.
        callback.activity.dismissLoading();
    }
}

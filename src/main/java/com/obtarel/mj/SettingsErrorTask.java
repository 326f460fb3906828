package com.obtarel.mj;

import java.util.TimerTask;

// Dismisses the loading indicator after the settings request fails
final class SettingsErrorTask extends TimerTask {
    final SettingsCallback callback;
    SettingsErrorTask(SettingsCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void run() {
        // Runs on the UI thread, posted when the settings observer reports an error.
        callback.activity.dismissLoading();
    }
}

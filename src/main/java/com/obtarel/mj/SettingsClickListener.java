/*
 * Dialog button handler that starts SettingsActivity for a result with request code 57007. The
 * result comes back to the activity's onActivityResult with that code.
 */
package com.obtarel.mj;

import android.content.DialogInterface;
import android.content.Intent;

// Dialog button that opens the settings screen
final class SettingsClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent settings = new Intent(activity, SettingsActivity.class);
        activity.startActivityForResult(settings, 57007);
    }
}

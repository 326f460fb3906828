/*
 * Dialog button handler whose click finishes the held activity. It reads neither the dialog nor
 * the button that fired it.
 */
package com.obtarel.mj;

import android.content.DialogInterface;

// Dialog button that finishes the activity
final class CloseClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    CloseClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

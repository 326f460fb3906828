/*
 * Dialog button handler that calls MainActivity.resetApp on click. It does not call finish, so the
 * activity stays open.
 */
package com.obtarel.mj;

import android.content.DialogInterface;

// Dialog button that resets the application
final class ResetAppClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    ResetAppClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.resetApp(activity);
    }
}

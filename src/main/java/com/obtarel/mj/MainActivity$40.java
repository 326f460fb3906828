/*
 * Dismiss listener that refreshes the activity's content whenever the dialog it is attached to
 * closes.
 */
package com.obtarel.mj;

import android.content.DialogInterface;

final class MainActivity$40 implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    MainActivity$40(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.refreshContent();
    }
}

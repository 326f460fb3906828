/*
 * Dialog button handler that takes no action on click. The held activity is never used.
 */
package com.obtarel.mj;

import android.content.DialogInterface;

// Dialog button that does nothing
final class NoOpClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    NoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Dialog button handler that calls MainActivity.retryLoad for the held activity on click, ignoring
 * which button fired it.
 */
package com.obtarel.mj;

import android.content.DialogInterface;

// Dialog button that retries loading
final class RetryClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    RetryClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.retryLoad(activity);
    }
}

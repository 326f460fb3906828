/*
 * Broadcast receiver that finishes the held activity on any intent it receives. The intent's
 * action and extras are never read.
 */
package com.obtarel.mj;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Finishes the activity on broadcast
final class FinishReceiver extends BroadcastReceiver {
    final MainActivity activity;
    FinishReceiver(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}

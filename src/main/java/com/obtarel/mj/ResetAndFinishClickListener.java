package com.obtarel.mj;

import android.content.DialogInterface;

// Dialog button that resets the application, then finishes the activity
final class ResetAndFinishClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    ResetAndFinishClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The reset runs first, while the activity is still alive, and the activity is finished
        // afterwards.
        MainActivity.resetApp(activity);
        activity.finish();
    }
}

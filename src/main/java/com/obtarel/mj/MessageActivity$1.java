/*
 * Closes MessageActivity unless it is already dead when the delayed Runnable runs.
 */
package com.obtarel.mj;

final class MessageActivity$1 implements Runnable {

    final MessageActivity activity;

    MessageActivity$1(MessageActivity messageactivity) {
        super();
        activity = messageactivity;
    }

    @Override
    public final void run() {
        // The guard avoids calling finish on an activity that is already torn down.
        if (!activity.isActivityDead()) {
            activity.finish();
        }
    }
}

/*
 * Receives the ad SDK's load callbacks and only writes them to logcat under the tag
 * AdLoadListener, successes at debug level and failures at warning level with the message.
 */
package com.obtarel.mj.util;

import android.util.Log;

/** Logs how loading an in-feed video ad of a magazine grid ended. */
public class AdLoadListener implements com.c.a.b_2.Listener {

    @Override
    public void onAdLoaded(String slotId) {
        Log.d("AdLoadListener", "loaded " + slotId);
    }

    @Override
    public void onAdLoadFailed(String slotId, String message) {
        Log.w("AdLoadListener", "failed " + slotId + ": " + message);
    }
}

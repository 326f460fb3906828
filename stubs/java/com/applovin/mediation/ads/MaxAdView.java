// Stand-in for the AppLovin MAX SDK (ads are not served or shown here): a banner/MREC ad view.
// A load puts a plain placeholder in the view and logs that the ad loaded; auto refresh reloads
// it every 30 seconds until stopped.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAdFormat;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {

    private static final long REFRESH_INTERVAL_MS = 30_000L;

    private final String adUnitId;
    private final MaxAdFormat format;
    private final Map<String, String> extraParameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::loadAd;
    private boolean autoRefresh = true;
    private boolean destroyed;
    private int loadCount;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        handler.removeCallbacks(refresh);
    }

    /**
     * Unlike the AppLovin SDK, no ad is requested and no ad listener is told anything; each load
     * only shows a gray "AD" placeholder and logs the load count and extras.
     */
    public void loadAd() {
        if (destroyed) {
            return;
        }
        handler.removeCallbacks(refresh);
        if (getChildCount() == 0) {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("AD");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.GRAY);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        loadCount++;
        Log.d("MaxAdView", format + " ad loaded for " + adUnitId + " (load " + loadCount + ", extras "
                + extraParameters + ")");
        if (autoRefresh) {
            handler.postDelayed(refresh, REFRESH_INTERVAL_MS);
        }
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacks(refresh);
        removeAllViews();
    }
}

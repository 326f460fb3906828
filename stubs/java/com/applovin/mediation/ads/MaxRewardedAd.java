// Stand-in for the AppLovin MAX SDK (ads are not served or shown here): one rewarded ad per ad
// unit. A load makes it ready; showing it reports display, the reward and the close, in that
// order, on the main thread; it must then be loaded again.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public final class MaxRewardedAd {

    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private MaxAd loadedAd;
    private boolean loading;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void loadAd() {
        // A load here never fails and is never told through onAdLoadFailed; it only becomes ready
        // one main-thread post later.
        if (loading || loadedAd != null) {
            return;
        }
        loading = true;
        handler.post(() -> {
            loading = false;
            loadedAd = new LoadedAd(adUnitId, MaxAdFormat.REWARDED);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public void showAd() {
        final MaxAd ad = loadedAd;
        if (ad == null) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(new LoadedAd(adUnitId, MaxAdFormat.REWARDED),
                            new MaxError(-1, "No ad is loaded for " + adUnitId));
                }
            });
            return;
        }
        loadedAd = null;
        // Display, reward and close all run in this one posted task, with nothing shown on screen;
        // in the SDK these callbacks come as the user views and closes the ad.
        handler.post(() -> {
            MaxRewardedAdListener l = listener;
            if (l == null) {
                return;
            }
            l.onAdDisplayed(ad);
            l.onRewardedVideoStarted(ad);
            l.onRewardedVideoCompleted(ad);
            // The reward is always labelled "reward" with amount 1 here, whereas the SDK takes it
            // from the ad unit's reward settings.
            l.onUserRewarded(ad, new MaxReward("reward", 1));
            l.onAdHidden(ad);
        });
    }

    /** An ad loaded for one ad unit and format. */
    static final class LoadedAd implements MaxAd {
        private final String adUnitId;
        private final MaxAdFormat format;

        LoadedAd(String adUnitId, MaxAdFormat format) {
            this.adUnitId = adUnitId;
            this.format = format;
        }

        @Override
        public String toString() {
            return "MaxAd{adUnitId=" + adUnitId + ", format=" + format + "}";
        }
    }
}

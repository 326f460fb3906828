package com.elvovia.ad.internal.context;

import android.os.Handler;
import android.os.HandlerThread;

import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.AdErrorCode;
import com.elvovia.ad.internal.cache.MediaConfigResult;
import com.elvovia.ad.internal.hub.global.GlobalHub;
import com.elvovia.ad.internal.hub.global.SignalListener;
import com.elvovia.ad.internal.hub.global.TrackingListener;
import com.elvovia.ad.internal.media_config.MediaConfig;
import com.elvovia.ad.internal.media_config.MediaConfigDefaults;
import com.elvovia.ad.internal.media_config.MediaSlot;
import com.elvovia.ad.internal.time.Clock;
import com.elvovia.ad.internal.tracking_data.GdprState;
import com.elvovia.ad.internal.tracking_data.TrackingData;
import com.elvovia.ad.internal.tracking_data.TrackingDataProvider;

import java.util.ArrayList;

/**
 * A type that provides methods to collect slot signals.
 *
 * SignalCollector tries to collect slot context as much as possible.
 *
 * If the responder is registered before the configuration is ready, SignalCollector defers the
 * responder to run. If the configuration ready before the timeout, SignalCollector delivers
 * the slot context to the responder. Otherwise, SignalCollector notifies errors to error callback.
 *
 * If the configuration is ready and the responder is registered before the timeout, SignalCollector
 * delivers the slot context to the responder.
 *
 * If the configuration is ready and responder is registered and the slot is not deliverable,
 * SignalCollector notifies error to the error callback.
 */
public final class SignalCollector implements SignalListener, TrackingListener {

    /**
     * The interval(milliseconds) between checks for expired signal requests.
     */
    public final long timeoutMillis;

    /**
     * A Clock instance
     */
    public final Clock clock;

    /**
     * A TrackingDataProvider instance to provide TrackingData instances.
     */
    public final TrackingDataProvider trackingDataProvider;

    /**
     * A GlobalHub to notify SDK state changes
     */
    public final GlobalHub globalHub;

    /**
     * A worker that handles signal collection requests.
     */
    public final Handler handler;

    /**
     * Pending signal requests
     */
    public ArrayList<SignalRequest> pendingSignals;

    /**
     * The time of the last config received.
     * 0 means no config ever received.
     */
    public long lastMediaConfigTime;

    /**
     * The most recent media config
     */
    public MediaConfig mediaConfig;

    /**
     * 現在のGDPR同意状態
     * 未だ問い合わせの結果が得られていない場合、nullが指定される。
     */
    public GdprState gdprState;

    /**
     * Creates a new SignalCollector.
     *
     * @param clock_v a clock instance
     * @param trackingDataProvider_v provides tracking data
     * @param globalHub_v a global hub to watch global SDK state
     */
    public SignalCollector(
            Clock clock_v,
            TrackingDataProvider trackingDataProvider_v,
            GlobalHub globalHub_v) {

        final HandlerThread handlerThread =
                new HandlerThread("signal collector worker thread");
        handlerThread.start();

        clock = clock_v;
        trackingDataProvider = trackingDataProvider_v;
        globalHub = globalHub_v;
        // Expired requests are checked every 1000 ms while any are pending.
        timeoutMillis = 1000L;
        handler = new Handler(handlerThread.getLooper());
        pendingSignals = new ArrayList<SignalRequest>();
        lastMediaConfigTime = 0L;
        // Until a config arrives the slot list is empty, so every request waits in pendingSignals;
        // the third argument, 300000 ms, acts as the config TTL checked in collectSignal.
        mediaConfig = new MediaConfig(
                new ArrayList<MediaSlot>(), false, 300000L, false, false, new MediaConfigDefaults(), 6);
        gdprState = null;
    }

    /**
     * Collect slot signal.
     *
     * @param errorCallback must be valid.
     * @param requestInfo token and slot ID to collect the signal.
     * @param responder a function to take slot context result.
     * @param currentTime_v the current time
     * @param timeoutDuration_v how long the request may wait for a configuration
     */
    public final void collectSignals(
            final SignalErrorCallback errorCallback,
            final AdRequestInfo requestInfo,
            final SignalResponder responder,
            final long currentTime_v,
            final long timeoutDuration_v) {
        // All state in this class is read and written only on the handler thread, which is why the
        // fields take no locks.
        handler.post(() -> {
            collectSignal(errorCallback, requestInfo, responder, currentTime_v, timeoutDuration_v);
        });
    }

    /**
     * Runs on the handler thread; it fails requests past their deadline and reschedules itself
     * only while requests remain, so at most one check is queued.
     */
    public final void removeExpired() {

        ArrayList<SignalRequest> pendingSignals_v = new ArrayList<SignalRequest>();
        for (SignalRequest pendingSignal : pendingSignals) {
            // Deadlines are built from the caller's currentTime_v but compared with
            // System.currentTimeMillis(), so both must be on the same time base.
            if (pendingSignal.deadline < System.currentTimeMillis()) {
                pendingSignal.errorCallback.onSignalError(
                        new AdError(
                                AdErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_TIMEOUT,
                                null, null));
            } else {
                pendingSignals_v.add(pendingSignal);
            }
        }
        pendingSignals = pendingSignals_v;

        if (!pendingSignals_v.isEmpty()) {
            handler.postDelayed(
                    () -> removeExpired(),
                    timeoutMillis);
        }
    }

    public final void collectSignal(
            final SignalErrorCallback errorCallback,
            final AdRequestInfo requestInfo,
            final SignalResponder responder,
            final long currentTime_v,
            final long timeoutDuration_v) {

        // 配信抑制設定
        if (gdprState != null) {
            // A null gdprState means the consent answer has not arrived, and requests then go
            // ahead.
            if (gdprState.isRestricted()) {
                errorCallback.onSignalError(
                        new AdError(
                                AdErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_GDPR_USER,
                                null, null));
                return;
            }
        }

        // eventually call the responder or errorCallback.
        TrackingData trackingData = trackingDataProvider.getTrackingData();
        SlotContext slotContext = null;
        for (MediaSlot mediaSlot : mediaConfig.slots) {
            if (mediaSlot.slotId.equals(requestInfo.slotId)) {
                slotContext = new SlotContext(requestInfo, mediaConfig, mediaSlot, trackingData);
                break;
            }
        }
        if (slotContext != null) {
            if (slotContext.mediaSlot.deliverable) {
                responder.onSignal(slotContext);
            } else {
                errorCallback.onSignalError(
                        new AdError(
                                AdErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_NOT_DELIVERABLE_SLOT,
                                null, null));
            }

            // check if we need to update config
            if (currentTime_v - lastMediaConfigTime > mediaConfig.configTtlMillis) {
                globalHub.requestConfigReload(3);
            }
            return;
        }

        //
        // 設定読み込みまたはstaleなので取得
        //
        if (lastMediaConfigTime == 0L) {
            globalHub.requestConfigReload(4);
        } else {
            globalHub.requestConfigReload(5);
        }

        // schedule removal of expired signal(s)
        if (pendingSignals.isEmpty()) {
            handler.postDelayed(
                    () -> removeExpired(),
                    timeoutMillis);
        }

        pendingSignals.add(
                new SignalRequest(
                        requestInfo,
                        currentTime_v + timeoutDuration_v,
                        responder,
                        errorCallback));
    }

    /**
     * @param mediaConfigResult_v the new mediaConfigResult
     */
    @Override
    public final void onMediaConfigLoaded(MediaConfigResult mediaConfigResult_v) {
        handler.post(
                () -> {
                    applyMediaConfig(mediaConfigResult_v);
                });
    }

    /**
     * Every pending request is answered with this config, found or not; none is kept, so the list
     * is always emptied.
     */
    public final void applyMediaConfig(MediaConfigResult mediaConfigResult_v) {
        // loadedTime becomes the base for the TTL check in collectSignal.
        lastMediaConfigTime = mediaConfigResult_v.loadedTime;
        mediaConfig = mediaConfigResult_v.mediaConfig;

        // find out the pending signals and call them if we can find signal(s) from the updated configuration.
        // otherwise call error callback.
        ArrayList<SignalRequest> pendingSignals_v = new ArrayList<SignalRequest>();
        for (SignalRequest pendingSignal : pendingSignals) {
            AdRequestInfo adRequestInfo = pendingSignal.requestInfo;
            // find out the slot for the given slot ID.
            TrackingData trackingData = trackingDataProvider.getTrackingData();
            SlotContext slotContext = null;
            for (MediaSlot mediaSlot : mediaConfig.slots) {
                if (mediaSlot.slotId.equals(adRequestInfo.slotId)) {
                    slotContext = new SlotContext(adRequestInfo, mediaConfig, mediaSlot, trackingData);
                    break;
                }
            }
            if (slotContext != null) {
                // we found a slot context for this slot signal request.
                if (slotContext.mediaSlot.deliverable) {
                    pendingSignal.responder.onSignal(slotContext);
                } else {
                    pendingSignal.errorCallback.onSignalError(
                            new AdError(
                                    AdErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_NOT_DELIVERABLE_SLOT,
                                    null, null));
                }
            } else {
                pendingSignal.errorCallback.onSignalError(
                        new AdError(AdErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_UNKNOWN_SLOT,
                                null, null));
            }
        }
        pendingSignals = pendingSignals_v;
    }

    /**
     * @param gdprState_v the new GDPR state
     */
    @Override
    public final void onGdprChanged(final GdprState gdprState_v) {
        handler.post(
                () -> {
                    applyGdpr(gdprState_v);
                });
    }

    /**
     * Runs on the handler thread; gdprState_v must not be null here. Later calls to collectSignal
     * are refused at their start.
     */
    public final void applyGdpr(GdprState gdprState_v) {
        gdprState = gdprState_v;

        // GDPR不同意なら、待機中の呼び出しをエラーで返す
        if (gdprState.isRestricted()) {
            for (SignalRequest pendingSignal : pendingSignals) {
                pendingSignal.errorCallback.onSignalError(
                        new AdError(
                                AdErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_GDPR_USER,
                                null, null));
            }
            pendingSignals.clear();
        }
    }
}

/*
 * An AdManager that serves no advertisements: startup, shutdown, impression and click calls do
 * nothing, the three values given to the constructor are returned unchanged, and every request for
 * advertisements is answered with a failure.
 */
package com.branodex.android.ad.sdk.internal;

import com.branodex.android.ad.sdk.AdManager;
import com.branodex.android.ad.sdk.AdManager.AdResponseCallback;
import com.branodex.android.ad.sdk.Advertisement;

class EmptyManager implements AdManager {
    private final String mediaId;

    private final String mediaUserId;

    private boolean imagePreloadEnabled;

    public EmptyManager(final String mediaId, final String mediaUserId, final boolean imagePreloadEnabled) {
        super();
        this.mediaId = mediaId;
        this.mediaUserId = mediaUserId;
        this.imagePreloadEnabled = imagePreloadEnabled;
    }

    @Override
    public void startup() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public String getMediaUserId() {
        return mediaUserId;
    }

    @Override
    public boolean isImagePreloadEnabled() {
        return imagePreloadEnabled;
    }

    @Override
    public void getAdvertisementsByFrameId(final String frameId, final AdResponseCallback callback) {
        // The callback receives only onFailure, called synchronously on the caller's thread with a
        // null throwable, and never onStart, onSuccess or onFinish.
        callback.onFailure("getAdvertisementsByFrameId is not supported on this class: " + getClass(), null);
    }

    @Override
    public void sendImpression(final Advertisement advertisement) {
        // NOOP
    }

    @Override
    public void sendClick(final Advertisement advertisement) {
        // NOOP
    }
}

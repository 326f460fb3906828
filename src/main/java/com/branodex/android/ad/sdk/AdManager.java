package com.branodex.android.ad.sdk;

import java.util.List;

/**
 * Entry point for fetching advertisements by frame id and for reporting their impressions and
 * clicks.
 */
public interface AdManager {

    public void startup();

    public void shutdown();

    public String getMediaId();

    public String getMediaUserId();

    public boolean isImagePreloadEnabled();

    /**
     * Results come back only through the callback, never as a return value.
     */
    public void getAdvertisementsByFrameId(final String frameId, final AdResponseCallback callback);

    /**
     * You should call this method when the view of the passed Advertisement (instance) is just displayed.
     */
    public void sendImpression(final Advertisement advertisement);

    /**
     * You should call this method when the view of the passed Advertisement is clicked.
     */
    public void sendClick(final Advertisement advertisement);

    interface AdResponseCallback {

        public void onStart();

        public void onFinish();

        /**
         * The throwable may be null; EmptyManager passes none.
         */
        public void onFailure(final String message, final Throwable throwable);

        @SuppressWarnings("rawtypes")
        public void onSuccess(final List advertisements);
    }
}

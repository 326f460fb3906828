package com.branodex.android.ad.sdk;

import android.graphics.Bitmap;

public interface Advertisement {

    public abstract String getTitle();

    public abstract String getContent();

    /**
     * The frame id that the server distinguish the location in which the advertisement is displayed with.
     */
    public abstract String getFrameId();

    /**
     * The id of the media (= app) in which the advertisement is displayed.
     */
    public abstract String getMediaId();

    /**
     * The id of the media-user (= user in the displaying app) who watched the advertisement.
     */
    public abstract String getMediaUserId();

    /**
     * The url that the user expects that the app takes user to.
     */
    public abstract String getUrl();

    /**
     * Tells how the URL from getUrl() should be opened when the advertisement is clicked.
     */
    public abstract OpenType getOpenType();

    /**
     * The url of the icon image of the advertisement.
     * This method simply returns the url without downloading the image.
     */
    public abstract String getIconImageUrl();

    /**
     * Registers a listener that receives the icon as a Bitmap once it has been fetched.
     */
    public abstract void setOnIconImageFetchedListener(final OnImageFetchedListener listener);

    /**
     * Same as above, except that maxWidth and maxHeight bound the size of the image handed to the
     * listener.
     */
    public abstract void setOnIconImageFetchedListener(final OnImageFetchedListener listener,
            final int maxWidth, final int maxHeight);

    /**
     * Returns only the url; the banner image itself arrives through the listener setters.
     */
    public abstract String getBannerImageUrl();

    public abstract void setOnBannerImageFetchedListener(final OnImageFetchedListener listener);

    public abstract void setOnBannerImageFetchedListener(final OnImageFetchedListener listener,
            final int maxWidth, final int maxHeight);

    /**
     * Ways the app may open the advertisement URL when the user clicks it.
     */
    enum OpenType {

        /**
         * Open the URL returned by {@link Advertisement#getUrl()} on the market place.
         */
        MARKET_PLACE,

        /**
         * Open the URL in a WebView.
         */
        WEB_VIEW,

        /**
         * Open the URL returned by {@link Advertisement#getUrl()} on the default browser.
         */
        BROWSER
    }

    /**
     * Receives a fetched advertisement image, icon or banner, as a Bitmap.
     */
    interface OnImageFetchedListener {
        public void onFetched(final Bitmap image);
    }
}

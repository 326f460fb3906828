package com.branodex.android.ad.sdk;

/**
 * Ways the app may open the advertisement URL when the user clicks it.
 */
public enum Advertisement$OpenType {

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

package com.branodex.android.ad.sdk;

import android.graphics.Bitmap;

/**
 * Receives a fetched advertisement image, icon or banner, as a Bitmap.
 */
public interface Advertisement$OnImageFetchedListener {
    public void onFetched(final Bitmap image);
}

/*
 * Keeps decoded bitmaps in a caller-supplied LruCache, keyed by their source URL, so eviction
 * follows that cache's own size limits.
 */
package com.branodex.android.ad.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class ImageCache {
    private final LruCache cache;

    public ImageCache(Context context, LruCache cache) {
        this.cache = cache;
    }

    public void addImageToCache(String url, Bitmap bmp) {
        cache.put(url, bmp);
    }

    public Bitmap getImageFromCache(String url) {
        return (Bitmap) cache.get(url);
    }
}

/*
 * Downloads an image from a URL and decodes it into a Bitmap, either on the calling thread or
 * inside an AsyncTask. The async form wraps the blocking loadBitmap and passes the result to a
 * Callback.
 */
package com.branodex.android.ad.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public abstract class ImageUtil {
    private static final String TAG_NAME = "ImageUtil";

    public static Bitmap loadBitmap(String url) throws IOException {
        return loadBitmap(url, null, null);
    }

    public static Bitmap loadBitmap(String url, Rect outPadding, BitmapFactory.Options opts) throws IOException {
        InputStream is = new URL(url).openStream();
        try {
            // decodeStream returns null when the data cannot be decoded, so callers may receive
            // null without an exception.
            Bitmap bmp = BitmapFactory.decodeStream(is, outPadding, opts);
            return bmp;
        } finally {
            // Closing in finally releases the connection even when decoding throws.
            is.close();
        }
    }

    public static interface Callback {
        public void call(Bitmap bmp, Rect outPadding, BitmapFactory.Options opts);
    }

    public static void loadBitmapAsync(String url, Callback callback) {
        loadBitmapAsync(url, null, null, callback);
    }

    public static void loadBitmapAsync(final String url, final Rect outPadding,
            final BitmapFactory.Options opts, final Callback callback) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The callback runs on the background thread, not the UI thread, so it must not
                // touch views directly.
                try {
                    Bitmap bmp = loadBitmap(url, outPadding, opts);
                    if (callback != null) {
                        callback.call(bmp, outPadding, opts);
                    }
                } catch (Exception e) {
                    if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
                        Log.e(TAG_NAME, "Failed to fetch the image: " + url, e);
                    }
                }
                return null;
            }
        }.execute();
    }
}

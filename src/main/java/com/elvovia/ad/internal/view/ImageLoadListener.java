/*
 * Adapts bitmap-loader results to an ImageHolder. A loaded bitmap becomes a new ImageView, which
 * is added to the holder's container with the container's layoutParams, and the holder's listener
 * then gets onComplete(-1L). A failure is passed on as onError(0, error).
 */
package com.elvovia.ad.internal.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.cache.BitmapCallback;

public final class ImageLoadListener implements BitmapCallback {
    public final ImageHolder holder;

    public ImageLoadListener(ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        this.holder.imageView = new ImageView(this.holder.context);
        this.holder.imageView.setImageBitmap(bitmap);
        ImageHolder imageHolder = this.holder;
        imageHolder.container.addView(imageHolder.imageView, imageHolder.container.layoutParams);
        this.holder.listener.onComplete(-1L);
    }

    @Override
    public final void onError(AdError adError) {
        this.holder.listener.onError(0, adError);
    }
}

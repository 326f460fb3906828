/*
 * Hosts an ad in a FrameLayout and hands the work to an AdLayouter built over this view. attachAd
 * resets the ad controller, adds a background image chosen by orientation if one exists, and adds
 * the ad view. If the container already has a size, it also forces a layout pass. Each changed
 * layout then picks the portrait or landscape config from the container's shape, sizes the ad view
 * and reports the new width. Any error goes to the reporter instead of being thrown.
 */
package com.elvovia.ad.internal.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvovia.ad.internal.AdContext;
import com.elvovia.ad.internal.ad.AdAsset;
import com.elvovia.ad.internal.ad.custom_layout.CustomLayoutConfig;
import com.elvovia.ad.internal.cache.CachedImageView;
import com.elvovia.ad.internal.context.ActivityContext;
import com.elvovia.ad.internal.fullscreen.FullscreenConfig;
import com.elvovia.ad.internal.hub.ad_instance.AdInstance;
import com.elvovia.ad.internal.layouter.AdLayouter;
import com.elvovia.ad.internal.layouter.LayoutConfigs;
import com.elvovia.ad.internal.layouter.LayoutParamsProvider;
import com.elvovia.ad.internal.logger.LogUtils;
import com.elvovia.ad.internal.viewability.ViewabilityTracker;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class AdContainerView extends FrameLayout {
    public final AdLayouter layouter;

    static {
        AdContainerView.class.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is first handed to an external touch-detection hook; the return value comes
        // only from normal dispatch.
        DetectTouchUtils.viewOnTouch("com.elvovia.ad", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    public AdContainerView(Activity context, AdContext adContext, AdInstance reporter, AdEventListener adEventListener, ActivityContext clickContext, LayoutConfigs layoutConfigs, FullscreenConfig fullscreenConfig, ViewabilityTracker viewabilityTracker, LayoutParamsProvider layoutParamsProvider) {
        super(context);
        this.layouter = new AdLayouter(this, context, adContext, reporter, adEventListener, clickContext, layoutConfigs, fullscreenConfig, viewabilityTracker, layoutParamsProvider);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            AdLayouter layouter = this.layouter;
            int width = right - left;
            int height = bottom - top;
            try {
                // Orientation follows the box: a 1920x1080 layout selects the landscape config,
                // while a square or taller one selects portrait. The config is reapplied only when
                // its reference differs from the current one.
                CustomLayoutConfig currentConfig = layouter.adView.getCustomLayoutConfig();
                LayoutConfigs layoutConfigs = layouter.layoutConfigs;
                CustomLayoutConfig targetConfig;
                if (width > height) {
                    targetConfig = layoutConfigs.landscapeConfig;
                } else {
                    targetConfig = layoutConfigs.portraitConfig;
                }
                if (currentConfig != targetConfig) {
                    layouter.adView.controller.applyConfig(targetConfig);
                }
                layouter.adView.setLayoutParams(layouter.computeLayoutParams(width, height));
                layouter.onWidthChanged(width);
            } catch (Throwable th) {
                layouter.reporter.reportError(LogUtils.toAdError(th));
            }
        }
    }

    public final void attachAd() {
        AdLayouter layouter = this.layouter;
        layouter.adView.controller.reset();
        int width = layouter.container.getWidth();
        int height = layouter.container.getHeight();
        LayoutConfigs layoutConfigs = layouter.layoutConfigs;
        AdAsset asset;
        if (width > height) {
            asset = layoutConfigs.landscapeAsset;
        } else {
            asset = layoutConfigs.portraitAsset;
        }
        // The background image is added before the ad view, so it is drawn beneath it and cropped
        // to fill the container.
        if (asset != null) {
            CachedImageView imageView = layouter.imageLoader.createImageView(layouter.activity, asset);
            layouter.backgroundImage = imageView;
            layouter.container.addView(imageView, new FrameLayout.LayoutParams(-1, -1, 17));
            layouter.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // These zero-size params are only a placeholder; onLayout replaces them with
        // computeLayoutParams for the real size.
        layouter.container.addView(layouter.adView, new FrameLayout.LayoutParams(0, 0, 17));
        // If both sides are still 0, the container has not been laid out yet, and its first real
        // layout pass sizes the ad instead.
        if (width != 0 || height != 0) {
            onLayout(true, 0, 0, width, height);
        }
    }
}

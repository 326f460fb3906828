/*
 * A zoomable ImageViewTouch used as a viewer page. It fits the image to the screen, never zooms
 * below fit, turns fast flings into a scroll of five times the drag distance, and passes touches
 * to the DetectTouchUtils hook before normal dispatch. MyViewPager queries its canScroll to decide
 * whether a drag pans or pages.
 */
package com.obtarel.mj.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class ViewerImageView extends ImageViewTouch {

    public ViewerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    }

    public ViewerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    }

    @Override
    public final float computeMinZoom() {
        return 1.0f;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("it.sephiroth.android.library.imagezoom", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float distanceX = e2.getX() - e1.getX();
        float distanceY = e2.getY() - e1.getY();

        // Either axis above 800 counts as a fast fling. For example, a 40 px rightward drag at
        // velocity 1200 scrolls by 200 px. Slower flings return false without calling the base
        // handling.
        if (Math.abs(velocityX) > 800 || Math.abs(velocityY) > 800) {
            mUserScaled = true;
            scrollBy(distanceX * 5, distanceY * 5);
            invalidate();
            return true;

        } else {
            return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        // Every bitmap goes through the library overload with no initial matrix and both zoom
        // arguments set to 2.5.
        super.setImageBitmap(bitmap, null, 2.5f, 2.5f);
    }
}

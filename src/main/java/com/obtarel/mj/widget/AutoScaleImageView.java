/*
 * Sizes an image view so its box keeps the drawable's aspect ratio. Width fills the offered width
 * and height follows from it, unless a positive offered height would be exceeded; then height is
 * capped and width shrinks to match. The chosen size is stored and is also reported as the
 * suggested minimum size.
 */
package com.obtarel.mj.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class AutoScaleImageView extends AppCompatImageView {

    /**
     * This field and the width below hold the last size computed in onMeasure. The
     * getSuggestedMinimum overrides return them, and both stay zero until a measure pass runs with
     * a sized drawable.
     */
    private int mSuggestedMinimumHeight;

    private int mSuggestedMinimumWidth;

    public AutoScaleImageView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public AutoScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public AutoScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return mSuggestedMinimumHeight;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return mSuggestedMinimumWidth;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        final int dw = d.getIntrinsicWidth();
        final int dh = d.getIntrinsicHeight();
        if (dw == 0 || dh == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        final int w = View.MeasureSpec.getSize(widthMeasureSpec);
        final int h = View.MeasureSpec.getSize(heightMeasureSpec);

        // Integer math truncates. For example, offered width 1000 with a 400x300 drawable gives
        // height 750; if the offered height is 600, the size becomes 600*400/300 = 800 wide and
        // 600 high. An offered height of 0 means no cap.
        int height = w * dh / dw;
        if (h > 0 && height > h) {
            mSuggestedMinimumWidth = h * dw / dh;
            mSuggestedMinimumHeight = h;
        } else {
            mSuggestedMinimumWidth = w;
            mSuggestedMinimumHeight = height;
        }
        setMeasuredDimension(mSuggestedMinimumWidth, mSuggestedMinimumHeight);
    }
}

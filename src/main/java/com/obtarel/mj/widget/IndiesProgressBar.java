/*
 * Tints the indeterminate spinner of a ProgressBar with the colorPrimaryIndies colour through a
 * color filter whenever DeviceUtils.supportsTint() returns false, and otherwise leaves the bar as
 * the superclass builds it. Each of the four constructors repeats the same check after calling
 * super, because the indeterminate drawable only exists once the superclass constructor has run.
 */
package com.obtarel.mj.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.obtarel.mj.R;
import com.obtarel.mj.util.DeviceUtils;

public class IndiesProgressBar extends ProgressBar {

    public IndiesProgressBar(Context context) {
        super(context);
        if (!DeviceUtils.supportsTint()) {
            // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the
            // resolved colour, so the spinner shows as a solid tint.
            getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryIndies), PorterDuff.Mode.SRC_IN);
        }
    }

    public IndiesProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!DeviceUtils.supportsTint()) {
            getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryIndies), PorterDuff.Mode.SRC_IN);
        }
    }

    public IndiesProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!DeviceUtils.supportsTint()) {
            getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryIndies), PorterDuff.Mode.SRC_IN);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IndiesProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!DeviceUtils.supportsTint()) {
            getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryIndies), PorterDuff.Mode.SRC_IN);
        }
    }
}

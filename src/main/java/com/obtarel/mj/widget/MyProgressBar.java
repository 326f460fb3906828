/*
 * A ProgressBar whose indeterminate animation always uses the app's activity_indicator drawable.
 * Each constructor sets the drawable after the superclass has applied attributes, so it overrides
 * any indeterminate drawable given in a layout or style.
 */
package com.obtarel.mj.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.obtarel.mj.R;

/**
 * Only attribute-taking constructors exist, so the view is meant to be built by inflation or with
 * an explicit AttributeSet.
 */
public class MyProgressBar extends ProgressBar {

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.activity_indicator);
        setIndeterminateDrawable(drawable);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.activity_indicator);
        setIndeterminateDrawable(drawable);
    }

    /**
     * The four-argument ProgressBar constructor exists only from Lollipop, hence the target-API
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.activity_indicator);
        setIndeterminateDrawable(drawable);
    }
}

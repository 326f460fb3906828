/*
 * Wraps the option list in a frame that sets its own layout params with a gravity and then adds
 * the list as its only child. On SDK 35 and above, an insets listener is installed on the frame
 * before the child is added. applyNavigationInsets has the shape of such a listener: it turns the
 * navigation-bar inset into bottom padding.
 */
package com.elvovia.ad.internal.view;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.elvovia.ad.AdLoader$$ExternalSyntheticLambda9;
import com.elvovia.ad.AdReportDialogActivity;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class ReportDialogFrame extends FrameLayout {

    /**
     * Pads only the bottom, by the navigation-bar inset: a 48-pixel bar gives bottom padding 48
     * and zero on the other sides, overwriting earlier padding. It then sets the background color
     * and returns CONSUMED, so the insets are not dispatched further to children.
     */
    public static WindowInsetsCompat applyNavigationInsets(View view, WindowInsetsCompat insets) {
        view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
        view.setBackgroundColor(-1);
        return WindowInsetsCompat.CONSUMED;
    }

    public ReportDialogFrame(AdReportDialogActivity activity, LinearLayout child) {
        super(activity);
        attachContent(child);
    }

    public final void attachContent(LinearLayout child) {
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.gravity = 80;
        // The params are set on the frame itself, so whatever parent it is added to positions it
        // by this gravity without the caller supplying params.
        setLayoutParams(layoutParams);
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(this, new AdLoader$$ExternalSyntheticLambda9(19));
        }
        addView(child);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("com.elvovia.ad", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

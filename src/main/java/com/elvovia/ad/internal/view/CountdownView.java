/*
 * Stacks a ContentView that fills the frame with a centred single-line TextView showing the
 * remaining seconds. The text size is always the view height times textScale. onSizeChanged
 * applies it when the size changes, and update applies it when the scale changes. update also
 * passes the content state to the ContentView and redraws both views.
 */
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvovia.ad.internal.ad.custom_layout.CustomLayoutSpec;
import com.elvovia.ad.internal.hub.ad_instance.AdInstance;
import com.elvovia.ad.internal.layouter.AdLayoutView;
import com.elvovia.ad.internal.layouter.LayoutState;
import com.elvovia.ad.internal.logger.LogUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Locale;

public final class CountdownView extends FrameLayout implements AdLayoutView {
    public final ContentView adView;
    public final TextView countdownText;
    public final AdInstance reporter;
    public float textScale;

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
        DetectTouchUtils.viewOnTouch("com.elvovia.ad", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    public CountdownView(Context context, CustomLayoutSpec customLayoutSpec, AdInstance reporter) {
        super(context);
        this.reporter = reporter;
        ContentView contentView = new ContentView(context, customLayoutSpec, reporter);
        this.adView = contentView;
        addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        TextView textView = new TextView(context);
        this.countdownText = textView;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2, 17);
        // getHeight is still 0 in the constructor, so this size is 0 until onSizeChanged
        // recomputes it with textScale.
        textView.setTextSize(0, getHeight() * 0.8f);
        textView.setTextColor(ViewStyles.parseColor(customLayoutSpec.textColor));
        textView.setSingleLine();
        addView(textView, layoutParams);
        this.textScale = 0.65f;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            this.countdownText.setTextSize(0, getHeight() * this.textScale);
        } catch (Throwable th) {
            this.reporter.reportError(LogUtils.toAdError(th));
        }
    }

    @Override
    public final void update(LayoutState layoutState) {
        // Larger view counts get smaller text: 150000 gives 0.5, 25000 gives 0.65 and 500 gives
        // 0.8. On a view 200 high, 25000 yields size 130. A count of 0 or less keeps the previous
        // scale.
        int i = layoutState.viewCount;
        if (i > 0) {
            this.textScale = i >= 100000 ? 0.5f : i >= 10000 ? 0.65f : 0.8f;
            try {
                this.countdownText.setTextSize(0, getHeight() * this.textScale);
            } catch (Throwable th) {
                this.reporter.reportError(LogUtils.toAdError(th));
            }
        }
        TextView textView = this.countdownText;
        Locale locale = Locale.ENGLISH;
        // The label is the remaining time divided by 1000, turning milliseconds into seconds.
        textView.setText("" + (layoutState.remainingMillis / 1000));
        ContentView adView = this.adView;
        // The new content state is assigned directly, so both views are invalidated to redraw with
        // it.
        adView.contentState = layoutState.contentState;
        adView.invalidate();
        invalidate();
    }
}

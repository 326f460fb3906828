/*
 * After the base toolbar sets the title, finds the child TextViews whose text equals the new title
 * and makes them scroll it endlessly.
 */
package com.obtarel.mj.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** A toolbar whose title scrolls sideways (marquee) when it is too long to show whole. */
public class MarqueeToolbar extends Toolbar {

    public MarqueeToolbar(Context context) {
        super(context);
    }

    public MarqueeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The children are searched on every call because the toolbar adds its title view only
        // once a title is first set.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), title)) {
                TextView titleView = (TextView) child;
                titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                titleView.setMarqueeRepeatLimit(-1);
                // A marquee runs only while its TextView is selected.
                titleView.setSelected(true);
            }
        }
    }
}

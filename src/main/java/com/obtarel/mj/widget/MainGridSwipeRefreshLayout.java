/*
 * Lets pull-to-refresh start only when the content is at its top. It asks the last child, or that
 * child's first child when it is a FrameLayout, whether it can still scroll up.
 */
package com.obtarel.mj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MainGridSwipeRefreshLayout extends SwipeRefreshLayout {

    public MainGridSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MainGridSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        View v = getChildAt(getChildCount() - 1);
        if (v instanceof FrameLayout) {
            // The wrapped FrameLayout must hold at least one child here.
            return ((FrameLayout) v).getChildAt(0).canScrollVertically(-1);
        }
        return v.canScrollVertically(-1);
    }
}

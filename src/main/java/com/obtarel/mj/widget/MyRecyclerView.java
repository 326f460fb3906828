/*
 * A CenteringRecyclerView that swallows any exception thrown while centering on a position or
 * while handling touches. It also drops its adapter when it leaves the window.
 */
package com.obtarel.mj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.mightyfrog.widget.CenteringRecyclerView;

public class MyRecyclerView extends CenteringRecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void center(int position) {
        try {
            // Any exception from the base centering logic is dropped, so callers get no error
            // signal.
            super.center(position);
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing the adapter before the base detach makes RecyclerView unregister its observer
        // from the adapter, so the adapter keeps no link to this view.
        setAdapter(null);
        super.onDetachedFromWindow();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        try {
            return super.onTouchEvent(e);

        } catch (Exception ignore) {
        }
        // After a swallowed exception the event is still reported as consumed.
        return true;
    }
}

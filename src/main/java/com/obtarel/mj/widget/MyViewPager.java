/*
 * A ViewPager that lets horizontal drags pan a zoomed ViewerImageView before paging. It also
 * reports drags past the first or last page, and mostly vertical drags, to an OnSwipeOutListener.
 * onInterceptTouchEvent records the down point, classifies each move, and then defers to
 * ViewPager. Touches are handled only while paging is enabled and the swipe flag is off.
 * Exceptions from the base touch and measure code are swallowed.
 */
package com.obtarel.mj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtarel.mj.R;

public class MyViewPager extends ViewPager {

    private final int mSwipeDistance;

    private boolean mPagingEnabled = true;

    private OnSwipeOutListener mSwipeOutListener;

    private float mStartDragX;

    private float mStartDragY;

    /**
     * When true, both onInterceptTouchEvent and onTouchEvent ignore every touch.
     */
    private boolean mSwipingEnabled;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeDistance = context.getResources().getInteger(R.integer.swipe_distance);
        setOffscreenPageLimit(1);
    }

    public MyViewPager(Context context) {
        super(context);
        mSwipeDistance = context.getResources().getInteger(R.integer.swipe_distance);
        setOffscreenPageLimit(1);
    }

    @Override
    public final boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewerImageView) {
            ViewerImageView view = (ViewerImageView) v;
            // Returns true only when the image can still pan in the direction of dx's sign, so the
            // pager waits for the image edge before paging. A dx of 0 gives false.
            return (dx > 0 && view.canScroll(1)) || (dx < 0 && view.canScroll(-1));
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    public OnSwipeOutListener getOnSwipeOutListener() {
        return mSwipeOutListener;
    }

    public boolean getPagingEnabled() {
        return mPagingEnabled;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is dropped on detach, so it must be set again if the view is reattached.
        mSwipeOutListener = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mPagingEnabled && !mSwipingEnabled) {
            float x = ev.getX();
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mStartDragX = x;
                    mStartDragY = y;
                    break;

                case MotionEvent.ACTION_MOVE:

                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    float diffY = Math.abs(mStartDragY - y);
                    float diffX = Math.abs(mStartDragX - x);
                    // This fires on every move event where vertical travel dominates, so the
                    // listener can be called many times per gesture. The flag is true when the
                    // finger has moved up.
                    if (diffY > diffX) {
                        if (mSwipeOutListener != null) {
                            mSwipeOutListener.onVerticalSwipe((mStartDragY - y) > 0);
                        }

                    } else if (mSwipeOutListener != null) {
                        // Only the first child is checked for a pannable image.
                        View v = getChildAt(0);

                        int dy = metrics.widthPixels / mSwipeDistance;
                        // A rightward drag beyond the threshold on page 0 reports swipe-out at the
                        // start, unless that image can still pan. Like the other branches, it
                        // repeats on each further move.
                        if (dy < x - mStartDragX && getCurrentItem() == 0) {
                            if (v instanceof ViewerImageView) {
                                if (!((ViewerImageView) v).canScroll(1)) {
                                    mSwipeOutListener.onSwipeOutAtStart();
                                }
                            } else {
                                mSwipeOutListener.onSwipeOutAtStart();
                            }
                        } else if (dy < mStartDragX - x) {
                            // Requires an adapter to be set.
                            if (getCurrentItem() == getAdapter().getCount() - 1) {
                                mSwipeOutListener.onSwipeOutAtEnd();
                            }
                        }
                    }
                    break;
            }
            try {
                // An exception from the base pager is treated as not intercepting.
                if (mPagingEnabled && super.onInterceptTouchEvent(ev)) {
                    return true;
                }
            } catch (Exception ignore) {
            }
        }
        return false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        } catch (IllegalStateException exc) {
            // ViewPager throws IllegalStateException when the adapter's count changed without
            // notification. The adapter is notified and measuring retried once; a second failure
            // propagates.
            final PagerAdapter a = getAdapter();
            if (a != null) {
                a.notifyDataSetChanged();
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPagingEnabled && !mSwipingEnabled) {
            try {
                return super.onTouchEvent(event);
            } catch (Exception ignore) {
                return false;
            }
        }
        return false;
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        mSwipeOutListener = listener;
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipingEnabled = enabled;
    }

    /**
     * onVerticalSwipe receives true when the drag went upward.
     */
    public interface OnSwipeOutListener {

        void onSwipeOutAtEnd();

        void onSwipeOutAtStart();

        void onVerticalSwipe(boolean swipeUp);
    }
}

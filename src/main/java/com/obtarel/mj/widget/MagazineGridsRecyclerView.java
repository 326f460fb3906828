/*
 * Forwards the vertical scroll offset of a MyRecyclerView to an optional ScrollListener, which is
 * held in a single field and replaced through setScrollListener.
 */
package com.obtarel.mj.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scroll.observer.ScrollListener;

public class MagazineGridsRecyclerView extends MyRecyclerView {

    private ScrollListener scrollListener;

    public MagazineGridsRecyclerView(Context context) {
        super(context);
    }

    public MagazineGridsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagazineGridsRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, only the superclass handling runs. t is the new vertical scroll
        // origin.
        if (scrollListener != null) {
            scrollListener.onScrolled(t);
        }
    }

    public final void setScrollListener(ScrollListener scrollListener) {
        // The old listener is told onDetached before it is dropped. Passing null clears the field,
        // and passing the same listener again detaches it and then keeps it.
        if (this.scrollListener != null) {
            this.scrollListener.onDetached();
        }
        this.scrollListener = scrollListener;
    }

}

// Stand-in for CenteringRecyclerView (org.mightyfrog.widget; not served here): a RecyclerView
// with a linear layout that scrolls an item to the centre of the view (center) or, with snap, to
// its start (SNAP_START), end (SNAP_END) or centre (any other value); setSelection puts an item at
// an offset from the start; it tells the adapter positions of the first and last visible items
// (-1 when none) for linear, grid and staggered grid layouts.
package org.mightyfrog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class CenteringRecyclerView extends RecyclerView {

    public static final int SNAP_START = 0;
    public static final int SNAP_END = 1;
    public static final int SNAP_CENTER = 2;

    public CenteringRecyclerView(Context context) {
        super(context);
    }

    public CenteringRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteringRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void center(int position) {
        snap(position, SNAP_CENTER);
    }

    public void setSelection(int position, int offset) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    public void snap(final int position, final int snapType) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null || getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        layoutManager.scrollToPositionWithOffset(position, 0);
        if (snapType == SNAP_START) {
            return;
        }
        post(() -> {
            View child = layoutManager.findViewByPosition(position);
            if (child == null) {
                return;
            }
            boolean vertical = layoutManager.getOrientation() == VERTICAL;
            int extent = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                    : getWidth() - getPaddingLeft() - getPaddingRight();
            int size = vertical ? child.getHeight() : child.getWidth();
            int offset = snapType == SNAP_END ? extent - size : (extent - size) / 2;
            layoutManager.scrollToPositionWithOffset(position, offset);
        });
    }

    public int getFirstVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int first = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)) {
                if (position != NO_POSITION && (first == -1 || position < first)) {
                    first = position;
                }
            }
            return first;
        }
        return -1;
    }

    public int getLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                if (position > last) {
                    last = position;
                }
            }
            return last;
        }
        return -1;
    }
}

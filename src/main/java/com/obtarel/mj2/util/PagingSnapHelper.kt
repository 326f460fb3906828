/*
 * Snap helper that moves a fling by one item. onFling records the horizontal velocity before the
 * base class resolves the fling. findSnapView then picks the first or last attached child,
 * depending on the sign of that velocity, and clears it. findTargetSnapPosition steps one position
 * away from that child. A custom smooth scroller slows the resulting scroll.
 */
package com.obtarel.mj2.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class PagingSnapHelper(val context: Context) : LinearSnapHelper() {
    /**
     * Set by onFling and read once by findSnapView, which resets it; 0 means no fling is pending,
     * and findSnapView then returns null.
     */
    private var velocityX = 0
    private val millisecondsPerPx = 60f // the lower, the faster

    // overridden to control the speed of auto-scrolling
    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller {
        return object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel scale inversely with screen density: at 480 dpi this is
                // 60 / 480 = 0.125 ms per pixel.
                return millisecondsPerPx / displayMetrics.densityDpi
            }
        }
    }

    /**
     * @return the child view of the RecyclerView to snap to, relative to the fling.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        if (layoutManager == null) {
            return null
        }
        if (layoutManager.childCount == 0) {
            return null
        }

        // A negative velocity picks the first attached child, and a positive one picks the last.
        val snapView: View? = if (velocityX != 0) {
            if (velocityX < 0) {
                layoutManager.getChildAt(0)
            } else {
                layoutManager.getChildAt(layoutManager.childCount - 1)
            }
        } else {
            null
        }
        // Cleared so that a later call not preceded by a fling returns null.
        velocityX = 0
        return snapView
    }

    /**
     * The velocityX parameter shadows the field; findSnapView reads the field that onFling stored,
     * and that call also resets it.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        // Only layout managers that implement ScrollVectorProvider can produce a target.
        if (layoutManager == null || layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) return RecyclerView.NO_POSITION

        val itemCount = layoutManager.getItemCount()
        if (itemCount == 0) return RecyclerView.NO_POSITION

        val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        val currentPosition = layoutManager.getPosition(currentView)
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        // For example, with a negative velocity and the first attached child at position 4, the
        // target is 5; with a positive velocity and the last child at 7, the target is 6.
        val snapPos = if (velocityX < 0) currentPosition + 1 else currentPosition - 1
        return snapPos
    }

    /**
     * The field is set before super.onFling, because the base fling handling calls
     * findTargetSnapPosition, which needs the stored velocity.
     */
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        this.velocityX = velocityX
        return super.onFling(velocityX, velocityY)
    }
}

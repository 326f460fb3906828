package com.obtarel.mj2.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.mightyfrog.widget.CenteringRecyclerView

/**
 * RecyclerView class extended to receive broadcast and calls notifyDataSetChanged().
 */
class PageTurnAwareRecyclerView : CenteringRecyclerView {
    /**
     * Any page-turn broadcast rebuilds all rows of the current adapter.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (adapter != null) {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Every constructor registers the receiver, so instances built from XML or from code all
     * listen.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBroadcastReceiver()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs,
        defStyle
    ) {
        initBroadcastReceiver()
    }

    constructor(context: Context) : super(context) {
        initBroadcastReceiver()
    }

    /**
     * Initialize a broadcast receiver so _this_ gets page-turn broadcasts. We have to override
     * onDetachedFromWindow(), and unregister the receiver to avoid receiving broadcasts while
     * detached from window (and leaking context).
     */
    private fun initBroadcastReceiver() {
        val intentFilter = IntentFilter()
        // Must match the exact action string that page-turn broadcasts are sent with.
        intentFilter.addAction("com.obtarel.mj.action_page_turned")
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * Registration also happens on attach, so a view that is detached and then re-attached keeps
     * receiving broadcasts.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        initBroadcastReceiver()
    }

    override fun onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        super.onDetachedFromWindow()
    }
}

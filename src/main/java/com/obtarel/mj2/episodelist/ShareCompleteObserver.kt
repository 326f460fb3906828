/*
 * Forwards the episode id from a local share-complete broadcast to a callback for as long as the
 * lifecycle owner it observes is alive. The receiver is registered in the owner's onCreate and
 * unregistered in its onDestroy, so delivery is tied to that lifecycle.
 */
package com.obtarel.mj2.episodelist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ShareCompleteObserver(
    private val context: Context,
    private val onShareComplete: (Long) -> Unit
): DefaultLifecycleObserver {

    private val intentFilter = IntentFilter().apply {
        // LocalBroadcastManager delivers only broadcasts sent inside this app process, and only
        // this action reaches the receiver.
        addAction("com.obtarel.mj.action_share_complete")
    }
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if(intent != null) {
                // A broadcast without the episode extra reports episode id 0.
                onShareComplete(intent.getLongExtra("episode", 0))
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

}

/*
 * Keeps a BroadcastReceiver registered with a LocalBroadcastManager between the ON_CREATE and
 * ON_DESTROY events of whatever lifecycle this observer is added to.
 */
package com.obtarel.mj2.util

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Register/Unregister BroadcastReceiver automatically
 */
class BroadcastReceiverLifecycleObserver(
    private val manager: LocalBroadcastManager,
    private val broadcastReceiver: BroadcastReceiver,
    private val intentFilter: IntentFilter) : LifecycleObserver {

    /**
     * Registers with the filter given at construction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        manager.registerReceiver(broadcastReceiver, intentFilter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Removes the same receiver instance registered in onCreate, so the manager stops
        // delivering to it and no longer holds it.
        manager.unregisterReceiver(broadcastReceiver)
    }
}

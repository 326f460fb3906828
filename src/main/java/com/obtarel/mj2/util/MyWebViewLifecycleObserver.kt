/*
 * Forwards lifecycle events to a MyWebView: destroy on ON_DESTROY, pause on ON_PAUSE, and resume
 * followed by evaluateDidResume on ON_RESUME.
 */
package com.obtarel.mj2.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.obtarel.mj.widget.MyWebView

/**
 * Call webView.pause()/webView.resume() automatically
 */
class MyWebViewLifecycleObserver(private val webView: MyWebView) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        webView.destroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        webView.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        webView.resume()
        // Runs after resume(), so the view is already resumed when this is evaluated.
        webView.evaluateDidResume()
    }
}

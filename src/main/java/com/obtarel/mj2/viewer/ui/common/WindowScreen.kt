/*
 * Controls the hosting activity's window: locking the orientation for as long as a composable
 * stays composed, hiding or showing the system bars, and, on API 29 and lower, a listener that
 * hides the bars again when they reappear. Each helper first resolves the Activity by unwrapping
 * ContextWrapper layers and throws IllegalStateException when there is none.
 */
package com.obtarel.mj2.viewer.ui.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    DisposableEffect(orientation) {
        val activity = findActivity(context)
        // Saved so onDispose can restore it; a new orientation key disposes first, restoring the
        // saved value, then locks again.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            activity.requestedOrientation = originalOrientation
        }
    }
}

fun disableFullScreen(context: Context) {
    // WindowInsetsControllerを使用してバーを表示
    val activity = findActivity(context)
    val window = activity.window
    WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
}

fun enableFullScreen(context: Context) {
    val activity = findActivity(context)
    val window = activity.window

    WindowInsetsControllerCompat(window, window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE // swiped-in bars hide again on their own
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

/**
 * Recurses through baseContext; for example, a ContextThemeWrapper around the Activity resolves
 * after one step.
 */
internal fun findActivity(context: Context): Activity {
    return when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> throw IllegalStateException("no activity")
    }
}

fun setOnSystemUiVisibilityListener(context: Context, enabled: Boolean) {
    // On newer versions the call does nothing.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) { // 29以下
        val activity = findActivity(context)
        val window = activity.window

        if(enabled) {
            // A clear FULLSCREEN bit means the bars came back, for example after a swipe, so they
            // are hidden again.
            window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                val barsVisible = (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
                if (barsVisible) {
                    enableFullScreen(context)
                }
            }
        }else{
            // Replaces the listener with a no-op instead of removing it.
            window.decorView.setOnSystemUiVisibilityChangeListener { }
        }
    }
}

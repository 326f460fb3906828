/*
 * Gathers small helpers used across the app: toasts, number formatting and unit conversion, view
 * tinting and fading, window and orientation settings for an activity, opening web pages, and a
 * network check. Both toasty overloads post to one main-thread handler and share the toast field,
 * so each new toast cancels the previous one, and cancelToast clears whichever was shown last.
 * Each openChromeCustomTab overload without a color reads colorPrimary and passes it to its
 * two-argument form, which falls back to openExternalBrowser. isDebug reads App.appContext when
 * this file's class first loads, so the application context must exist before any helper here is
 * called.
 */
package com.obtarel.mj2.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.common.getScreenOrientation
import com.obtarel.mj.util.CustomTabActivityHelper
import java.text.NumberFormat
import java.util.Locale
import timber.log.Timber

/**
 * Created on first use and bound to the main looper, so toasts are made on the UI thread whichever
 * thread calls toasty.
 */
private val handler by lazy { Handler(Looper.getMainLooper()) }
/**
 * Holds the toast shown most recently, so the next toasty call or cancelToast can dismiss it.
 */
private var toast: Toast? = null

/**
 * Set once: true when the running package name differs from "com.obtarel.mj".
 */
private val isDebug = App.appContext.packageName != "com.obtarel.mj"

fun isDebug() = isDebug

// Logging output is disabled in this build
@SuppressLint("LogNotTimber")
fun log(log: String, tag: String = "MJ") {
}

// Stack trace output is disabled in this build
@SuppressLint("LogNotTimber")
fun stacktrace(tag: String = "MJ") {
}

/**
 * When args is given, they fill the placeholders of the string resource. Any failure while
 * building or showing the toast is swallowed.
 */
fun Context.toasty(resId: Int, len: Int = Toast.LENGTH_SHORT, args: Array<Any>? = null) {
    handler.post {
        try {
            toast?.cancel()
            toast = null
            // The toast is shown inside also, and its result is stored so the next call can cancel
            // it.
            toast = if (args != null) {
                Toast.makeText(this, getString(resId, *args), len).also { it.show() }
            } else {
                Toast.makeText(this, getString(resId), len).also { it.show() }
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}

fun Context.toasty(msg: String, len: Int = Toast.LENGTH_SHORT) {
    handler.post {
        try {
            toast?.cancel()
            toast = null
            Toast.makeText(this, msg, len).also {
                it.show()
                toast = it
            }

        } catch (e: Exception) {
            // ignore
        }
    }
}

/**
 * Unlike toasty, this runs on the calling thread rather than being posted to the handler.
 */
fun Context.cancelToast(){
    toast?.cancel()
    toast = null
}

/**
 * Groups digits with the Japanese locale, for example 1234567 becomes "1,234,567".
 */
fun Int.convertToCommaValue(): String = NumberFormat.getNumberInstance(Locale.JAPAN).format(this)

/**
 * Uses the system density and truncates, for example 10 at density 2.75 gives 27.5, which becomes
 * 27.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Truncates too, for example 27 at density 2.75 gives 9.8, which becomes 9.
 */
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun View.fadeOut() {
    // Off the UI thread, the call only logs a warning and leaves the view unchanged.
    if (Looper.getMainLooper().thread != Thread.currentThread()) {
        Timber.w("fadeViewOut(View) called from non UI thread.")
        return
    }

    try {
        // Assigns the fade-out animation and then hides the view. Any failure is ignored.
        animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        visibility = View.GONE

    } catch (e: Exception) {
        // ignore
    }
}

fun ImageView.tint(@ColorInt color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

fun View.tint(@ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

fun Activity.fixOrientation(fixed: Boolean) {
    requestedOrientation = if (fixed) {
        // Portrait and reverse portrait map to sensor portrait, which still allows either portrait
        // direction. Every other result maps to sensor landscape.
        when (getScreenOrientation()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    } else {
        // Releasing the lock hands orientation back to the system.
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}

fun Activity.setFullscreen() {
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun Activity.setSecureFlag() {
    try {
        // Looks up a no-argument method by reflection, using the name stored in the getWindow
        // string resource, and casts its result to Window.
        val getWindow = javaClass.getMethod(getString(R.string.getWindow))
        val window = getWindow.invoke(this) as Window
        val setFlags = window.javaClass.getMethod(getString(R.string.setFlags), Int::class.java, Int::class.java)
        // Applies FLAG_SECURE as both the flag and the mask. Any lookup or invoke failure is
        // ignored, and the flag is then not set.
        setFlags.invoke(window, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

    } catch (e: Exception) {
        // ignore
    }
}

/**
 * Chrome Custom Tabs で Web ページを開く
 *
 * Chrome がインストールされていない場合など、Chrome Custom Tabs が開けない場合はいずれかの外部ブラウザで開く
 */
fun Fragment.openChromeCustomTab(url: String) {
    openChromeCustomTab(url, ContextCompat.getColor(requireContext(), R.color.colorPrimary))
}

/**
 * Chrome Custom Tabs で Web ページを開く
 *
 * Chrome がインストールされていない場合など、Chrome Custom Tabs が開けない場合はいずれかの外部ブラウザで開く
 */
fun Fragment.openChromeCustomTab(url: String, toolbarColor: Int) {
    val builder = CustomTabsIntent.Builder()
    builder.setShowTitle(true)
    builder.setToolbarColor(toolbarColor)
    builder.setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_left))

    // The fallback ignores both of its arguments. Because it calls requireContext, the fragment
    // must still be attached when it runs.
    CustomTabActivityHelper.openCustomTab(requireActivity(), builder.build(), Uri.parse(url)) { _, _ ->
        openExternalBrowser(requireContext(), url)
    }
}

/**
 * Chrome Custom Tabs で Web ページを開く
 *
 * Chrome がインストールされていない場合など、Chrome Custom Tabs が開けない場合はいずれかの外部ブラウザで開く
 */
fun Activity.openChromeCustomTab(url: String) {
    openChromeCustomTab(url, ContextCompat.getColor(this, R.color.colorPrimary))
}

/**
 * Chrome Custom Tabs で Web ページを開く
 *
 * Chrome がインストールされていない場合など、Chrome Custom Tabs が開けない場合はいずれかの外部ブラウザで開く
 */
fun Activity.openChromeCustomTab(url: String, toolbarColor: Int) {
    val builder = CustomTabsIntent.Builder()
    builder.setShowTitle(true)
    builder.setToolbarColor(toolbarColor)
    builder.setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_left))

    CustomTabActivityHelper.openCustomTab(this, builder.build(), Uri.parse(url)) { _, _ ->
        openExternalBrowser(this, url)
    }
}

/** いずれかの外部ブラウザを開く */
fun openExternalBrowser(context: Context, url: String) {
    val browserIntent = Intent(Intent.ACTION_VIEW).apply {
        data = url.toUri()
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // browser.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    try {
        context.startActivity(browserIntent)
    } catch (e: ActivityNotFoundException) {
        // Web ブラウザが見当たらないので何もしない
    }
}

fun isConnected(context: Context?, includeConnecting: Boolean): Boolean {
    if (context == null) {
        return false
    }

    // A null context returns false before the system service is ever requested.
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = cm.activeNetworkInfo

    // No active network counts as disconnected. includeConnecting decides whether a connection
    // that is still being set up counts as connected.
    return if (info != null) {
        if (includeConnecting) {
            info.isConnectedOrConnecting

        } else {
            info.isConnected
        }

    } else {
        false
    }
}

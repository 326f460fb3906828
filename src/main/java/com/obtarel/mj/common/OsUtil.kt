/*
 * Extensions on Context and Activity that read the device ID, approximate the install time and
 * work out the current screen orientation. The device ID is cached in a file-level variable that
 * all contexts share. The orientation code compares display rotation with the pixel width and
 * height to tell whether the device's natural orientation is portrait or landscape. It then maps
 * the rotation to an ActivityInfo constant.
 */
package com.obtarel.mj.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Surface
import java.io.File
import timber.log.Timber

/**
 * The cache is shared by every Context and holds the first non-null ID that is read.
 */
private var mAndroidId: String? = null

val Context.androidId: String?
    @SuppressLint("HardwareIds")
    get() {
        // The query only runs while the cache is null, so a null result is queried again on the
        // next read.
        if (mAndroidId == null) {
            mAndroidId =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        }
        return mAndroidId
    }

val Context.installTime: Long
    get() {
        try {
            // Returns the last-modified time of the app's APK file at sourceDir, in epoch
            // milliseconds.
            val info = packageManager.getApplicationInfo(this.packageName, 0)
            val file = File(info.sourceDir)
            return file.lastModified()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // A value of -1 means the package lookup threw NameNotFoundException.
        return -1
    }

/**
 * A null receiver is treated as portrait without touching any display.
 */
fun Activity?.getScreenOrientation(): Int {
    if (this == null) {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    val rotation =
        windowManager.defaultDisplay.rotation
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)
    val width = dm.widthPixels
    val height = dm.heightPixels
    // True when the natural orientation is portrait. For example, ROTATION_0 at 1080x1920 or
    // ROTATION_90 at 1920x1080 both pass. A square screen fails both tests and falls to the
    // landscape branch.
    return if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
        && height > width
        || (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
        && width > height
    ) {
        // On a naturally portrait device, rotation 90 is landscape and rotation 270 is reverse
        // landscape.
        when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> {
                Timber.w("Unknown screen orientation. Defaulting to portrait.")
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    } else {
        // On a naturally landscape device, for example ROTATION_0 at 1920x1200, rotation 0 is
        // landscape and rotation 90 is portrait.
        when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> {
                Timber.w("Unknown screen orientation. Defaulting to landscape.")
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }
}

/*
 * Marks the hosting activity's window as secure, blocking screenshots, unless the debug settings
 * allow viewer screenshots.
 */
package com.obtarel.mj2.viewer.ui.common

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.obtarel.mj2.util.LocalDebugSettings

@Composable
fun SetSecureFlag() {
    val allowScreenshot = LocalDebugSettings.current.allowViewerScreenshots
    if (!allowScreenshot) {
        val context = LocalContext.current
        // Keyed on Unit, so the flag is set once per entry into composition and never cleared
        // here.
        LaunchedEffect(Unit) {
            val activity = context as? Activity
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}

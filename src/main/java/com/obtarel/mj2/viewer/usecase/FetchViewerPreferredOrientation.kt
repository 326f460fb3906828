/*
 * Turns the stored viewer orientation preference string into a ViewerPreferredOrientation, reading
 * it on the IO dispatcher and mapping the result back on the caller's context.
 */
package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.data.prefs.UiSharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchViewerPreferredOrientation @Inject constructor(
    private val uiSharedPrefs: UiSharedPrefs
) {

    suspend operator fun invoke(): ViewerPreferredOrientation {
        return withContext(Dispatchers.IO) {
            uiSharedPrefs.fetchViewerOrientationPreference()
        }.let {
            // Only these two exact strings pick a fixed orientation; null or any other value falls
            // back to Auto.
            when (it) {
                "settings_viewer_orientation_portrait" -> ViewerPreferredOrientation.Portrait
                "settings_viewer_orientation_landscape" -> ViewerPreferredOrientation.Landscape
                else -> ViewerPreferredOrientation.Auto
            }
        }
    }
}

/*
 * Flips the stored viewer fullscreen preference on the IO dispatcher by reading the current value
 * and writing its opposite.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj.data.prefs.UiSharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleViewerFullscreenUseCase @Inject constructor(
    private val uiSharedPrefs: UiSharedPrefs
){
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val fullscreen = uiSharedPrefs.fetchViewerFullscreen()
            // A null stored value counts as off, so it becomes true.
            uiSharedPrefs.setViewerFullscreen(fullscreen != true)
        }
    }
}

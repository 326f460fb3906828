/*
 * Flips the stored viewer fullscreen preference on the IO dispatcher.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.data.prefs.UiSharedPrefs

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleViewerFullscreenUseCase @Inject constructor(private val uiSharedPrefs: UiSharedPrefs) {

    suspend operator fun invoke() {
        // A null stored value counts as not fullscreen, so the preference becomes true.
        withContext(Dispatchers.IO){
            // Toggle the value
            uiSharedPrefs.setViewerFullscreen(uiSharedPrefs.fetchViewerFullscreen() != true)
        }
    }
}

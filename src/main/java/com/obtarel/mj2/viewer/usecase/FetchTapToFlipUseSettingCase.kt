/*
 * Reads the tap-to-flip-page setting, doing the preference read on the IO dispatcher.
 */
package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.data.prefs.UiSharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchTapToFlipUseSettingCase @Inject constructor(private val uiSharedPrefs: UiSharedPrefs) {
    suspend operator fun invoke() : Boolean {
        return withContext(Dispatchers.IO) {
            // An unset preference defaults to true, so tapping flips pages unless the user turned
            // it off.
            uiSharedPrefs.fetchTapToPageFlip() ?: true
        }
    }
}

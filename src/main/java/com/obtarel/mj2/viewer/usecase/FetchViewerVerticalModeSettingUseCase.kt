/*
 * Reads the vertical reading mode setting for one manga, doing the preference read on the IO
 * dispatcher.
 */
package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.data.prefs.UiSharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchViewerVerticalModeSettingUseCase @Inject constructor(private val uiSharedPrefs: UiSharedPrefs) {
    suspend operator fun invoke(mangaId: Long) : Boolean {
        return withContext(Dispatchers.IO) {
            // The setting is keyed by mangaId; a manga with no saved value reads as false.
            uiSharedPrefs.fetchVerticalMode(mangaId) ?: false
        }
    }
}

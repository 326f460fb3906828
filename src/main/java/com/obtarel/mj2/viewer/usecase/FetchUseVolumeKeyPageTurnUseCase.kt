/*
 * Reads whether volume keys turn pages, doing the preference read on the IO dispatcher.
 */
package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.data.prefs.UiSharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUseVolumeKeyPageTurnUseCase @Inject constructor(private val uiSharedPrefs: UiSharedPrefs) {

    suspend operator fun invoke() : Boolean {
        return withContext(Dispatchers.IO) {
            // An unset preference yields false, so volume-key page turning stays off by default.
            uiSharedPrefs.fetchUseVolumeKeyPageTurn() ?: false
        }
    }
}

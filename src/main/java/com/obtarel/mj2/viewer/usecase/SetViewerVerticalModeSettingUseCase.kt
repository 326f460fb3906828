/*
 * Saves the vertical-mode choice for one manga, keyed by mangaId, to UiSharedPrefs on the IO
 * dispatcher; invoke returns the setter's result.
 */
package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.data.prefs.UiSharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetViewerVerticalModeSettingUseCase @Inject constructor(
    private val uiSharedPrefs: UiSharedPrefs,
) {
    suspend operator fun invoke(mangaId: Long, value: Boolean) = withContext(Dispatchers.IO) {
        uiSharedPrefs.setVerticalMode(mangaId = mangaId, value = value)
    }
}

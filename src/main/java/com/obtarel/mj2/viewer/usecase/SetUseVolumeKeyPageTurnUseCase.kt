/*
 * Saves whether volume keys turn pages to UiSharedPrefs on the IO dispatcher; invoke returns
 * whatever setUseVolumeKeyPageTurn returns.
 */
package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.data.prefs.UiSharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetUseVolumeKeyPageTurnUseCase @Inject constructor(
    private val uiSharedPrefs: UiSharedPrefs,
) {
    suspend operator fun invoke(value: Boolean) = withContext(Dispatchers.IO) {
        uiSharedPrefs.setUseVolumeKeyPageTurn(value)
    }
}

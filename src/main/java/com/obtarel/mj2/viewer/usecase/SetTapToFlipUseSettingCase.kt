/*
 * Saves the tap-to-flip choice to UiSharedPrefs on the IO dispatcher; invoke's result is whatever
 * setTapToPageFlip returns.
 */
package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.data.prefs.UiSharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetTapToFlipUseSettingCase @Inject constructor(
    private val uiSharedPrefs: UiSharedPrefs,
) {
    suspend operator fun invoke(value: Boolean) = withContext(Dispatchers.IO) {
        uiSharedPrefs.setTapToPageFlip(value = value)
    }
}

/*
 * Reads a stored store flag from system preferences off the main thread and maps it to a Boolean.
 */
package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.data.prefs.SystemSharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchStoreFlagUseCase @Inject constructor(val prefs: SystemSharedPrefs) {
    suspend operator fun invoke() : Boolean {
        return withContext(Dispatchers.IO) {
            // A missing value (null) counts as on, as does 1; any other value means off.
            prefs.fetchStoreOn()
        }.let { it == null || it == 1 }
    }
}

/*
 * Clears the indies favorite-updated flag by storing false through IndiesSharedPrefs on the IO
 * dispatcher, so it must be called from a coroutine.
 */
package com.obtarel.mj2.home.home

import com.obtarel.mj.data.prefs.IndiesSharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanIndiesFavUpdatedUseCase @Inject constructor(
  private val indiesSharedPrefs: IndiesSharedPrefs,
) {
  suspend operator fun invoke() = withContext(Dispatchers.IO) {
    indiesSharedPrefs.putIndiesFavUpdated(false)
  }
}

package com.obtarel.mj2.home.home

import com.obtarel.mj.data.prefs.SystemSharedPrefs
import javax.inject.Inject

/**
 * Is the settings of 'indies' feature on?
 */
class FetchIndiesOnUseCase @Inject constructor(
    private val systemSharedPrefs: SystemSharedPrefs
) {
    suspend operator fun invoke(): Boolean {
        // A missing setting counts as off.
        return systemSharedPrefs.fetchIndiesOn() ?: false
    }
}

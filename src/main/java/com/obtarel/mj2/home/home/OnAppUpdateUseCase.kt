/*
 * Whenever the version string from MjUtil differs from the one saved under app_version, this saves
 * the new version and clears the manga sales episodes hash in MjDb, all on the IO dispatcher.
 */
package com.obtarel.mj2.home.home

import android.content.SharedPreferences
import androidx.core.content.edit
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.util.MjUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnAppUpdateUseCase @Inject constructor(
    private val mjUtil: MjUtil,
    private val prefs: SharedPreferences,
    private val db: MjDb
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val appVer = mjUtil.appVer
            // With nothing stored, getString returns null, so a fresh install also counts as an
            // update.
            if (appVer != prefs.getString("app_version", null)) {
                prefs.edit {
                    putString("app_version", appVer)
                }
                db.clearMangaSalesEpisodesHash()
            }
        }
    }
}

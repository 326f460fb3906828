/*
 * Checks whether favorited indies works changed since the last stored check time, then merges that
 * answer into an updated flag kept in shared prefs.
 */
package com.obtarel.mj2.home.home

import com.obtarel.mj.data.prefs.IndiesSharedPrefs
import com.obtarel.mj.data.repository.IndiesRepository
import javax.inject.Inject

/**
 * インディーズ作品のお気に入り更新状況を調べるuse case
 */
class FetchIndiesUpdateUseCase @Inject constructor(
    private val indiesRepository: IndiesRepository,
    private val indiesSharedPrefs: IndiesSharedPrefs,
) {
    /**
     * @return 前回のチェック時点より後に更新されたインディーズ作品がある、または更新済みフラグが立っていればtrue, それ以外はfalse
     */
    suspend operator fun invoke(): Boolean {
        val currentTime = System.currentTimeMillis()
        // With no stored check time the current time is used, so the first check covers an empty
        // window; milliseconds are divided by 1000 to get seconds.
        val afterTimeSec = (indiesSharedPrefs.fetchIndiesFavUpdateLastCheckTime() ?: currentTime) / 1000L
        val indiesUpdated = runCatching {
            indiesRepository.hasFavoriteUpdate(afterTimeSec)
        }.getOrElse {
            // On failure the check time is not advanced, so the same window is asked again next
            // call.
            return false
        }
        indiesSharedPrefs.putIndiesFavUpdateLastCheckTime(currentTime)
        // A stored true stays true whatever the repository says; a null stored value takes the
        // fresh result.
        val isUpdated = indiesSharedPrefs.fetchIndiesFavUpdated()?.let { it || indiesUpdated } ?: indiesUpdated
        indiesSharedPrefs.putIndiesFavUpdated(isUpdated)
        return isUpdated
    }
}

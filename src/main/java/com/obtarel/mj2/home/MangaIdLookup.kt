/*
 * Finds the episode for contentId in the database and returns its manga ID, or null.
 */
package com.obtarel.mj2.home

internal class MangaIdLookup(private val activity: HomeActivity, private val contentId: Long) {
    suspend operator fun invoke(): Long? {
        return activity.db.getEpisodeById(contentId)?.manga?.id
    }
}

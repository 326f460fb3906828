/*
 * Loads the episode at volume 1 of the endroll's paramMangaId.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode

suspend fun ViewerActivity.endEpisodeByVolume(endroll: Endroll): Episode? {
    return db.getEpisodeByVolume(
            endroll.paramMangaId, 1)
}

/*
 * Loads the episode whose id is the endroll's paramEpisodeContentId.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode

suspend fun ViewerActivity.endEpisodeById(endroll: Endroll): Episode? {
    return db.getEpisodeById(endroll.paramEpisodeContentId)
}

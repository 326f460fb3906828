/*
 * Holds the viewer's episode record, the matching Episode and its end rolls together as one
 * immutable value.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode

data class ViewerData(
    val viewerEpisode: ViewerEpisode,
    val episode: Episode,
    val endrolls: List<Endroll>,
)

/*
 * Groups an episode with its ViewerEpisode, Endroll list, optional rental token and pre-read and
 * favorite flags into one value.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode

data class ViewerData(
    val viewerEpisode: ViewerEpisode,
    val episode: Episode,
    val endrolls: List<Endroll>,
    val rentalToken: String?,
    val isPreRead: Boolean,
    val isFavorite: Boolean
)

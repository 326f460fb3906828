/*
 * Returns the model's fetchEpisodeUseCase result unchanged: ViewerData plus a file list inside a
 * Result, with now and forceReload passed straight through.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj.viewer.ViewerData
import java.io.File
import java.util.Date

internal suspend fun fetchEpisodeResult(
    model: ViewerViewModel,
    episodeId: Long,
    now: Date,
    forceReload: Boolean,
): Result<Pair<ViewerData, List<File>>> =
    model.fetchEpisodeUseCase(episodeId, now, forceReload)

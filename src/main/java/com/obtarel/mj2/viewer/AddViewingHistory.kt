/*
 * Passes the episode id to the model's addViewingHistoryUseCase and suspends until it returns.
 */
package com.obtarel.mj2.viewer

internal suspend fun addViewingHistory(
    model: ViewerViewModel,
    episodeId: Long,
) {
    model.addViewingHistoryUseCase(episodeId)
}

/*
 * Gets a share Intent for a manga and episode from the model's use case, wrapped in a Result.
 */
package com.obtarel.mj2.viewer

import android.content.Intent

internal suspend fun shareIntent(
    model: ViewerViewModel,
    mangaId: Long,
    episodeId: Long,
): Result<Intent> =
    model.shareIntentUseCase(mangaId, episodeId)

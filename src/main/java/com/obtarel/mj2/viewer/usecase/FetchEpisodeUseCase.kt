package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.viewer.FetchEpisodeByEpisodeIdUseCase
import com.obtarel.mj.viewer.ViewerData
import com.obtarel.mj2.episodelist.usecase.UpsertRentalTokenUseCase
import java.io.File
import java.util.Date
import javax.inject.Inject

/**
 * Fetches episode data and its corresponding page files.
 * Handles the logic of retrying on 403 errors by refreshing the rental token.
 */
class FetchEpisodeUseCase @Inject constructor(
    private val fetchEpisodeByEpisodeIdUseCase: FetchEpisodeByEpisodeIdUseCase,
    private val fetchEpisodeFilesUseCase: FetchEpisodeFilesUseCase,
    private val deleteObsoleteFilesUseCase: DeleteObsoleteFilesUseCase,
    private val upsertRentalTokenUseCase: UpsertRentalTokenUseCase
) {
    suspend operator fun invoke(
        episodeId: Long,
        now: Date,
        forceReload: Boolean
    ): Result<Pair<ViewerData, List<File>>> {
        // Fetch episode metadata
        var viewerData = fetchEpisodeByEpisodeIdUseCase(episodeId, now).getOrElse { error ->
            return Result.failure(error)
        }

        // Try to fetch files
        var filesResult = fetchEpisodeFilesUseCase(viewerData.viewerEpisode, viewerData.rentalToken, forceReload)

        // Handle 403 by refreshing token and retrying
        val exception = filesResult.exceptionOrNull()
        // Only a 403 triggers one retry with a refreshed token; any other failure is returned as
        // is.
        if (exception is MjApiError.HttpError && exception.statusCode == 403) {
            // Update token
            upsertRentalTokenUseCase(viewerData.viewerEpisode, true)

            // Re-fetch episode with new token
            val updatedViewerData = fetchEpisodeByEpisodeIdUseCase(episodeId, now)

            // Retry file fetch with new token
            filesResult = updatedViewerData.fold(
                onSuccess = { newData ->
                    viewerData = newData
                    fetchEpisodeFilesUseCase(newData.viewerEpisode, newData.rentalToken, forceReload)
                },
                onFailure = { error ->
                    Result.failure(error)
                }
            )
        }

        // A failed retry, whether from the re-fetch or the file fetch, ends here with that error.
        val files = filesResult.getOrElse { error ->
            return Result.failure(error)
        }

        // Delete obsolete files after successful fetch
        deleteObsoleteFilesUseCase(viewerData.viewerEpisode, viewerData.rentalToken)

        // The returned metadata and the cleanup both use the latest fetched data, including the retry's.
        return Result.success(viewerData to files)
    }
}

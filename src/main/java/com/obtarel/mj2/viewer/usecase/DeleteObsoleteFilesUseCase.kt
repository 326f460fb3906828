/*
 * Deletes an episode's cached files whose names lack the current version's timestamp, and never
 * touches .json or .txt files.
 */
package com.obtarel.mj2.viewer.usecase

import android.content.Context
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj2.util.episodeDirFromEpisodeId
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes obsolete cached files from the episode directory.
 * Keeps only the current version's files based on the update timestamp.
 */
class DeleteObsoleteFilesUseCase @Inject constructor(
    @ApplicationContext private val appContext: Context
) {
    suspend operator fun invoke(viewerEpisode: ViewerEpisode, rentalToken: String?) = withContext(Dispatchers.IO) {
        val dir = appContext.episodeDirFromEpisodeId(viewerEpisode.episodeId)
        // listFiles returns null for a missing or unreadable directory, so nothing is deleted
        // then.
        dir.listFiles { _, filename ->
            if (filename.endsWith(".json") || filename.endsWith(".txt")) {
                false
            } else if (rentalToken == null) {
                // The timestamp is in seconds: an update time of 12345678 ms keeps only names
                // containing _12345.
                !filename.contains("_${viewerEpisode.updatedDate.time / 1000}")
            } else {
                // With a rental token, the image update date decides instead, and it must be
                // non-null.
                !filename.contains("_${viewerEpisode.imageUpdatedDate!!.time / 1000}")
            }
        }?.forEach { file ->
            file.delete()
        }
    }
}

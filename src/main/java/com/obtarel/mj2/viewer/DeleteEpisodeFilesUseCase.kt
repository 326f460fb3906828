/*
 * Removes an episode's downloaded data on the IO dispatcher. It deletes the local-filenames file
 * first and then passes the episode directory to deleteFiles.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj.model.Episode
import com.obtarel.mj.util.FileUtil
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeleteEpisodeFilesUseCase @Inject constructor(private val fileUtil: FileUtil) {
    suspend operator fun invoke(episode: Episode) {
        Timber.d("${episode.displayVolume}: Deleting files...")
        // Switching to IO keeps the blocking file work off the caller's thread.
        withContext(Dispatchers.IO) {
            fileUtil.delete(episode.localFilenamesFile)
            fileUtil.deleteFiles(File(episode.episodeDir.path))
        }
    }
}

/*
 * Removes an episode's downloaded data: first its local filenames file, then the files under its
 * episode directory, both through FileUtil. The caller suspends until both deletions finish.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.model.Episode
import com.obtarel.mj.util.FileUtil
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeleteEpisodeFilesUseCase @Inject constructor(
  private val fileUtil: FileUtil
) {

  suspend operator fun invoke(episode: Episode) {
    Timber.d("${episode.displayVolume}: Deleting files...")

    // Runs the blocking file deletions on the IO dispatcher instead of the calling thread.
    withContext(Dispatchers.IO) {
      fileUtil.delete(episode.localFilenamesFile)
      fileUtil.deleteFiles(File(episode.episodeDir.path))
    }
  }
}

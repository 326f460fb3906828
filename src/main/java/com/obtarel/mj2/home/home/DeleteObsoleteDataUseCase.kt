/*
 * Removes stale files from the app's data directories, plus sample comic rows in the database, in
 * one suspending call run on the IO dispatcher. The seven private steps run in fixed order inside
 * one runCatching, so an exception in any step skips the later ones and is only logged.
 */
package com.obtarel.mj2.home.home

import android.content.Context
import com.obtarel.mj.App
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.util.FileUtil
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeleteObsoleteDataUseCase @Inject constructor(
    private val db: MjDb,
    private val fileUtil: FileUtil,
    private val context: Context
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            runCatching {
                deleteTemporaryFiles()
                deleteTemporaryEpisodes()
                deleteOrphanEpisodes()
                deleteEmptyComicsDirs()
                deleteOrphanComics()
                deleteOldThumbnails()
                deleteOldIndiesAuthorPicFiles()
                Timber.d("Home cleanup completed")
            }.onFailure { Timber.e(it, "Home cleanup failed") }
        }
    }

    private fun deleteTemporaryFiles() {
        val twitterUserFile = File(context.filesDir, ".twitter_user")
        if (twitterUserFile.exists() && !fileUtil.delete(twitterUserFile)) {
            // deleting Twitter user failed
            Timber.e("failed to delete .twitter_user")
        }
        fileUtil.rm(File(App.comicsDataDir, "sample"))
        db.deleteSampleComics()
    }

    private fun deleteTemporaryEpisodes() {
        // Selects entries whose name is longer than 10 characters, e.g. "12345678901" (11
        // characters) matches while a 10-digit numeric id name does not.
        fileUtil.deleteFilesAsync(App.comicsDataDir) { it.name.length > 10 }
    }

    private fun deleteOrphanEpisodes() {
        // Only the first ten subdirectories returned by listFiles are checked per run; a null
        // listing (missing or unreadable directory) makes this step do nothing.
        App.episodeDataDir.listFiles()?.filter { it.isDirectory }?.take(10)
            ?.forEach {
                val id = try {
                    it.name.toLong()
                } catch (e: NumberFormatException) {
                    -1L
                }
                // A name that is not a number, such as "tmp", maps to -1 and is removed without a
                // database lookup.
                if (id == -1L || db.getEpisodeById(id) == null) {
                    // episode not found. delete the file
                    fileUtil.rm(it)
                }
            }
    }

    private fun deleteEmptyComicsDirs() {
        App.comicsDataDir.listFiles()?.filter { it.isDirectory }
            ?.forEach {
                val list = it.list()
                // A null listing means the directory could not be read, so it is kept rather than
                // treated as empty.
                if (list != null && list.isEmpty()) {
                    fileUtil.rm(it)
                }
            }
    }

    private fun deleteOrphanComics() {
        // Runs after empty directories are removed, so these ten checks fall on the directories
        // that remain.
        App.comicsDataDir.listFiles()?.filter { it.isDirectory }?.take(10)
            ?.forEach {
                val id = try {
                    it.name.toLong()
                } catch (e: NumberFormatException) {
                    -1L
                }
                if (id == -1L || db.getComicsById(id) == null) {
                    // comic not found. delete the file
                    fileUtil.rm(it)
                }
            }
    }

    private fun deleteOldThumbnails() {
        // 84 days
        val timeLimit = System.currentTimeMillis() - 7257600000L
        App.thumbnailImageDir.listFiles { file -> if (file == null) false else file.lastModified() < timeLimit }
            ?.forEach { fileUtil.delete(it) }
    }

    private fun deleteOldIndiesAuthorPicFiles() {
        // older than 7 days
        fileUtil.deleteFilesAsync(App.indiesAuthorPicsDir) {
            // The cutoff is recomputed from the current time for each file tested.
            it.lastModified() < System.currentTimeMillis() - 604800000L
        }
    }
}

/*
 * Frees storage on the IO dispatcher in a fixed order: it removes expired rental tokens from the
 * database and deletes thumbnails older than 84 days. It then hands manga and indies data files
 * older than 7 days to asynchronous deletion and removes the app's directory on external storage.
 */
package com.obtarel.mj2.home.home

import android.content.Context
import android.os.Environment
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.util.FileUtil
import java.io.File
import java.io.FileFilter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanDiskUseCase @Inject constructor(
  private val db: MjDb,
  private val fileUtil: FileUtil,
  private val context: Context,
) {
  private fun cleanupDisk() {
    // This is Int arithmetic, and 604,800,000 ms fits in an Int, so the product doesn't overflow
    // before it is subtracted from the Long.
    val maxElapsedTime = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7
    // Entries named "czd" are kept whatever their age.
    fileUtil.deleteFilesAsync(App.mangaDataDir, FileFilter { f: File->
      f.lastModified() < maxElapsedTime && f.name != "czd"
    })
    fileUtil.deleteFilesAsync(App.indiesDataDir, FileFilter { f: File->
      f.lastModified() < maxElapsedTime
    })
  }

  private fun deleteOldThumbnails() {
    val maxElapsedTime = System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 84
    // listFiles returns null when the directory can't be listed, so the ?. skips deletion in that
    // case.
    App.thumbnailImageDir.listFiles {
      if (it == null) false else it.lastModified() < maxElapsedTime
    }?.forEach {
      fileUtil.delete(it)
    }
  }

  private fun rmExternalStorageDir() {
    fileUtil.rm(File(
      Environment.getExternalStorageDirectory(),
      context.getString(R.string.filesystem_root),
    ))
  }

  suspend operator fun invoke() = withContext(Dispatchers.IO) {
    db.deleteExpiredRentalTokens()
    deleteOldThumbnails()
    cleanupDisk()
    rmExternalStorageDir()
  }
}

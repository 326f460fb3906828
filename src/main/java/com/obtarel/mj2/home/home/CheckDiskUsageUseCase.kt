/*
 * Reports, on the IO dispatcher, whether the comics data directory is larger than 250 MiB, and
 * returns true at most once per 30-day window.
 */
package com.obtarel.mj2.home.home

import android.content.SharedPreferences
import androidx.core.content.edit
import com.obtarel.mj.App
import com.obtarel.mj.util.FileUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckDiskUsageUseCase @Inject constructor(
  private val prefs: SharedPreferences,
  private val fileUtil: FileUtil,
) {
  private fun checkDiskUsage(): Boolean {
    var diskUsageExceeded = false
    val lastCheckedTime = prefs.getLong("last_disk_usage_checked", 0)
    // A stored value of 0 means the first call always measures the directory. The timestamp is
    // saved only when the result is true, so a directory under the limit is measured again on
    // every call.
    if (System.currentTimeMillis() - lastCheckedTime - 1000L * 60 * 60 * 24 * 30 > 0) {
      if (fileUtil.calculateFileSize(App.comicsDataDir) > 1024 * 1024 * 250) {
        diskUsageExceeded = true
        prefs.edit {
          putLong("last_disk_usage_checked", System.currentTimeMillis())
        }
      }
    }
    return diskUsageExceeded
  }

  suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
    checkDiskUsage()
  }
}

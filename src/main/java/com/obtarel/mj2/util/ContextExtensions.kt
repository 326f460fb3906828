package com.obtarel.mj2.util

import android.content.Context
import java.io.File

/**
 * Creates each level of filesDir/.data/ep/<episodeId> if absent, so the returned directory exists
 * unless mkdirs fails.
 */
fun Context.episodeDirFromEpisodeId(episodeId: Long): File {
    var dir = File(filesDir, ".data")
    if (!dir.exists()) dir.mkdirs()
    dir = File(dir, "ep")
    if (!dir.exists()) dir.mkdirs()
    dir = File(dir, episodeId.toString())
    if (!dir.exists()) dir.mkdirs()
    return dir
}

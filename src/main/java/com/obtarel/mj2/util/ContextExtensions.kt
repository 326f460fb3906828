package com.obtarel.mj2.util

import android.app.Activity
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

/**
 * True once the activity is finishing or destroyed, when it must not show anything any more.
 */
val Activity.isActivityDead: Boolean
    get() = isFinishing || isDestroyed

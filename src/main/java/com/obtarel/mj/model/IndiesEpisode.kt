package com.obtarel.mj.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An episode of an indies series, as stored in the indies_episode table. preReading is the
 * table's early_access column.
 */
@Parcelize
class IndiesEpisode(
    var id: Long = 0,
    var mangaId: Long = 0,
    var volume: Int = 0,
    var createdTime: Long = -1,
    var position: String = "",
    var numPages: Int = 0,
    var updatedTime: Long = -1,
    var baseUrl: String = "",
    var totalHeight: Int = 0,
    var contentPreview: String = "",
    var ribbon: Int = 0,
    var commentCount: Int = 0,
    var preReading: Boolean = false,
    var publishedTime: Long = 0,
    @set:JvmName("setIsRead")
    var isRead: Boolean = false,
) : Parcelable

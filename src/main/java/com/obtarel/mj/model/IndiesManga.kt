/*
 * A mutable row holder with non-null defaults: strings start empty, ids and counts at 0,
 * updatedTime at -1 until set.
 */
package com.obtarel.mj.model

/**
 * An indies series as stored in the indies_manga table; times are the server's unix times.
 */
class IndiesManga {
    var id: Long = 0
    var authorId: Long = 0
    var viewUu: Int = 0
    var favorites: Int = 0
    var orientation: String = ""
    var volumes: Int = 0
    var views: Int = 0
    var mangaPicId: Long = 0
    var thumbnailUrl: String = ""
    var updatedTime: Long = -1
    var title: String = ""
    var isFavorited: Boolean = false
}

/*
 * A mutable row holder; id starts at 0 and both times at -1 until set.
 */
package com.obtarel.mj.model

/**
 * The author of an indies series, as stored in the indies_author table.
 */
class IndiesAuthor {
    var id: Long = 0
    var name: String = ""
    var thumbnailUrl: String = ""
    var updatedTime: Long = -1
    var createdTime: Long = -1
}

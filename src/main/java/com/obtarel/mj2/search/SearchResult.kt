/*
 * Holds one search hit and derives a hiragana form of its keyword and an index character, which is
 * null for an empty keyword or an unindexed first character.
 */
package com.obtarel.mj2.search

data class SearchResult(
    val id: Long,
    val title: String,
    val keyword: String,
    val thumbnailUrl: String,
    val isNew: Boolean,
) {
    val index = keyword.firstOrNull()?.toIndex()
    val keywordHiragana = keyword.map { it.toHiragana() }.joinToString("")
}

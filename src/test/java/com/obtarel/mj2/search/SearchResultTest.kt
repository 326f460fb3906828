/*
 * Checks how a SearchResult turns its keyword into an index letter and a hiragana reading.
 * Katakana and voiced kana count under their plain hiragana, a keyword that starts with no kana
 * has no index, and sorting by the reading puts a reading before any longer reading it begins.
 */
package com.obtarel.mj2.search

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchResultTest {
    /**
     * Only the keyword changes between cases; the id, title, third string and flag are the same
     * every time.
     */
    private fun result(keyword: String) = SearchResult(1L, "title", keyword, "", false)

    @Test
    fun katakanaAndVoicedKanaFileUnderThePlainHiraganaIndex() {
        assertEquals('か', result("ガンバ").index)
        assertEquals('は', result("ぱんだ").index)
        assertNull(result("ABC").index)
        assertNull(result("").index)
    }

    @Test
    fun readingsSortAsHiraganaText() {
        // Katakana turns into the same hiragana, and the voiced mark is kept in the reading,
        // unlike in the index.
        assertEquals("がんば", result("ガンバ").keywordHiragana)
        // A reading that is the start of another sorts first.
        val sorted = listOf(result("あいう"), result("あい")).sortedBy { it.keywordHiragana }
        assertTrue(sorted.first().keyword == "あい")
    }
}

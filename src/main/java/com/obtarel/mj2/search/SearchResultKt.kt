@file:JvmName("SearchResultKt")

package com.obtarel.mj2.search

// Maps katakana to the matching hiragana; other characters are returned unchanged.
fun Char.toHiragana(): Char {
    // Katakana sits 0x60 above hiragana, e.g. ァ 0x30A1 becomes ぁ 0x3041.
    return when (this.code) {
        in (0x30A1..0x30F6) -> {
            (this.code - 0x60).toChar()
        }
        else -> this
    }
}

// Returns the plain hiragana index character (small and voiced kana folded), or null if none.
fun Char.toIndex(): Char? {
    val before =
        "ぁあぃいぅうぇえぉお\nかがきぎくぐけげこご\nさざしじすずせぜそぞ\nただちぢっつづてでとど\nなにぬねの\nはばぱひびぴふぶぷへべぺほぼぽ\nまみむめも\nゃやゅゆょよ\nらりるれろ\nゎわゐゑをんゔゕゖ"
    val after =
        "ああいいううええおお\nかかききくくけけここ\nささししすすせせそそ\nたたちちつつつててとと\nなにぬねの\nはははひひひふふふへへへほほほ\nまみむめも\nややゆゆよよ\nらりるれろ\nゎわゐゑをんゔゕゖ"
    val c = this.toHiragana()
    // Both tables line up character for character, newlines included. An unknown character gives
    // index -1, which getOrNull turns into null.
    return after.getOrNull(before.indexOf(c))
}

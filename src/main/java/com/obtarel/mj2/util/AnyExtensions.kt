/*
 * Builds a repeatable random character string from any object's hashCode, and a log tag that puts
 * it after the class's simple name.
 */
package com.obtarel.mj2.util

import kotlin.random.Random

/**
 * Generate a random string from hashCode() of anything.
 */
fun Any.toRandomHiragana(hiraganaLength: Int = 5): String {
    // Seeding with the hash makes objects with equal hash codes always get the same string.
    val r = Random(this.hashCode().toLong())
    val sb = StringBuilder()

    for (i in 0 until hiraganaLength) {
        // Char plus Int moves forward by that many code points, so each character lies in the 81
        // code points starting at HIRAGANA_START.
        sb.append(HIRAGANA_START + r.nextInt(HIRAGANA_LENGTH))
    }

    return sb.toString()
}

val Any.logTag: String get() = "${this::class.java.simpleName}(${this.toRandomHiragana()})"

private const val HIRAGANA_START = '\u3042'
private const val HIRAGANA_LENGTH = 81

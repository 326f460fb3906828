/*
 * XORs every byte read with one fixed key byte; applying the same key twice restores the input.
 */
package com.obtarel.mj2.viewer.ui.common

import java.io.FilterInputStream
import java.io.InputStream

class XorInputStream(input: InputStream?, private val xorByte:Byte): FilterInputStream(input) {
    override fun read(): Int {
        val b = `in`.read()
        if (b == -1) return b
        // Masks to 0..255 so that a decoded byte never equals -1, the end-of-stream value.
        return b xor xorByte.toInt() and 0xFF
    }


    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val ret = `in`.read(b, off, len)
        if (ret> 0) {
            for (i in 0 until ret) {
                b[off+i] = (b[off + i].toInt() xor xorByte.toInt()).toByte()
            }
        }
        return ret
    }

}

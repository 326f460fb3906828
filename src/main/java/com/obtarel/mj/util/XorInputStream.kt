/*
 * Wraps another stream and XORs every byte it yields with one fixed byte, in both read paths.
 * Because XOR undoes itself, wrapping a second time with the same byte gives back the source
 * bytes.
 */
package com.obtarel.mj.util

import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream

// Input stream that XORs every byte read with xorByte
class XorInputStream(inp: InputStream?, private val xorByte: Byte) : FilterInputStream(inp) {
  @Throws(IOException::class)
  override fun read(): Int {
    val r = `in`.read()
    if (r != -1) {
      // Masking with 0xFF keeps the result in 0..255 so it is never mistaken for -1 end of stream.
      return (xorByte.toInt() xor r) and 0xFF
    }
    return -1
  }

  @Throws(IOException::class)
  override fun read(b: ByteArray, off: Int, len: Int): Int {
    val retval = `in`.read(b, off, len)
    // Only the bytes actually read are transformed; -1 or 0 leaves the buffer untouched.
    if (retval > 0) {
      for (i in 0 until retval) {
        // Both sides widen to sign-extended Ints and toByte() keeps the low eight bits, so byte
        // 0x80 (-128) xor 0x0F gives 0x8F.
        b[off + i] = (b[off + i].toInt() xor xorByte.toInt()).toByte()
      }
    }
    return retval
  }

}

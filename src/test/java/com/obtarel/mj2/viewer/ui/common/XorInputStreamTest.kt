/*
 * Checks XorInputStream, which XORs each byte it reads with a one-byte mask. The plain bytes are
 * masked by hand, then read back through the stream, once with readBytes and once with read() one
 * byte at a time. Both must give the plain bytes back, including bytes with the high bit set.
 */
package com.obtarel.mj2.viewer.ui.common

import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class XorInputStreamTest {
    private val plain = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 0x00, 0xFF.toByte(), 0x7F)
    private val mask: Byte = 0xA5.toByte()
    /**
     * XOR with the same mask undoes itself, so reading through the stream with that mask must give
     * plain back.
     */
    private val masked = plain.map { (it.toInt() xor mask.toInt()).toByte() }.toByteArray()

    @Test
    fun decodesMaskedPagesByBlockAndByByte() {
        assertArrayEquals(plain, XorInputStream(ByteArrayInputStream(masked), mask).readBytes())

        val single = XorInputStream(ByteArrayInputStream(masked), mask)
        // read() returns -1 at the end, so the sequence stops there, and every other byte is an
        // Int from 0 to 255.
        val bytes = generateSequence { single.read().takeIf { it != -1 } }.toList()
        // high-bit bytes stay in 0..255, so 0xFF is not taken for the end of the stream
        assertEquals(plain.map { it.toInt() and 0xFF }, bytes)
    }
}

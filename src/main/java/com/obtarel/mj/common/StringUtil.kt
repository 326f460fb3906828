/*
 * String helpers exposed as static methods for Java callers. They cover zero padding, conversion
 * of Japanese full-width and kana characters, MD5 hex digests and a span that scales text size.
 * Each method works only on its arguments and shares no state with the others.
 */
package com.obtarel.mj.common

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Objects
import kotlin.jvm.JvmStatic

object StringUtil {
    @JvmStatic
    fun zfill(num: Int, width: Int): String {
        if (num < 0) return "01"
        val numString = num.toString()
        val lengthNum = numString.length
        val stringBuilderNum = StringBuilder()
        for (i in 0 until width - lengthNum) {
            stringBuilderNum.append("0")
        }
        return stringBuilderNum.toString() + num
    }

    @JvmStatic
    fun zfill(num: String, width: Int): String {
        // toInt throws NumberFormatException on non-numeric text. Zeros are prefixed to the text
        // as given, so zfill("07", 3) gives "007".
        if (num.toInt() < 0) return "01"
        val lengthNum = num.length
        val stringBuilderNum = StringBuilder(num)
        for (i in 0 until width - lengthNum) {
            stringBuilderNum.insert(0, "0")
        }
        return stringBuilderNum.toString()
    }

    @JvmStatic
    fun fullWidthToHalfWidth(str: CharSequence?): String {
        // A null argument makes requireNonNull throw NullPointerException.
        val sb = StringBuilder(Objects.requireNonNull(str))
        val length = sb.length
        for (i in 0 until length) {
            val c = sb[i]
            // These ranges cover full-width digits and full-width upper- and lower-case Latin
            // letters. Subtracting 0xFEE0 maps each one to ASCII, so 'Ａ' (U+FF21) becomes 'A'
            // (U+0041). All other characters stay unchanged.
            if (('０' <= c && c < '：')
                || ('Ａ' <= c && c < '［')
                || ('ａ' <= c && c < '｛')
            ) sb.setCharAt(i, (c - 0xfee0))
        }
        return sb.toString()
    }

    @JvmStatic
    fun hiraganaToKatakana(str: CharSequence): String {
        val len = str.length
        val sb = StringBuilder(len)
        for (i in 0 until len) {
            val c = str[i].code
            // Hiragana from U+3042 through U+3093 shift by 0x60 into katakana, so あ (U+3042)
            // becomes ア (U+30A2). Small ぁ (U+3041) falls outside the range and passes through
            // unchanged.
            if (c in 0x3042 until 0x3094) {
                sb.append((c + 0x60).toChar())
            } else {
                sb.append(c.toChar())
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun md5(string: String): String {
        val md = MessageDigest.getInstance("MD5")
        // A signum of 1 makes the digest a positive number. padStart restores the leading zeros
        // that BigInteger drops, so the result is always 32 hex digits. toByteArray encodes the
        // string as UTF-8.
        return BigInteger(1, md.digest(string.toByteArray()))
            .toString(16)
            .padStart(32, '0')
    }

    @JvmStatic
    fun stringToRelativeSizeSpannable(str: String?, size: Float): Spannable? {
        if (str == null) return null
        val spannable = SpannableString(str)
        // The span covers the whole string, so a size of 0.5 draws all of the text at half size.
        spannable.setSpan(
            RelativeSizeSpan(size),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}

/*
 * Extension properties that read one named value from a cookie string made of name=value pairs
 * separated by semicolons.
 */
package com.obtarel.mj.common

val String.auserId: String?
    get() = getValueFromCookie(this, AUSER_ID_COOKIE_NAME)

val String.mjToken: String?
    get() = getValueFromCookie(this, MJT_COOKIE_NAME)

private const val AUSER_ID_COOKIE_NAME = "auser_id"
private const val MJT_COOKIE_NAME = "mjt"

private fun getValueFromCookie(cookie: String, cookieName: String): String? {
    val cookieArray = cookie.split(";")
    for (element in cookieArray) {
        // A limit of 2 keeps any '=' inside the value, so "mjt=a=b" yields "a=b". Pieces without
        // '=' are skipped.
        val cookieNameValueArray = element.split("=", limit = 2)
        if (cookieNameValueArray.size == 2) {
            // Name and value are trimmed of spaces and control characters. The first matching pair
            // wins, and null means no pair matched.
            if (cookieName == cookieNameValueArray[0].trim { it <= ' ' }) {
                return cookieNameValueArray[1].trim { it <= ' ' }
            }
        }
    }
    return null
}

/*
 * Builds the HTTP headers the GraphQL client sends: a Cookie header carrying URL-encoded device
 * and user details plus an optional token, and an Accept-Datetime header. Each of the three
 * parameter classes selects its own generateCookieHeader overload, but all three overloads produce
 * the same output for the same field values. Device values come from the caller's
 * CommonDeviceInfo, while the OS version, model name and time zone are read from the running
 * device on each call.
 */
package com.obtarel.mj.data.api.graphql

import com.apollographql.apollo.api.http.HttpHeader
import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object MjHeaders {

    /**
     * Has the same shape as the other two parameter classes; only its type decides which overload
     * runs. A null mjt leaves the token cookie out.
     */
    data class MeQueryParams(
        val mjt: String?,
        val device: CommonDeviceInfo,
        val user: CommonUserInfo,
    )

    data class FeaturedQueryParams(
        val mjt: String?,
        val device: CommonDeviceInfo,
        val user: CommonUserInfo,
    )

    data class FeaturedDetailsQueryParams(
        val mjt: String?,
        val device: CommonDeviceInfo,
        val user: CommonUserInfo,
    )

    @Throws(UnsupportedEncodingException::class)
    fun generateCookieHeader(params: MeQueryParams): HttpHeader {
        var cookieHeader = ""

        /**
         * The JSON holds a "user" object and a "device" object. The locale, lang, os and
         * image-size values are fixed, whatever the device's settings.
         */
        val commonParamsValue = buildJsonObject {
            putJsonObject("user") {
                put("locale", "ja")
            }
            putJsonObject("device") {
                put("uid", params.device.uid)
                put("UUID", params.device.uuid)
                put("adid", params.device.adid)
                put("aid", params.device.androidId)
                put("os", "android")
                put("os_ver", android.os.Build.VERSION.RELEASE)
                // Joins manufacturer and model with one space; URL encoding later turns that space
                // into "+".
                put("model_name", "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}")
                put("bundle_id", params.device.bundle)
                put("app_ver", params.device.appVer)
                // Sent as a string rather than a JSON number.
                put("app_build", params.device.appBuild.toString())
                put("lang", "ja")
                // Uses the zone ID of the device's current default time zone.
                put("timezone", TimeZone.getDefault().id)
                put("require_image_size", "l")
            }
        }.toString()
        /**
         * URL encoding turns the JSON's braces, quotes, commas and colons into percent escapes, so
         * the cookie value cannot contain a raw ";" that would split it. Example:
         * {"user":{"locale":"ja"},...} starts as %7B%22user%22%3A%7B%22locale%22%3A%22ja%22%7D...
         */
        cookieHeader += "common_params=${URLEncoder.encode(commonParamsValue, "US-ASCII")};"

        /**
         * The token is appended as given, without encoding. With mjt "abc" the header ends
         * "...;mjt=abc;". With a null mjt the header ends after the common_params cookie's
         * semicolon.
         */
        cookieHeader += params.mjt?.let {
            "mjt=${params.mjt};"
        }.orEmpty()

        return HttpHeader(name = "Cookie", value = cookieHeader)
    }

    /**
     * Produces the same header as the MeQueryParams overload.
     */
    @Throws(UnsupportedEncodingException::class)
    fun generateCookieHeader(params: FeaturedQueryParams): HttpHeader {
        var cookieHeader = ""

        val commonParamsValue = buildJsonObject {
            putJsonObject("user") {
                put("locale", "ja")
            }
            putJsonObject("device") {
                put("uid", params.device.uid)
                put("UUID", params.device.uuid)
                put("adid", params.device.adid)
                put("aid", params.device.androidId)
                put("os", "android")
                put("os_ver", android.os.Build.VERSION.RELEASE)
                put("model_name", "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}")
                put("bundle_id", params.device.bundle)
                put("app_ver", params.device.appVer)
                put("app_build", params.device.appBuild.toString())
                put("lang", "ja")
                put("timezone", TimeZone.getDefault().id)
                put("require_image_size", "l")
            }
        }.toString()
        cookieHeader += "common_params=${URLEncoder.encode(commonParamsValue, "US-ASCII")};"

        cookieHeader += params.mjt?.let {
            "mjt=${params.mjt};"
        }.orEmpty()

        return HttpHeader(name = "Cookie", value = cookieHeader)
    }

    /**
     * Produces the same header as the MeQueryParams overload.
     */
    @Throws(UnsupportedEncodingException::class)
    fun generateCookieHeader(params: FeaturedDetailsQueryParams): HttpHeader {
        var cookieHeader = ""

        val commonParamsValue = buildJsonObject {
            putJsonObject("user") {
                put("locale", "ja")
            }
            putJsonObject("device") {
                put("uid", params.device.uid)
                put("UUID", params.device.uuid)
                put("adid", params.device.adid)
                put("aid", params.device.androidId)
                put("os", "android")
                put("os_ver", android.os.Build.VERSION.RELEASE)
                put("model_name", "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}")
                put("bundle_id", params.device.bundle)
                put("app_ver", params.device.appVer)
                put("app_build", params.device.appBuild.toString())
                put("lang", "ja")
                put("timezone", TimeZone.getDefault().id)
                put("require_image_size", "l")
            }
        }.toString()
        cookieHeader += "common_params=${URLEncoder.encode(commonParamsValue, "US-ASCII")};"

        cookieHeader += params.mjt?.let {
            "mjt=${params.mjt};"
        }.orEmpty()

        return HttpHeader(name = "Cookie", value = cookieHeader)
    }

    /**
     * Formats the given time in the default time zone with a numeric offset such as +0900.
     * Locale.US keeps the day and month names in English, whatever the device language.
     */
    fun generateDateHeader(date: Date): HttpHeader {
        return HttpHeader(
            name = "Accept-Datetime",
            value = Objects.requireNonNull(
                SimpleDateFormat(
                    "EEE, dd MMM yyyy HH:mm:ss Z",
                    Locale.US,
                ).format(date),
            ),
        )
    }

}

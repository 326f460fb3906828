/*
 * Holds the result of an HTTP POST: the status code, the raw body and an error message taken from
 * an "error" object in the body. setJson parses the body, fills error and returns a code for the
 * error kind it saw. isSuccessful combines error with the status code.
 */
package com.obtarel.mj.net

import androidx.compose.runtime.internal.StabilityInferred
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@StabilityInferred(parameters = 0)
public class PostResponse {
    /**
     * Stays -1 until a caller stores a real code, so a fresh instance, including EMPTY_RESPONSE,
     * never counts as successful.
     */
    public var httpStatusCode = -1
    public var json: String? = null
    public var error: String? = null
    public val isSuccessful: Boolean
        get() = (error == null) && (httpStatusCode == 200)

    // Stores the body and any error message; returns 2 for error code -32001, 1 for 403, otherwise 0.
    public fun setJson(json: String): Int {
        this.json = json
        try {
            // For array bodies, messages are gathered in order. A -32001 or 403 returns at once,
            // before error is set, so error stays null in that case. Two entries with codes 500
            // and 501 and messages m1 and m2 give error "[m1, m2]" and return 0.
            if (json.startsWith("[")) {
                val array = JSONArray(json)
                val count = array.length()
                val errorMessages = ArrayList<String>()
                for (i in 0 until count) {
                    if (!json.contains("error")) continue
                    val jo = array.getJSONObject(i).getJSONObject("error")
                    val errorMessage = jo.getString("message")
                    errorMessages.add(errorMessage)
                    val statusCode = jo.getInt("code")
                    if (statusCode == -32001) {
                        return 2
                    }
                    if (statusCode == 403) {
                        return 1
                    }
                }
                if (errorMessages.size != 0) {
                    error = errorMessages.toString()
                    return 0
                }
            } else if (json.contains("error")) {
                // Here the message is stored before the code is checked, so
                // {"error":{"message":"x","code":403}} leaves error as "x" and returns 1.
                val jo = JSONObject(json)
                if (jo.has("error")) {
                    val error = jo.getJSONObject("error")
                    this.error = error.getString("message")
                    val statusCode = error.getInt("code")
                    if (statusCode == -32001) {
                        return 2
                    }
                    if (statusCode == 403) {
                        return 1
                    }
                }
            }
        } catch (_: JSONException) {
        }
        return 0
    }

    override fun toString(): String {
        return "PostResponse [httpStatusCode=" + httpStatusCode + ", json=" + json + ", error=" + error + "]"
    }

    public companion object {
        public var EMPTY_RESPONSE: PostResponse = PostResponse()
    }
}

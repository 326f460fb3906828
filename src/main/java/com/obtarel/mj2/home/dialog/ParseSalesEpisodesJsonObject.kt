/*
 * Returns the "result" object of a JSON string, and throws if the JSON is malformed or the key is
 * missing.
 */
package com.obtarel.mj2.home.dialog

import org.json.JSONObject

internal fun ParseSalesEpisodesJsonObject(json: String): JSONObject? {
    val root = JSONObject(json)
    return root.getJSONObject("result")
}

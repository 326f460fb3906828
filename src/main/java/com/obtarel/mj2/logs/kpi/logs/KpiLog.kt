/*
 * Holds one analytics event and renders it as a flat JSON object of primitive values. The text is
 * built lazily on the first read of jsonString and then reused, which is sound because every field
 * is an immutable val.
 */
package com.obtarel.mj2.logs.kpi.logs

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

data class KpiLog(
    private val actType: String,
    private val actTime: Long,
    private val payload: Map<String, Any>,
) {

    val jsonString: String by lazy {
        val jsonMap = mutableMapOf<String, JsonPrimitive>()
        jsonMap[KEY_ACT_TYPE] = JsonPrimitive(actType)
        jsonMap[KEY_ACT_TIME] = JsonPrimitive(actTime)
        // Payload values that are not strings, booleans or numbers are dropped
        payload.mapNotNull {
            when (it.value) {
                is String -> it.key to JsonPrimitive(it.value as String)
                is Boolean -> it.key to JsonPrimitive(it.value as Boolean)
                is Number -> it.key to JsonPrimitive(it.value as Number)
                else -> null
            }
        }.toMap().also {
            // Payload entries are added after the fixed keys, so a payload key named act_type or
            // act_time would overwrite them.
            jsonMap.putAll(it)
        }

        // For example, index.search at act_time 100 with keyword "x" encodes as
        // {"act_type":"index.search","act_time":100,"keyword":"x"}.
        Json.encodeToString(MapSerializer(String.serializer(), JsonPrimitive.serializer()), jsonMap)
    }

    companion object {
        private const val KEY_ACT_TYPE = "act_type"
        private const val KEY_ACT_TIME = "act_time"
    }
}

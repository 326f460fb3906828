/*
 * Serializer that RawJson names in its annotation, so any RawJson field, such as the log list in
 * ReportClientLogParams, carries arbitrary JSON through kotlinx.serialization without a typed
 * model.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonUnquotedLiteral

/**
 * [RawJson] を「JSON 文字列そのもの」として ser/de する．
 *
 * - デコード（[deserialize]）: JSON デコーダなら，読み込んだ要素を JSON 文字列に戻して保持する．
 *   それ以外のデコーダなら文字列をそのまま採用する．
 * - エンコード（[serialize]）: JSON エンコーダなら，JSON 文字列を引用符で囲わずそのまま埋め込む．
 *   それ以外のエンコーダには普通の文字列として書く．
 */
internal class RawJsonStringSerializer : KSerializer<RawJson> {
    /**
     * Declared as a STRING primitive, so formats other than JSON read and write the value as an
     * ordinary string.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("com.obtarel.mj.RawJsonString", PrimitiveKind.STRING)

    /**
     * Re-printing the parsed element normalizes the text: input { "a" : 1 } is stored as {"a":1},
     * and a JSON string "x" keeps its quotes.
     */
    override fun deserialize(decoder: Decoder): RawJson =
        when (decoder) {
            is JsonDecoder -> RawJson(decoder.decodeJsonElement().toString())
            else -> RawJson(decoder.decodeString())
        }

    override fun serialize(encoder: Encoder, value: RawJson) {
        val s = value.value
        // The unquoted literal writes s verbatim, so s must already be valid JSON for the output
        // to parse.
        when (encoder) {
            is JsonEncoder -> encoder.encodeJsonElement(JsonUnquotedLiteral(s))
            else -> encoder.encodeString(s)
        }
    }
}

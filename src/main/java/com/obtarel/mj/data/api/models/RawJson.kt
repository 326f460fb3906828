package com.obtarel.mj.data.api.models

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * 生の JSON 文字列を保持する値クラス（シリアライザ: [RawJsonStringSerializer]）．
 */
@JvmInline
@Serializable(with = RawJsonStringSerializer::class)
value class RawJson(val value: String)

package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

/**
 * エピソード閲覧履歴登録結果
 */
@Serializable
data class AddViewingHistoryResult(
    val success: Boolean
)

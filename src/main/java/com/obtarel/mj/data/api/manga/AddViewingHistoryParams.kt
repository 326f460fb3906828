package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

/**
 * エピソード閲覧履歴登録パラメータ
 */
@Serializable
data class AddViewingHistoryParams(
    val mjt: String?,
    val episodeId: Long,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()

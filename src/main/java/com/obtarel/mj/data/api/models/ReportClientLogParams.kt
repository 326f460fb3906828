/*
 * Serializable request parameters that pair a list of client log entries with device and user
 * information.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ReportClientLogParams(
    /**
     * ログを生 JSON のまま保持する（各要素は [RawJson]）．
     */
    val logs: List<RawJson>,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()

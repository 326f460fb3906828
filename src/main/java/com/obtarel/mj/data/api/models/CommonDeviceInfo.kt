package com.obtarel.mj.data.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "device" block of every request, under the keys the server reads (the same keys as the
 * legacy PostApi device params and the GraphQL common_params cookie).
 */
@Serializable
data class CommonDeviceInfo(
    val uid: String?,
    @SerialName("UUID") val uuid: String?,
    val adid: String,
    @SerialName("aid") val androidId: String?,
    @SerialName("os") val platform: String,
    @SerialName("os_ver") val version: String,
    @SerialName("model_name") val modelName: String,
    @SerialName("bundle_id") val bundle: String,
    @SerialName("app_ver") val appVer: String,
    @SerialName("app_build") val appBuild: Int,
    @SerialName("lang") val language: String,
    @SerialName("timezone") val timeZone: String,
    /** Page image size the app asks for ("l"). */
    @SerialName("require_image_size") val requireImageSize: String,
)

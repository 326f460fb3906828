/*
 * Serializable request parameters for fetching a manga's share content: the manga id and share
 * type are required, the destination and content id are optional, and device and user info are
 * attached. Unlike the snake_case keys, contentId is written under its property name.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parameters for requesting share content of a manga.
 */
@Serializable
data class GetShareContentParams(
    @SerialName("manga_id")
    val mangaId: Long,

    @SerialName("share_destination")
    val shareDestination: ShareDestination? = null,

    @SerialName("share_type")
    val shareType: ShareType,

    val contentId: Long? = null,

    val device: CommonDeviceInfo,
    val user: CommonUserInfo,
) : Params() {

    /**
     * Each constant is sent as its SerialName string, so renaming a constant leaves the wire value
     * unchanged.
     */
    @Serializable
    enum class ShareType {
        @SerialName("viewer")
        Viewer,

        @SerialName("pre_read")
        PreRead,
    }

    /**
     * Constants are encoded as lowercase strings; for example, Copy becomes "copy".
     */
    @Serializable
    enum class ShareDestination {
        @SerialName("twitter")
        Twitter,

        @SerialName("facebook")
        Facebook,

        @SerialName("copy")
        Copy,

        @SerialName("default")
        Default,
    }
}

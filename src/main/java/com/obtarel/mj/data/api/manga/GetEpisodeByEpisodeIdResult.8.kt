package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

/**
 * No property in these classes has a default, so under default Json settings every key must be
 * present; nullable properties accept an explicit null but not a missing key.
 */
@Serializable
data class GetEpisodeByEpisodeIdResult(
	val expiredDate: Long
) {

    @Serializable
    data class Manga(
        val endroll: List<Endroll>?,
        val freeLinkExpiredDate: Long?
    ){
        @Serializable
        data class Endroll(
            val position: Int,
            val type: String,
            val imageUrl: String,
            val label: String,
            val action: String,
            val param: Param,
            val linkButtonColor: LinkButtonColor,
            val appearDate: Long,
            val expiredDate: Long
        ){

            @Serializable
            data class Param(
                val callbackTargets: List<CallBackTarget>?,
                val link: String,
                val isExternalBrowser: String?,
                val useTapjoySdk: Boolean?,
                val popupTitle: String?
            ){

                @Serializable
                data class CallBackTarget(
                    val type: String,
                    val url: String
                )
            } // END Param

            /**
             * Channels are matched by JSON key name, so declaring green before red does not affect
             * decoding.
             */
            @Serializable
            data class LinkButtonColor(
                val green: Int,
                val blue: Int,
                val red: Int
            )
        } // END Endroll
    } // END Manga
}

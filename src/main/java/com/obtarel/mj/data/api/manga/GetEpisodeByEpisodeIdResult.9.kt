package com.obtarel.mj.data.api.manga

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetEpisodeByEpisodeIdResult(
    @SerialName("manga") val manga: Manga
) {
    @Serializable
    data class Manga(
        @SerialName("endroll") val endroll: Endroll?,
    ) {
        @Serializable
        data class Endroll(
            @SerialName("param") private val param: Param,
        ) {
            /**
             * Every field is nullable but has no default, so under default Json settings each key
             * must still appear, though its value may be null.
             */
            @Serializable
            data class Param(
                @SerialName("manga_id") val mangaId: Long?,
                @SerialName("comic_id") val comicId: Long?,
                @SerialName("category_id") val categoryId: Long?,
                @SerialName("feature_id") val featureId: Long?,
                @SerialName("url") val url: String?,
                @SerialName("open_browser") val openBrowser: Int?,
                @SerialName("content_id") val contentId: Long?,
            )
        }
    }
}

package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings a missing key fails decoding, and
 * nullable ones still need an explicit null.
 */
@Serializable
public class GetEpisodeByEpisodeIdResult internal constructor(
    public val gridImageUrl: String,
    public val updatedDate: Long,
    public val endrolls: List<Endroll>?,
) {
    @Serializable
    public data class Endroll internal constructor(
        public val backgroundUrl: String,
        public val title: String,
        public val content: String,
    )

    /**
     * With no properties, this encodes as an empty JSON object.
     */
    @Serializable
    public class EpisodeHead

    /**
     * Only the start date is required; expiry and end may be null.
     */
    @Serializable
    public data class FreeRentalStatus(
        public val freeRentalExpiredDate: Long?,
        public val freeRentalStartedDate: Long,
        public val freeRentalEndedDate: Long?,
    )

    @Serializable
    public data class Manga(
        public val id: Long,
        public val updatedDate: Long,
        public val title: String,
        public val authors: List<Author>,
        public val searchKeyword: String,
        public val serialType: Int,
        public val endrolls: List<Endroll>?,
        public val gridRibbon: Int?,
        public val description: String?,
        public val coverUrl: String?,
        public val thumbnailUrl: String,
        public val endReadingAd: Boolean,
        public val seriesExpiredDate: Long?,
        public val gridImageUrl: String,
        public val preReadEpisodeId: Long?,
    )
}

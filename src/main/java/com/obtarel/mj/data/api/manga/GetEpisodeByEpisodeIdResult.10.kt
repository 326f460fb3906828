package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
class GetEpisodeByEpisodeIdResult {

    /**
     * Only the started date must be non-null; the other two accept null.
     */
    @Serializable
    data class MovieRentalStatus(
        val movieRentalExpiredDate: Long?,
        val movieRentalStartedDate: Long,
        val movieRentalEndedDate: Long?
    )
}

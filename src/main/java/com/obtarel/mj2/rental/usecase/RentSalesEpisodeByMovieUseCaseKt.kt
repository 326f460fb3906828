/*
 * Converts a rental result into a RentalToken by filling a MovieRentalStatus with the episode id,
 * token and expiry.
 */
@file:JvmName("RentSalesEpisodeByMovieUseCaseKt")

package com.obtarel.mj2.rental.usecase

import com.obtarel.mj.data.repository.models.RentalResult
import com.obtarel.mj.model.MovieRentalStatus
import com.obtarel.mj.model.RentalToken

internal fun RentalResult.toMovieRentalToken(episodeId: Long): RentalToken {
    val status = MovieRentalStatus().apply {
        this.episodeId = episodeId
        // The labeled receiver reads the result's token, not the status's own field.
        this.token = this@toMovieRentalToken.token
        this.rentalExpiredDate = this@toMovieRentalToken.expiredDate
    }
    return status.toRentalToken()
}

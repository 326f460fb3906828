/*
 * Maps a coin rental result to a RentalToken for one episode.
 */
@file:JvmName("RentSalesEpisodeByCoinUseCaseKt")

package com.obtarel.mj2.rental.usecase

import com.obtarel.mj.data.repository.models.RentalResult
import com.obtarel.mj.model.CoinRentalStatus
import com.obtarel.mj.model.RentalToken

internal fun RentalResult.toCoinRentalToken(episodeId: Long): RentalToken =
    CoinRentalStatus().apply {
        this.episodeId = episodeId
        this.token = this@toCoinRentalToken.token
        this.rentalExpiredDate = this@toCoinRentalToken.expiredDate
    }.toRentalToken()

/*
 * Mirrors one episode's coin rental status into the local database on the IO dispatcher. A null
 * status deletes both the stored status and the episode's "coin" rental token, then returns null.
 * Otherwise the status is copied into a database model, a token derived from that model is saved,
 * and the model's insert result is returned.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.data.repository.models.CoinRentalStatus
import com.obtarel.mj.db.MjDb
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpsertCoinRentalStatusUseCase @Inject constructor(private val mjDb: MjDb) {
    suspend operator fun invoke(
        episodeId: Long, coinRentalStatus: CoinRentalStatus?
    ): Long? = withContext(Dispatchers.IO) {
        if (coinRentalStatus == null) {
            mjDb.deleteCoinRentalStatus(episodeId)
            mjDb.deleteRentalToken(episodeId, "coin")
            return@withContext null
        }

        val model = com.obtarel.mj.model.CoinRentalStatus()
        model.episodeId = episodeId
        model.coinPrice = coinRentalStatus.coinPrice
        coinRentalStatus.coinRentalExpiredDate?.let {
            model.rentalExpiredDate = it.toLong()
        }
        model.rentalStartedDate = coinRentalStatus.coinRentalStartedDate
        coinRentalStatus.coinRentalEndedDate?.let {
            model.rentalEndedDate = it.toLong()
        }
        coinRentalStatus.purchasedDate?.let {
            model.purchasedDate = it.toLong()
        }
        val rentalToken = model.toRentalToken()
        // The token is written only when it is non-null; otherwise any token stored earlier is
        // left as it was.
        rentalToken.token?.let {
            mjDb.upsertRentalToken(rentalToken)
        }

        mjDb.insertCoinRentalStatus(model)
    }
}

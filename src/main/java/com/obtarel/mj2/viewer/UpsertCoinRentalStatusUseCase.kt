/*
 * Mirrors one episode's coin rental status into the local database on the IO dispatcher. A null
 * status removes both the stored coin rental status and the episode's "coin" rental token.
 * Otherwise the status is copied into a database model, a token derived from that model is saved
 * when it has one, and the model is inserted.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj.data.repository.models.CoinRentalStatus
import com.obtarel.mj.db.MjDb
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpsertCoinRentalStatusUseCase @Inject constructor(
    private val mjDb: MjDb
){
    suspend operator fun invoke(episodeId: Long, coinRentalStatus: CoinRentalStatus?): Long? {
        return withContext(Dispatchers.IO) {
            // Null means the episode has no coin rental, so both records are deleted and the call
            // returns null instead of an insert result.
            if (coinRentalStatus == null) {
                mjDb.deleteCoinRentalStatus(episodeId)
                mjDb.deleteRentalToken(episodeId, "coin")
                null
            } else {
                val coinRentalStatusModel = com.obtarel.mj.model.CoinRentalStatus()
                coinRentalStatusModel.episodeId = episodeId
                coinRentalStatusModel.setCoinPrice(coinRentalStatus.coinPrice)
                // Expiry, end and purchase dates are converted to Long and set only when present,
                // so absent ones leave those fields untouched; the start date is copied as is,
                // null included.
                coinRentalStatus.coinRentalExpiredDate?.let {
                    coinRentalStatusModel.rentalExpiredDate = it.toLong()
                }
                coinRentalStatusModel.rentalStartedDate = coinRentalStatus.coinRentalStartedDate
                coinRentalStatus.coinRentalEndedDate?.let {
                    coinRentalStatusModel.rentalEndedDate = it.toLong()
                }
                coinRentalStatus.purchasedDate?.let {
                    coinRentalStatusModel.purchasedDate = it.toLong()
                }

                // The token is built from the filled model, so it must come after every field is
                // set; a model without a token skips the token write but is still inserted.
                val rentalToken = coinRentalStatusModel.toRentalToken()
                if (rentalToken.token != null) {
                    mjDb.upsertRentalToken(rentalToken)
                }
                return@withContext mjDb.insertCoinRentalStatus(coinRentalStatusModel)
            }
        }
    }
}

/*
 * Mirrors one episode's free rental status into the local database on the IO dispatcher. A null
 * status deletes the stored free rental status and the episode's "free" rental token. Otherwise
 * the dates are copied into a database model, any token it yields is saved, and the model is
 * inserted.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj.data.repository.models.FreeRentalStatus
import com.obtarel.mj.db.MjDb
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpsertFreeRentalStatusUseCase @Inject constructor(
    private val mjDb: MjDb
){
    suspend operator fun invoke(episodeId: Long, freeRentalStatus: FreeRentalStatus?): Long? {
        return withContext(Dispatchers.IO) {
            // Null clears both records and returns null instead of an insert result.
            if (freeRentalStatus == null) {
                mjDb.deleteFreeRentalStatus(episodeId)
                mjDb.deleteRentalToken(episodeId, "free")
                null
            } else {
                val freeRentalStatusModel = com.obtarel.mj.model.FreeRentalStatus()
                freeRentalStatusModel.episodeId = episodeId
                // Expiry and end dates are set only when present, while the start date is copied
                // even when null.
                freeRentalStatus.freeRentalExpiredDate?.let {
                    freeRentalStatusModel.rentalExpiredDate = it.toLong()
                }
                freeRentalStatusModel.rentalStartedDate = freeRentalStatus.freeRentalStartedDate
                freeRentalStatus.freeRentalEndedDate?.let {
                    freeRentalStatusModel.rentalEndedDate = it.toLong()
                }
                // The token is derived only after the model's fields are filled; the model is
                // inserted even when it has no token.
                val rentalToken = freeRentalStatusModel.toRentalToken()
                if (rentalToken.token != null) {
                    mjDb.upsertRentalToken(rentalToken)
                }
                return@withContext mjDb.insertFreeRentalStatus(freeRentalStatusModel)
            }
        }
    }
}

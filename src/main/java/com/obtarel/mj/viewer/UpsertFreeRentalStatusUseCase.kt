/*
 * Mirrors one episode's free rental status into the local database on the IO dispatcher. A null
 * status deletes the stored status and the episode's "free" rental token, then returns null.
 * Otherwise the dates are copied into a database model, a token derived from it is saved when
 * present, and the model's insert result is returned.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.data.repository.models.FreeRentalStatus
import com.obtarel.mj.db.MjDb
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpsertFreeRentalStatusUseCase @Inject constructor(private val mjDb: MjDb) {
    suspend operator fun invoke(
        episodeId: Long, freeRentalStatus: FreeRentalStatus?
    ): Long? = withContext(Dispatchers.IO) {
        if (freeRentalStatus == null) {
            mjDb.deleteFreeRentalStatus(episodeId)
            mjDb.deleteRentalToken(episodeId, "free")
            return@withContext null
        }

        val model = com.obtarel.mj.model.FreeRentalStatus()
        model.episodeId = episodeId
        // When an expiry or end date is absent, the model keeps its own default for that field.
        freeRentalStatus.freeRentalExpiredDate?.let {
            model.rentalExpiredDate = it.toLong()
        }
        model.rentalStartedDate = freeRentalStatus.freeRentalStartedDate
        freeRentalStatus.freeRentalEndedDate?.let {
            model.rentalEndedDate = it.toLong()
        }

        val rentalToken = model.toRentalToken()
        rentalToken.token?.let {
            mjDb.upsertRentalToken(rentalToken)
        }

        mjDb.insertFreeRentalStatus(model)
    }
}

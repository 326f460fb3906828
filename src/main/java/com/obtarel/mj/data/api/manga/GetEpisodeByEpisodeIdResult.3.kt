package com.obtarel.mj.data.api.manga

import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so kotlinx.serialization rejects a payload missing any non-null
 * field; only the nullable ones still need a key, even if its value is null.
 */
@Serializable
data class GetEpisodeByEpisodeIdResult(
        val userPurchased: Boolean,
        val isFreeToRead: Boolean,
        val nextFreeDate: Long,
        val appearDate: Long,
        val expiredDate: Long,
        val pageImages: List<PageImage>,
        val alternatives: Alternatives,
        val objects: List<Object?>,
        val nextEpisodeId: Long?,
        val previousEpisodeId: Long?,
        val additional: Additional,
        val prePurchaseCoinStatus: PrePurchaseCoinStatus,
        val openCharacter: OpenCharacter,
        val showMonetizable: Boolean,
        val nextMonetizable: Boolean,
        val offeringSuccessLabel: String,
        val endroll: Endroll,
        val retinaDisplayThreshold: Int,
        val floatingButton: FloatingButton,
        val errorImage: String,
        val showMissionExecutionDialog: Boolean,
        val etag: String,
        val coinRentalStatus: CoinRentalStatus
) {

    @Serializable
    data class CoinRentalStatus(
            val coinPrice: Int,
            val purchasedDate: Long?,
            val coinRentalExpiredDate: Long?,
            val coinRentalStartedDate: Long,
            val coinRentalEndedDate: Long?
    )

    @Serializable
    data class Endroll(
            val position: Int,
            val type: String,
            val imageUrl: String,
            val label: String,
            val action: String,
            val param: Param,
            val linkButtonColor: String,
            val appearDate: Long,
            val expiredDate: Long
    ) {
        // Dates are in epoch seconds; -1 means no limit on that side.
        fun canDisplay(now: Date): Boolean {
            // Date.time is milliseconds; integer division truncates to whole seconds, e.g.
            // 1_700_000_000_999 ms becomes 1_700_000_000. Both bounds are inclusive.
            val canDisplayFromStart = appearDate == -1L || appearDate <= now.time / 1000L
            val canDisplayUntilEnd = expiredDate == -1L || now.time / 1000L <= expiredDate
            // If appearDate is later than expiredDate and neither is -1, this is never true.
            return canDisplayFromStart && canDisplayUntilEnd
        }
    }

}

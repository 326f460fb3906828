/*
 * Parcelable rental window stored as second-based timestamps, turned into Dates to decide whether
 * renting is allowed at a given moment.
 */
package com.obtarel.mj.data.repository.models

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinRentalStatus(
    val coinPrice: Int,
    val purchasedDate: Long?,
    val coinRentalExpiredDate: Long?,
    val coinRentalStartedDate: Long,
    val coinRentalEndedDate: Long?
): Parcelable {
    /**
     * Seconds times 1000 gives Date's milliseconds, e.g. 5 becomes 5000.
     */
    val coinRentalStartedDateDate: Date
        get() = Date(coinRentalStartedDate * 1000L)

    val coinRentalEndedDateDate: Date?
        get() = coinRentalEndedDate?.let { Date(coinRentalEndedDate * 1000L) }

    fun canRent(now: Date): Boolean {
        // before is strict, so a start equal to now does not yet allow renting.
        val isRentalStarted = coinRentalStartedDateDate.before(now)
        // A null end date counts as not ended, and an end equal to now counts as ended.
        val isRentalEnded = coinRentalEndedDateDate?.let { !it.after(now) } ?: false
        return isRentalStarted && !isRentalEnded
    }
}

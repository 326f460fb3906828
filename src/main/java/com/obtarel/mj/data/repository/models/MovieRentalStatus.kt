/*
 * Parcelable movie rental window stored as unix seconds, with Date views and a start check.
 */
package com.obtarel.mj.data.repository.models

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class MovieRentalStatus(
    /** レンタル許可期限 unix time */
    val movieRentalExpiredDate: Long?,
    /** レンタル有効期限開始 unix time */
    val movieRentalStartedDate: Long,
    /** レンタル有効期限終了 unix time */
    val movieRentalEndedDate: Long?,
) : Parcelable {
    /**
     * Rentable only once the start is strictly before now; an equal time returns false.
     */
    fun canRent(now: Date) = movieRentalStartedDateDate.before(now)

    /**
     * Seconds times 1000 gives the milliseconds Date expects, e.g. 2 becomes 2000.
     */
    val movieRentalStartedDateDate: Date
        get() = Date(movieRentalStartedDate * 1000)
    /**
     * A null end stays null.
     */
    val movieRentalEndedDateDate: Date?
        get() = movieRentalEndedDate?.let { Date(it * 1000) }
}

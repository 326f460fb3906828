/*
 * Parcelable free-rental window whose epoch-second timestamps become Date values by multiplying by
 * 1000, for example 1700000000 becomes 1700000000000 ms.
 */
package com.obtarel.mj.data.repository.models

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeRentalStatus(
  val freeRentalExpiredDate: Long?,
  val freeRentalStartedDate: Long,
  val freeRentalEndedDate: Long?
) : Parcelable {
  // Timestamps are epoch seconds.
  val freeRentalEndedDateDate: Date?
      get() = freeRentalEndedDate?.let { Date(it * 1000) }
  val freeRentalStartedDateDate: Date
      get() = Date(freeRentalStartedDate * 1000)

  /**
   * True only when the start is strictly before now, so an equal instant returns false.
   */
  fun canRent(now: Date): Boolean = freeRentalStartedDateDate.before(now)
}

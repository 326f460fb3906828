/*
 * Turns the time left between now and a rental expiry into one number plus a unit for display,
 * choosing minutes, hours or days by size.
 */
package com.obtarel.mj2.episodelist.summary.ui

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

class TimeLeftConverter {
  companion object {
    private const val ONE_MINUTE_MS = 60_000L
    private const val ONE_HOUR_MS = 60 * ONE_MINUTE_MS
    private const val ONE_DAY_MS = 24 * ONE_HOUR_MS
  }

  // Under a minute shows as 0 minutes; days are rounded up
  fun convertToDisplayDuration(
    rentalExpireDate: Date,
    now: Date
  ): Pair<Long, TimeUnit> {
    val millisLeft = rentalExpireDate.time - now.time
    return when {
      // A negative difference from an expiry that has already passed also lands here.
      millisLeft < ONE_MINUTE_MS -> 0L to TimeUnit.MINUTES
      millisLeft <= ONE_HOUR_MS -> millisLeft / ONE_MINUTE_MS to TimeUnit.MINUTES
      // Exactly 24h still gives 24 HOURS, but 25h goes to the next branch and gives ceil(1.04) = 2
      // DAYS.
      millisLeft <= ONE_DAY_MS -> millisLeft / ONE_HOUR_MS to TimeUnit.HOURS
      else -> ceil(millisLeft / ONE_DAY_MS.toDouble()).toLong() to TimeUnit.DAYS
    }
  }
}

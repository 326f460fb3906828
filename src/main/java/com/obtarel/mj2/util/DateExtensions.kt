/*
 * Truncates a date to midnight of its day in the device's default time zone; a null date means the
 * current moment.
 */
package com.obtarel.mj2.util

import java.util.Calendar
import java.util.Date

/**
 * The calendar of this date's day, at midnight, so two dates of the same day compare equal; a null
 * date is today.
 */
fun Date?.toDateCalendar(): Calendar = Calendar.getInstance().apply {
    this@toDateCalendar?.let { time = it }
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

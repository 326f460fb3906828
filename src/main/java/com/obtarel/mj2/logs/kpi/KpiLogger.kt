package com.obtarel.mj2.logs.kpi

import android.content.Context
import com.obtarel.mj2.logs.kpi.logs.KpiLogWrapper
import java.util.Calendar

/**
 * Must be initialised with a Context before send delivers anything.
 */
interface KpiLogger {

    fun init(context: Context)

    fun send(wrapper: KpiLogWrapper)

    /** Hands the buffered logs to the server now instead of at the next flush interval. */
    fun sendIfCan()

    /** A weekday tab of the Updated screen was selected; dayOfWeek is a Calendar.DAY_OF_WEEK value. */
    fun clickDayOfWeekTab(dayOfWeek: Int)

    /** The Updated list of the named weekday was opened from its tab. */
    fun openUpdateNewsPre(dayOfWeek: String)

    /** The name that the logs give a Calendar.DAY_OF_WEEK value, e.g. "monday". */
    fun toStringDayOfWeek(dayOfWeek: Int): String = when (dayOfWeek) {
        Calendar.SUNDAY -> "sunday"
        Calendar.MONDAY -> "monday"
        Calendar.TUESDAY -> "tuesday"
        Calendar.WEDNESDAY -> "wednesday"
        Calendar.THURSDAY -> "thursday"
        Calendar.FRIDAY -> "friday"
        Calendar.SATURDAY -> "saturday"
        else -> throw IllegalArgumentException("dayOfWeek: $dayOfWeek")
    }
}

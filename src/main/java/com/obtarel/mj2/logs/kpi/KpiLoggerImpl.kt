/*
 * Routes KPI logs through Puree: init registers two outputs for KpiLog, one echoing each log to
 * Timber and one batching logs to the server, and the send methods hand KpiLog objects to Puree.
 */
package com.obtarel.mj2.logs.kpi

import android.content.Context
import com.torvera.puree.Puree
import com.torvera.puree.PureeConfiguration
import com.obtarel.mj2.logs.kpi.logs.KpiLog
import com.obtarel.mj2.logs.kpi.logs.KpiLogWrapper
import javax.inject.Inject

class KpiLoggerImpl @Inject constructor(
    private val timberOutput: TimberOutput,
    private val bufferedOutput: BufferedOutput
) : KpiLogger {

    override fun init(context: Context) {
        Puree.initialize(
            PureeConfiguration.Builder(context)
                .pureeSerializer(PureeKotlinxSerializer())
                .register(KpiLog::class.java, timberOutput)
                .register(KpiLog::class.java, bufferedOutput)
                .build()
        )
    }

    override fun send(wrapper: KpiLogWrapper) {
        Puree.send(wrapper.log)
    }

    override fun sendIfCan() {
        Puree.flush()
    }

    override fun clickDayOfWeekTab(dayOfWeek: Int) {
        // A value outside Calendar.SUNDAY to SATURDAY makes toStringDayOfWeek throw
        // IllegalArgumentException.
        Puree.send(KpiLog("updated.click_day_of_week_tab", now(), mapOf("day_of_week" to toStringDayOfWeek(dayOfWeek))))
    }

    override fun openUpdateNewsPre(dayOfWeek: String) {
        Puree.send(KpiLog("updated.open_update_news_pre", now(), mapOf("day_of_week" to dayOfWeek)))
    }

    /**
     * Whole seconds since the epoch, e.g. 1500 ms becomes 1.
     */
    private fun now() = System.currentTimeMillis() / 1000
}

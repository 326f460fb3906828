/*
 * Implements every KpiLogger call as a no-op, so code using it logs and sends nothing.
 */
package com.obtarel.mj2.logs.kpi

import android.content.Context
import com.obtarel.mj2.logs.kpi.logs.KpiLogWrapper

object DummyLogger : KpiLogger {

    override fun init(context: Context) = Unit

    override fun send(wrapper: KpiLogWrapper) = Unit

    override fun sendIfCan() = Unit

    override fun clickDayOfWeekTab(dayOfWeek: Int) = Unit

    override fun openUpdateNewsPre(dayOfWeek: String) = Unit
}

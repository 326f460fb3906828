package com.obtarel.mj2.logs.kpi

import android.content.Context
import com.obtarel.mj2.logs.kpi.logs.KpiLogWrapper

/**
 * Must be initialised with a Context before send delivers anything.
 */
interface KpiLogger {

    fun init(context: Context)

    fun send(wrapper: KpiLogWrapper)
}

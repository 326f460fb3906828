/*
 * Lets callers handle any event type uniformly through its KpiLog.
 */
package com.obtarel.mj2.logs.kpi.logs

interface KpiLogWrapper {
    val log: KpiLog
}

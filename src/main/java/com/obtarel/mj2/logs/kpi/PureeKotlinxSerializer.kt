/*
 * Turns a KpiLog into its jsonString; any other object, or null, becomes an empty string.
 */
package com.obtarel.mj2.logs.kpi

import com.torvera.puree.PureeSerializer
import com.obtarel.mj2.logs.kpi.logs.KpiLog

class PureeKotlinxSerializer : PureeSerializer {

    override fun serialize(log: Any?): String = if (log is KpiLog) log.jsonString else ""
}

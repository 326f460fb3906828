/*
 * Writes each KPI log to the debug log through Timber, one log per emit call, prefixed "KpiLog: ",
 * and leaves the output configuration unchanged.
 */
package com.obtarel.mj2.logs.kpi

import com.torvera.puree.outputs.OutputConfiguration
import com.torvera.puree.outputs.PureeOutput
import javax.inject.Inject
import timber.log.Timber

class TimberOutput @Inject constructor() : PureeOutput() {

    override fun configure(conf: OutputConfiguration): OutputConfiguration {
        return conf
    }

    override fun emit(jsonLog: String) {
        Timber.d("KpiLog: $jsonLog")
    }

    override fun type(): String {
        return "timber_output"
    }
}

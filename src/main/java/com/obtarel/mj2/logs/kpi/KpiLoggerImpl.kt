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
        // Every KpiLog goes to both outputs, the Timber debug print and the buffered server
        // upload, serialised once by PureeKotlinxSerializer.
        Puree.initialize(
            PureeConfiguration.Builder(context)
                .pureeSerializer(PureeKotlinxSerializer())
                .register(KpiLog::class.java, timberOutput)
                .register(KpiLog::class.java, bufferedOutput)
                .build()
        )
    }

    override fun send(wrapper: KpiLogWrapper) {
        // Only the wrapped KpiLog is sent, so the serializer receives a KpiLog.
        Puree.send(wrapper.log)
    }
}

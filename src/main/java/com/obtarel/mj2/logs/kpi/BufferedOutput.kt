/*
 * Collects serialized KPI logs in batches and reports each batch to the server through
 * SystemRepository, then tells the buffered base class whether that report worked.
 */
package com.obtarel.mj2.logs.kpi

import com.torvera.puree.async.AsyncResult
import com.torvera.puree.outputs.OutputConfiguration
import com.torvera.puree.outputs.PureeBufferedOutput
import com.obtarel.mj.data.repository.SystemRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

class BufferedOutput @Inject constructor(
        private val systemRepository: SystemRepository
) : PureeBufferedOutput(), CoroutineScope by MainScope() {

    override fun configure(conf: OutputConfiguration): OutputConfiguration {
        // 60 * 1000 = 60000 ms, so batches are flushed about once a minute.
        return conf.apply { flushIntervalMillis = CLIENT_LOG_FLUSH_INTERVAL_MS }
    }

    override fun emit(jsonLogs: List<String>, result: AsyncResult) {
        Timber.d("emit: $jsonLogs")
        // The report runs on the IO dispatcher, so emit returns at once and the outcome reaches
        // the base class later through result.
        launch(Dispatchers.IO) {

            systemRepository.reportClientLog(jsonLogs).onSuccess {
                Timber.v("Client logs: report success")
                // success() or fail() is the only signal the base class gets about whether this
                // batch was accepted.
                result.success()
            }.onFailure {
                Timber.v("Client logs: report failed")
                result.fail()
            }
        }
    }

    override fun type(): String {
        return CLIENT_LOG_TYPE
    }

    companion object {
        private const val CLIENT_LOG_FLUSH_INTERVAL_MS = 60 * 1000
        private const val CLIENT_LOG_TYPE = "client_log_api"
    }
}

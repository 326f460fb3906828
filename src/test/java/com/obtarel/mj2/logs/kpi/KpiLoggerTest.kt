/*
 * Checks that a KPI event sent through KpiLoggerImpl reaches Backend's client log collection. The
 * logger is built by hand over a DataLayer, initialised, given one Coin.StartPurchase event and
 * flushed with sendIfCan. The test then polls Backend.data().clientLogs every 50 ms for up to 10
 * s, because delivery happens off the test thread.
 */
package com.obtarel.mj2.logs.kpi

import android.app.Application
import com.obtarel.mj.data.repository.DataLayer
import com.obtarel.mj2.logs.kpi.logs.Coin
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KpiLoggerTest {

    @Test
    fun aSentLogReachesTheClientLogHost() {
        val d = DataLayer()
        // as AppModule.providesKpiLogger builds it, and App.onCreate starts it
        val logger: KpiLogger = KpiLoggerImpl(TimberOutput(), BufferedOutput(d.system))
        logger.init(d.context)

        logger.send(Coin.StartPurchase("coin_100"))
        logger.sendIfCan()

        val deadline = System.currentTimeMillis() + 10_000
        while (Backend.data().clientLogs.none { it.contains("coin.start_purchase") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        // The poll stops at any log that mentions the action type; this check also requires the
        // JSON act_type field and the product id.
        assertTrue(Backend.data().clientLogs.any { it.contains("\"act_type\":\"coin.start_purchase\"") && it.contains("coin_100") })
    }
}

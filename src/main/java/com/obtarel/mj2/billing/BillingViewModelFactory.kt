/*
 * Builds a BillingViewModel from the application and four injected services whenever the ViewModel
 * framework asks this factory for one.
 */
package com.obtarel.mj2.billing

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.net.PostApi
import com.obtarel.mj.util.MjUtil
import com.obtarel.mj2.logs.kpi.KpiLogger

class BillingViewModelFactory(
    private val app: Application,
    private val mPostApi: PostApi,
    private val mjUtil: MjUtil,
    private val kpiLogger: KpiLogger,
    private val reproLogger: ReproLogger
) : ViewModelProvider.AndroidViewModelFactory(app) {
    /**
     * Ignores modelClass and always builds a BillingViewModel; because the cast is unchecked,
     * asking for another class fails only where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return BillingViewModel(app, mPostApi, mjUtil, kpiLogger, reproLogger) as T
    }
}

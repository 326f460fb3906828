/*
 * Collects the activity's billing status updates, logs each status class name to Timber and as a
 * KPI debug event, and reacts to successful setup.
 */
package com.obtarel.mj2.home

import com.obtarel.mj2.billing.BillingStatus
import com.obtarel.mj2.logs.kpi.logs.MiscLogs
import com.obtarel.mj2.util.logTag
import timber.log.Timber

internal class BillingStatusCollector(private val activity: HomeActivity) {
    /**
     * Suspends for as long as the status flow is being collected.
     */
    suspend fun run() {
        activity.billingViewModel.billingStatus.collect {
            Timber.tag(activity.logTag).d("onUpdateBillingStatus: ${it.javaClass.simpleName}")
            activity.kpiLogger.send(
                MiscLogs.AndroidDebug(
                    hashMapOf(
                        "class" to activity.logTag,
                        "method" to "onUpdateBillingStatus",
                        "state" to it.javaClass.simpleName,
                    )
                )
            )
            // Only SetupSuccess triggers further work; other statuses are only logged.
            when (it) {
                is BillingStatus.SetupSuccess -> {
                    activity.billingViewModel.checkUnfinishedPurchases(true)
                }

                else -> {}
            }
        }
    }
}

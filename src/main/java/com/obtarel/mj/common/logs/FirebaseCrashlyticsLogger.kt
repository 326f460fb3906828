/*
 * Appends free-text messages to the crash reporting log.
 */
package com.obtarel.mj.common.logs

interface FirebaseCrashlyticsLogger {
    fun addLog(message: String)
}

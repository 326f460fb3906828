/*
 * Forwards each message to the injected Crashlytics instance, which attaches it to crash reports.
 */
package com.obtarel.mj.common.logs

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashlyticsLoggerImpl(private val crashlytics: FirebaseCrashlytics) :
    FirebaseCrashlyticsLogger {
    override fun addLog(message: String) {
        crashlytics.log(message)
    }
}

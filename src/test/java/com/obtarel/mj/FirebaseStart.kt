/*
 * Starts Firebase in a Robolectric test the way it starts on a device, with Crashlytics collection
 * off and an uncaught-exception handler in place. Call it before the code under test first touches
 * Firebase.
 */
package com.obtarel.mj

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * What FirebaseInitProvider does before the app starts on a device (Robolectric installs no content providers),
 * once per JVM. Crashlytics collects nothing, as after FirebaseCrashlytics.setCrashlyticsCollectionEnabled(false), so
 * Firebase Sessions binds no service (Robolectric would connect it with a null binder, and the NPE would reach later
 * tests); and as on a device there is a runtime handler for Crashlytics to hand uncaught exceptions on to: without
 * one it ends the JVM.
 */
fun startFirebase(context: Context) {
    // Once a FirebaseApp exists in this JVM, later calls return here and change nothing.
    if (FirebaseApp.getApps(context).isNotEmpty()) return
    // A handler that is already installed is kept as it is.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
    }
    context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
        .putBoolean("firebase_crashlytics_collection_enabled", false).commit()
    FirebaseApp.initializeApp(context)
}

// Stand-in for Firebase Performance Monitoring (firebase-perf is not served here): its
// URLConnection wrapper, which hands the connection back unchanged (no traces are recorded).
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        // Not wrapped for tracing, unlike firebase-perf.
        return connection;
    }
}

// Stand-in for the AMoAd ad SDK (its obfuscated names are kept as the callers use them; no package
// serves it): the SDK object that reports ad errors to one listener. b() starts it; a(h) sets or,
// with null, clears the error listener.
package com.amoad;

public final class g {

    private static final g INSTANCE = new g();

    private h listener;
    private boolean started;

    private g() {
    }

    public static g a() {
        return INSTANCE;
    }

    public synchronized void b() {
        started = true;
    }

    public synchronized void a(h errorListener) {
        listener = errorListener;
    }

    synchronized boolean isStarted() {
        return started;
    }

    synchronized void reportError(String sid, String message) {
        if (listener != null) {
            listener.a(sid, message);
        }
    }
}

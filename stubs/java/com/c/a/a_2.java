// Stand-in for the Five in-feed video ad SDK (its obfuscated names are kept as the callers use
// them; not served here): the SDK settings, which hold the device description the app reports.
package com.c.a;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private final Map<String, Object> device = new HashMap<>();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public synchronized void a(Map<String, ?> deviceInfo) {
        device.clear();
        device.putAll(deviceInfo);
    }

    synchronized boolean hasDevice() {
        return !device.isEmpty();
    }
}

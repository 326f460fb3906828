/*
 * Reports support as API 21 or later and packs OS, version, model, maker and that flag into a new
 * map on each toMap call for the ad SDK.
 */
package com.obtarel.mj.util;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/** The device as the in-feed video ad SDK is told of it, and whether it plays those ads. */
public class DeviceChecker {

    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("os", "android");
        map.put("os_ver", Build.VERSION.RELEASE);
        map.put("model", Build.MODEL);
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("supported", isSupported());
        return map;
    }
}

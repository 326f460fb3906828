// Stand-in for the AMoAd ad SDK (obfuscated names kept; not served): the targeting parameters of a
// native preroll ad request for a zone.
package com.amoad;

import java.util.LinkedHashMap;
import java.util.Map;

public final class af {

    final String zoneId;
    final Map<String, String> values = new LinkedHashMap<>();

    public af(String zoneId) {
        this.zoneId = zoneId;
    }

    public void a(String key, String value) {
        values.put(key, value);
    }
}

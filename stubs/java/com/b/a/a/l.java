// Stand-in for the analytics SDK of the older screens (a Fabric Answers-like custom event API
// under obfuscated names; not served, and its service is gone): a named event with attributes.
package com.b.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

public final class l {

    final String name;
    final Map<String, String> attributes = new LinkedHashMap<>();

    public l(String name) {
        this.name = name;
    }

    public l a(String key, String value) {
        attributes.put(key, value);
        return this;
    }
}

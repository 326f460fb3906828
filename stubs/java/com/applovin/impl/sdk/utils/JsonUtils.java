// Stand-in for the AppLovin MAX SDK (not served here): the JSON readers that the SDK fragments in
// the tree (com/applovin/impl/ExistenceCondition.java) call.
package com.applovin.impl.sdk.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    /** The string under key, or the default when it is missing, null or unreadable. */
    public static String getString(JSONObject json, String key, String defaultValue) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        return value != null ? value.toString() : defaultValue;
    }

    /** The elements of the array under key, or the default when there is no array there. */
    public static List getList(JSONObject json, String key, List defaultValue) {
        JSONArray array = json != null ? json.optJSONArray(key) : null;
        if (array == null) {
            return defaultValue;
        }
        List<Object> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.opt(i));
        }
        return list;
    }
}

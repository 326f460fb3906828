/*
 * Describes a named condition read from a JSON object. Its existence result is computed once in
 * the constructor and is only read back afterwards. The static isInRange check needs no instance
 * and tests a value against an optional lower and upper bound.
 */
package com.applovin.impl;

import android.text.TextUtils;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class ExistenceCondition {

    private final String name;
    private final String description;
    private final boolean existenceMatch;

    public ExistenceCondition(JSONObject jSONObject, SdkInstance sdkInstance) {
        this.name = JsonUtils.getString(jSONObject, "name", "");
        this.description = JsonUtils.getString(jSONObject, "description", "");
        // When the existence_classes list is present it takes precedence and the single
        // existence_class key is ignored. A missing name or description becomes an empty string.
        List list = JsonUtils.getList(jSONObject, "existence_classes", null);
        if (list != null) {
            this.existenceMatch = ValueMatcher.classesExist(list);
        } else {
            this.existenceMatch = ValueMatcher.classExists(JsonUtils.getString(jSONObject, "existence_class", ""));
        }
    }

    // An empty value always passes; otherwise it must not lie below the lower or above the upper bound.
    public static boolean isInRange(String str, String str2, String str3) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        if (str2 != null && ValueMatcher.compare(str2, str) == 1) {
            return false;
        }
        // A null bound is skipped, so with both bounds null every non-empty value passes.
        if (str3 == null || ValueMatcher.compare(str3, str) != -1) {
            return true;
        }
        return false;
    }

    public boolean isExistenceMatch() {
        return this.existenceMatch;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }
}

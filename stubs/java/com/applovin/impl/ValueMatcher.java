// Stand-in for the AppLovin MAX SDK (not served here): the class-presence and version checks that
// com/applovin/impl/ExistenceCondition.java in the tree calls.
package com.applovin.impl;

import android.text.TextUtils;

import java.util.List;

public final class ValueMatcher {

    private ValueMatcher() {
    }

    /** True when every named class can be loaded. */
    public static boolean classesExist(List names) {
        for (Object name : names) {
            if (!classExists(String.valueOf(name))) {
                return false;
            }
        }
        return true;
    }

    public static boolean classExists(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        try {
            Class.forName(name, false, ValueMatcher.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /**
     * Compares dotted version strings part by part, numerically where both parts are numbers:
     * -1 when a is lower, 1 when higher, 0 when equal. Missing parts count as 0.
     */
    public static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            String l = i < left.length ? left[i] : "0";
            String r = i < right.length ? right[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(l.trim()), Long.parseLong(r.trim()));
            } catch (NumberFormatException e) {
                c = l.compareTo(r);
            }
            if (c != 0) {
                return c < 0 ? -1 : 1;
            }
        }
        return 0;
    }
}

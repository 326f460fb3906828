/*
 * Compares two numeric values with > and returns the Boolean result as an Object. The left operand
 * may be a boxed Integer, Short, Byte, Long, Float, Double or a numeric String. The public
 * greaterThan unboxes the left operand to int, long, float or double, parsing strings as float,
 * and hands it to the matching private overload. That overload unboxes the right Number by its
 * runtime type, so Java's numeric promotion decides the width of the comparison. Types not handled
 * on either side go to the helper call in the else branches, and the method yields null if that
 * call returns.
 */
package com.bytedance.adsdk.arithmetic;

import com.obtarel.mj.data.api.MjApiImpl$$ExternalSyntheticOutline0;

import okio.Path$$ExternalSyntheticBUOutline0;

/**
 * 数字大小比较类
 */
public class NumberComparator {

    /**
     * With a long left side, an int right value widens to long, but a float or double right value
     * converts a to float or double. A long above 2^24 may round: 16777217L > 16777216f is false
     * because a becomes 16777216f.
     */
    private static Object greaterThan(long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a > b.intValue();
        } else if (b instanceof Long) {
            return a > b.longValue();
        } else if (b instanceof Float) {
            return a > b.floatValue();
        } else if (b instanceof Double) {
            return a > b.doubleValue();
        } else {
            // report the unsupported operand type
            Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(b, "This type of addition operation is not supported"));
        }
        // Reached only when b matched none of the four type checks above.
        return null;
    }

    /**
     * With a float left side, int and long right values convert to float, and a double right value
     * widens a to double. So 0.1f > 0.1 is true, since 0.1f widens to about 0.10000000149.
     */
    private static Object greaterThan(float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a > b.intValue();
        } else if (b instanceof Long) {
            return a > b.longValue();
        } else if (b instanceof Float) {
            return a > b.floatValue();
        } else if (b instanceof Double) {
            return a > b.doubleValue();
        } else {
            Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(b, "This type of addition operation is not supported"));
        }
        return null;
    }

    /**
     * With a double left side, every right value widens to double; only a long magnitude above
     * 2^53 can lose precision here.
     */
    private static Object greaterThan(double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a > b.intValue();
        } else if (b instanceof Long) {
            return a > b.longValue();
        } else if (b instanceof Float) {
            return a > b.floatValue();
        } else if (b instanceof Double) {
            return a > b.doubleValue();
        } else {
            Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(b, "This type of addition operation is not supported"));
        }
        return null;
    }

    /**
     * With an int left side, the comparison runs in int, long, float or double, whichever is wider
     * between a and b.
     */
    private static Object greaterThan(int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a > b.intValue();
        } else if (b instanceof Long) {
            return a > b.longValue();
        } else if (b instanceof Float) {
            return a > b.floatValue();
        } else if (b instanceof Double) {
            return a > b.doubleValue();
        } else {
            Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(b, "This type of addition operation is not supported"));
        }
        return null;
    }

    /**
     * Routes on the runtime type of a, with Short and Byte sharing the int path through
     * Number.intValue. A NaN on either side makes the result false.
     */
    public static Object greaterThan(Object a, Number b) {
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            int aInt = ((Number) a).intValue();
            return greaterThan(aInt, b);
        } else if (a instanceof Long) {
            long aLong = ((Long) a).longValue();
            return greaterThan(aLong, b);
        } else if (a instanceof Float) {
            float aFloat = ((Float) a).floatValue();
            return greaterThan(aFloat, b);
        } else if (a instanceof Double) {
            double aDouble = ((Double) a).doubleValue();
            return greaterThan(aDouble, b);
        } else if (a instanceof String) {
            float aFloat;
            try {
                // Strings are parsed as float, so "3.5" against Integer 3 gives 3.5f > 3, which is
                // true. Text such as "1e40" parses to Infinity, which is greater than every finite
                // b.
                aFloat = Float.parseFloat((String) a);
                return greaterThan(aFloat, b);
            } catch (NumberFormatException numberFormatException) {
                // Non-numeric text such as "abc" lands here, then reaches the final return null if
                // the call returns normally.
                Path$$ExternalSyntheticBUOutline0.m$2(a.getClass().getName().concat("This type of addition operation is not supported"));
            }
        } else {
            // A null a also lands here, and a.getClass() throws NullPointerException before the
            // call runs.
            Path$$ExternalSyntheticBUOutline0.m$2(a.getClass().getName().concat("This type of addition operation is not supported"));
        }
        return null;
    }
}

/*
 * Tests whether a left value is numerically smaller than a boxed right number, returning a Boolean
 * boxed as Object, or null when an operand type isn't handled. lessThan(Object, Number) accepts
 * any object on the left: numeric boxes are unboxed by class, and a String is first parsed with
 * Float.parseFloat. Each private overload then unboxes the right operand by class and applies <
 * after Java's widening. Short and Byte count as int on both sides.
 */
package com.bytedance.adsdk.arithmetic;

import com.obtarel.mj.data.api.MjApiImpl$$ExternalSyntheticOutline0;

import okio.Path$$ExternalSyntheticBUOutline0;

// Operand types other than Integer, Short, Byte, Long, Float and Double are reported as unsupported;
// a String left operand is parsed as a float first.
public class LessThan {
    /**
     * Long 5 against Double 5.5 widens the long to double and yields true.
     */
    private static Object lessThan(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        }
        if (right instanceof Long) {
            return left < right.longValue();
        }
        if (right instanceof Float) {
            return left < right.floatValue();
        }
        if (right instanceof Double) {
            return left < right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    private static Object lessThan(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        }
        // The long is converted to float, so a left value of 16777216f is not less than 16777217L;
        // both become the same float.
        if (right instanceof Long) {
            return left < right.longValue();
        }
        if (right instanceof Float) {
            return left < right.floatValue();
        }
        // Every comparison involving NaN is false, so a NaN operand yields Boolean false rather
        // than null.
        if (right instanceof Double) {
            return left < right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }
    private static Object lessThan(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        }
        if (right instanceof Long) {
            return left < right.longValue();
        }
        if (right instanceof Float) {
            return left < right.floatValue();
        }
        if (right instanceof Double) {
            return left < right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * Each cast follows the instanceof test for the same type, so a ClassCastException cannot
     * occur on these paths.
     */
    public static Object lessThan(Object left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return lessThan(((Number) left).intValue(), right);
        }
        if (left instanceof Long) {
            return lessThan(((Long) left).longValue(), right);
        }
        if (left instanceof Float) {
            return lessThan(((Float) left).floatValue(), right);
        }
        if (left instanceof Double) {
            return lessThan(((Double) left).doubleValue(), right);
        }
        // A numeric String such as "3.5" becomes 3.5f, so "3.5" against Integer 4 yields true;
        // surrounding whitespace is ignored, and the parsed value is a float, so digits beyond
        // float precision are lost.
        if (left instanceof String) {
            try {
                return lessThan(Float.parseFloat((String) left), right);
            } catch (NumberFormatException e) {
                Path$$ExternalSyntheticBUOutline0.m$2(left.getClass().getName()
                        .concat("This type of addition operation is not supported"));
                return null;
            }
        }
        // The message is built from left.getClass(), so a null left operand throws
        // NullPointerException at this line instead of returning null.
        Path$$ExternalSyntheticBUOutline0.m$2(left.getClass().getName()
                .concat("This type of addition operation is not supported"));
        return null;
    }


    /**
     * Integer 3 against Short 3 compares int with int and yields false.
     */
    private static Object lessThan(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        }
        if (right instanceof Long) {
            return left < right.longValue();
        }
        if (right instanceof Float) {
            return left < right.floatValue();
        }
        if (right instanceof Double) {
            return left < right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }
}

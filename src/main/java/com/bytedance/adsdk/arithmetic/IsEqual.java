/*
 * Compares two boxed numbers for numeric equality, whatever their box types. isEqual(Number,
 * Number) unboxes the left operand by class to int, long, float or double and calls the private
 * overload of that type. That overload unboxes the right operand and applies == after Java's usual
 * widening. Unlike the arithmetic classes, every overload returns a primitive boolean, so an
 * unsupported operand yields false and cannot be told apart from two values that differ.
 */
package com.bytedance.adsdk.arithmetic;

import com.obtarel.mj.data.api.MjApiImpl$$ExternalSyntheticOutline0;

import okio.Path$$ExternalSyntheticBUOutline0;

// Operand types other than Integer, Short, Byte, Long, Float and Double are reported as unsupported.
public class IsEqual {
    /**
     * Integer 3 and Long 3 compare equal, unlike Integer.equals, because the int is widened to
     * long before the == test.
     */
    private static boolean isEqual(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left == right.intValue();
        }
        if (right instanceof Long) {
            return left == right.longValue();
        }
        // The int is converted to float, which can round: 16777217 compares equal to 16777216f.
        if (right instanceof Float) {
            return left == right.floatValue();
        }
        if (right instanceof Double) {
            return left == right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return false;
    }

    private static boolean isEqual(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left == right.intValue();
        }
        if (right instanceof Long) {
            return left == right.longValue();
        }
        if (right instanceof Float) {
            return left == right.floatValue();
        }
        // The float is widened to double, so 0.1f compared with 0.1 yields false; a NaN operand is
        // unequal to everything, NaN included.
        if (right instanceof Double) {
            return left == right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return false;
    }
    private static boolean isEqual(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left == right.intValue();
        }
        if (right instanceof Long) {
            return left == right.longValue();
        }
        if (right instanceof Float) {
            return left == right.floatValue();
        }
        if (right instanceof Double) {
            return left == right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return false;
    }

    /**
     * Short 7 and Byte 7 both become int 7 here, so the box type never affects the answer; a null
     * left operand fails every test and falls through to the end.
     */
    public static boolean isEqual(Number left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return isEqual(left.intValue(), right);
        }
        if (left instanceof Long) {
            return isEqual(left.longValue(), right);
        }
        if (left instanceof Float) {
            return isEqual(left.floatValue(), right);
        }
        if (left instanceof Double) {
            return isEqual(left.doubleValue(), right);
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(left,
                "This type of addition operation is not supported"));
        // A false from this line means the left operand was not handled, not that any values were
        // compared.
        return false;
    }


    private static boolean isEqual(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left == right.intValue();
        }
        if (right instanceof Long) {
            return left == right.longValue();
        }
        if (right instanceof Float) {
            return left == right.floatValue();
        }
        // The long widens to double, so 9007199254740993L compares equal to 9007199254740992.0
        // because the long rounds on conversion.
        if (right instanceof Double) {
            return left == right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return false;
    }
}

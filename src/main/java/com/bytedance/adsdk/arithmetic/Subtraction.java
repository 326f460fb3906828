/*
 * Subtracts one boxed number from another, choosing the primitive arithmetic from their runtime
 * classes. subtract(Number, Number) unboxes the left operand by class to int, long, float or
 * double and passes it to the overload of that type. That overload unboxes the right operand and
 * computes left minus right under Java promotion. The difference is boxed as an Integer, Long,
 * Float or Double, with Short and Byte treated as int.
 */
package com.bytedance.adsdk.arithmetic;

import com.obtarel.mj.data.api.MjApiImpl$$ExternalSyntheticOutline0;

import okio.Path$$ExternalSyntheticBUOutline0;

// Operand types other than Integer, Short, Byte, Long, Float and Double are reported as unsupported.
public class Subtraction {
    /**
     * An integral right operand widens to long, so Long 10 minus Integer 15 gives Long -5.
     */
    private static Object subtract(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left - right.intValue();
        }
        if (right instanceof Long) {
            return left - right.longValue();
        }
        // The long becomes a float before subtracting, so 16777217L minus 0f yields 16777216f.
        if (right instanceof Float) {
            return left - right.floatValue();
        }
        if (right instanceof Double) {
            return left - right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    private static Object subtract(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left - right.intValue();
        }
        if (right instanceof Long) {
            return left - right.longValue();
        }
        if (right instanceof Float) {
            return left - right.floatValue();
        }
        if (right instanceof Double) {
            return left - right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * Double results carry binary rounding: 0.3 minus 0.1 yields 0.19999999999999998.
     */
    private static Object subtract(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left - right.intValue();
        }
        if (right instanceof Long) {
            return left - right.longValue();
        }
        if (right instanceof Float) {
            return left - right.floatValue();
        }
        if (right instanceof Double) {
            return left - right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * Only the left operand's class is tested here; Integer 5 minus Double 0.5 takes the int
     * branch and returns Double 4.5.
     */
    public static Object subtract(Number left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return subtract(left.intValue(), right);
        }
        if (left instanceof Long) {
            return subtract(left.longValue(), right);
        }
        if (left instanceof Float) {
            return subtract(left.floatValue(), right);
        }
        if (left instanceof Double) {
            return subtract(left.doubleValue(), right);
        }
        // A left operand outside the handled box types, a null included, arrives here; if this
        // call returns normally, the difference is null.
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(left,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * int minus int wraps on overflow: Integer.MIN_VALUE minus 1 yields Integer.MAX_VALUE.
     */
    private static Object subtract(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left - right.intValue();
        }
        if (right instanceof Long) {
            return left - right.longValue();
        }
        if (right instanceof Float) {
            return left - right.floatValue();
        }
        if (right instanceof Double) {
            return left - right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }
}

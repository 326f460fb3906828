/*
 * Computes the Java % remainder of two boxed numbers, choosing the primitive operation from their
 * runtime classes. remainder(Number, Number) unboxes the left operand by class to int, long, float
 * or double and forwards it to the overload of that type. That overload unboxes the right operand
 * and applies % under Java promotion. The result is boxed as an Integer, Long, Float or Double,
 * and its sign follows the left operand.
 */
package com.bytedance.adsdk.arithmetic;

import com.obtarel.mj.data.api.MjApiImpl$$ExternalSyntheticOutline0;

import okio.Path$$ExternalSyntheticBUOutline0;

// Operand types other than Integer, Short, Byte, Long, Float and Double are reported as unsupported.
public class Remainder {
    /**
     * Long -7 % Integer 3 yields Long -1, and 7 % -3 yields 1, because the sign comes from the
     * dividend; an integral zero divisor throws ArithmeticException.
     */
    private static Object remainder(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left % right.intValue();
        }
        if (right instanceof Long) {
            return left % right.longValue();
        }
        if (right instanceof Float) {
            return left % right.floatValue();
        }
        if (right instanceof Double) {
            return left % right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * A floating remainder keeps the fraction: 5.5f % 2 yields 1.5f, and a zero divisor gives NaN
     * instead of an exception.
     */
    private static Object remainder(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left % right.intValue();
        }
        if (right instanceof Long) {
            return left % right.longValue();
        }
        if (right instanceof Float) {
            return left % right.floatValue();
        }
        if (right instanceof Double) {
            return left % right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    private static Object remainder(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left % right.intValue();
        }
        if (right instanceof Long) {
            return left % right.longValue();
        }
        if (right instanceof Float) {
            return left % right.floatValue();
        }
        if (right instanceof Double) {
            return left % right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * Short and Byte left operands become int here, so Short 10 % Byte 4 returns Integer 2.
     */
    public static Object remainder(Number left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return remainder(left.intValue(), right);
        }
        if (left instanceof Long) {
            return remainder(left.longValue(), right);
        }
        if (left instanceof Float) {
            return remainder(left.floatValue(), right);
        }
        if (left instanceof Double) {
            return remainder(left.doubleValue(), right);
        }
        // Any other left class, or a null, reaches this line; if this call returns normally, the
        // method yields null in place of a remainder.
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(left,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * Integer.MIN_VALUE % -1 yields 0 without error, even though the matching division overflows.
     */
    private static Object remainder(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left % right.intValue();
        }
        if (right instanceof Long) {
            return left % right.longValue();
        }
        if (right instanceof Float) {
            return left % right.floatValue();
        }
        // The int is widened to double exactly, so 7 % 2.5 yields 2.0.
        if (right instanceof Double) {
            return left % right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }
}

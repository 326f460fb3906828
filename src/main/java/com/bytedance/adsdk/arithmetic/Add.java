/*
 * Adds two numbers whose box types are only known at run time and returns the sum boxed as an
 * Object. The public add(Number, Number) checks the left operand's class, unboxes it to int, long,
 * float or double, and passes it to the private overload of that primitive type. That overload
 * checks the right operand the same way and adds under ordinary Java numeric promotion. Short and
 * Byte are treated as int on both sides, so the result is an Integer, Long, Float or Double; no
 * state is kept between calls.
 */
package com.bytedance.adsdk.arithmetic;

import com.obtarel.mj.data.api.MjApiImpl$$ExternalSyntheticOutline0;

import okio.Path$$ExternalSyntheticBUOutline0;

// Operand types other than Integer, Short, Byte, Long, Float and Double are reported as unsupported.
public class Add {
    /**
     * An integral right operand widens to long, so Long 5 plus Integer 3 yields Long 8; a float or
     * double right operand makes the result a Float or Double.
     */
    private static Object add(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left + right.intValue();
        }
        if (right instanceof Long) {
            return right.longValue() + left;
        }
        // The long is converted to float before adding, so large values lose digits: 16777217L
        // plus 0f yields 16777216f.
        if (right instanceof Float) {
            return right.floatValue() + left;
        }
        if (right instanceof Double) {
            return right.doubleValue() + left;
        }
        // Reached when the right operand matches none of the four checks, such as a BigDecimal or
        // a null; if this call returns normally, the method yields null, which callers must
        // handle.
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    private static Object add(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left + right.intValue();
        }
        if (right instanceof Long) {
            return left + right.longValue();
        }
        if (right instanceof Float) {
            return right.floatValue() + left;
        }
        if (right instanceof Double) {
            return right.doubleValue() + left;
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    private static Object add(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left + right.intValue();
        }
        if (right instanceof Long) {
            return left + right.longValue();
        }
        if (right instanceof Float) {
            return left + right.floatValue();
        }
        if (right instanceof Double) {
            return right.doubleValue() + left;
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * Only the left operand's class picks the overload; Integer 2 plus Float 1.5f takes the int
     * branch and comes back as Float 3.5f.
     */
    public static Object add(Number left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return add(left.intValue(), right);
        }
        if (left instanceof Long) {
            return add(left.longValue(), right);
        }
        if (left instanceof Float) {
            return add(left.floatValue(), right);
        }
        if (left instanceof Double) {
            return add(left.doubleValue(), right);
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(left,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * Both sides int means int arithmetic, which wraps without error: Integer.MAX_VALUE plus 1
     * yields Integer.MIN_VALUE rather than a Long.
     */
    private static Object add(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return right.intValue() + left;
        }
        if (right instanceof Long) {
            return right.longValue() + left;
        }
        if (right instanceof Float) {
            return right.floatValue() + left;
        }
        if (right instanceof Double) {
            return right.doubleValue() + left;
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }
}

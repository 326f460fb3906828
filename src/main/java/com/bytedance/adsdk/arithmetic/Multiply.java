/*
 * Multiplies two boxed numbers, choosing the primitive arithmetic from their runtime classes.
 * multiply(Number, Number) unboxes the left operand by class to int, long, float or double and
 * calls the matching private overload. That overload unboxes the right operand the same way and
 * multiplies under Java's numeric promotion. The product comes back boxed as an Integer, Long,
 * Float or Double; Short and Byte are handled as int, so Byte 10 times Byte 20 gives Integer 200.
 */
package com.bytedance.adsdk.arithmetic;

import com.obtarel.mj.data.api.MjApiImpl$$ExternalSyntheticOutline0;

import okio.Path$$ExternalSyntheticBUOutline0;

// Operand types other than Integer, Short, Byte, Long, Float and Double are reported as unsupported.
public class Multiply {
    /**
     * An integral right operand is widened to long, so Long 3000000000 times Integer 2 gives Long
     * 6000000000 without overflow.
     */
    private static Object multiply(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return right.intValue() * left;
        }
        if (right instanceof Long) {
            return right.longValue() * left;
        }
        if (right instanceof Float) {
            return right.floatValue() * left;
        }
        if (right instanceof Double) {
            return right.doubleValue() * left;
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * Against a long the product is a float, which holds only about seven significant digits, so
     * large long factors are rounded.
     */
    private static Object multiply(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return right.intValue() * left;
        }
        if (right instanceof Long) {
            return right.longValue() * left;
        }
        if (right instanceof Float) {
            return right.floatValue() * left;
        }
        if (right instanceof Double) {
            return right.doubleValue() * left;
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    private static Object multiply(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return right.intValue() * left;
        }
        if (right instanceof Long) {
            return right.longValue() * left;
        }
        if (right instanceof Float) {
            return right.floatValue() * left;
        }
        if (right instanceof Double) {
            return right.doubleValue() * left;
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * Only the left operand's class picks the overload; Float 1.5f times Double 2.0 goes through
     * the float branch and returns Double 3.0.
     */
    public static Object multiply(Number left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return multiply(left.intValue(), right);
        }
        if (left instanceof Long) {
            return multiply(left.longValue(), right);
        }
        if (left instanceof Float) {
            return multiply(left.floatValue(), right);
        }
        if (left instanceof Double) {
            return multiply(left.doubleValue(), right);
        }
        // A null, a BigDecimal or any other unhandled left operand ends here; if this call returns
        // normally, the product is null.
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(left,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * int times int stays int and wraps on overflow: 65536 times 65536 yields 0, not 4294967296.
     */
    private static Object multiply(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return right.intValue() * left;
        }
        if (right instanceof Long) {
            return right.longValue() * left;
        }
        if (right instanceof Float) {
            return right.floatValue() * left;
        }
        if (right instanceof Double) {
            // Widening the int to double is exact, since every int fits in a double.
            return right.doubleValue() * left;
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }
}

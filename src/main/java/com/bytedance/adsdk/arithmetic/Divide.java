/*
 * Divides one boxed number by another, choosing the arithmetic from the operands' runtime classes.
 * divide(Number, Number) unboxes the left operand by class to int, long, float or double and
 * passes it to the matching private overload. That overload checks the right operand and performs
 * a primitive division under Java promotion rules. The quotient is boxed as an Integer, Long,
 * Float or Double, with Short and Byte handled as int.
 */
package com.bytedance.adsdk.arithmetic;

import com.obtarel.mj.data.api.MjApiImpl$$ExternalSyntheticOutline0;

import okio.Path$$ExternalSyntheticBUOutline0;

// Operand types other than Integer, Short, Byte, Long, Float and Double are reported as unsupported.
public class Divide {
    /**
     * A long divided by an integral right operand truncates toward zero, so -7L / 2 yields -3L; a
     * zero integral divisor throws ArithmeticException instead of reaching the fallback.
     */
    private static Object divide(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left / right.intValue();
        }
        if (right instanceof Long) {
            return left / right.longValue();
        }
        if (right instanceof Float) {
            return left / right.floatValue();
        }
        if (right instanceof Double) {
            return left / right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * Float and double division follow IEEE rules, so 1f / 0 yields Infinity and 0f / 0 yields NaN
     * instead of throwing.
     */
    private static Object divide(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left / right.intValue();
        }
        if (right instanceof Long) {
            return left / right.longValue();
        }
        if (right instanceof Float) {
            return left / right.floatValue();
        }
        if (right instanceof Double) {
            return left / right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    private static Object divide(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left / right.intValue();
        }
        if (right instanceof Long) {
            return left / right.longValue();
        }
        if (right instanceof Float) {
            return left / right.floatValue();
        }
        if (right instanceof Double) {
            return left / right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * The left operand's class picks the overload; Integer 7 over Double 2.0 takes the int branch
     * and returns Double 3.5, while Integer 7 over Integer 2 returns Integer 3.
     */
    public static Object divide(Number left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return divide(left.intValue(), right);
        }
        if (left instanceof Long) {
            return divide(left.longValue(), right);
        }
        if (left instanceof Float) {
            return divide(left.floatValue(), right);
        }
        if (left instanceof Double) {
            return divide(left.doubleValue(), right);
        }
        // A left operand outside the handled box types, such as a BigDecimal or a null, lands
        // here; if this call returns normally, the caller gets null instead of a quotient.
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(left,
                "This type of addition operation is not supported"));
        return null;
    }

    /**
     * Integer.MIN_VALUE / -1 yields Integer.MIN_VALUE, because int division overflows without an
     * exception.
     */
    private static Object divide(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left / right.intValue();
        }
        if (right instanceof Long) {
            return left / right.longValue();
        }
        // With a float divisor the int is converted to float first, so 7 / 2f yields 3.5f rather
        // than 3.
        if (right instanceof Float) {
            return left / right.floatValue();
        }
        if (right instanceof Double) {
            return left / right.doubleValue();
        }
        Path$$ExternalSyntheticBUOutline0.m$2(MjApiImpl$$ExternalSyntheticOutline0.m(right,
                "This type of addition operation is not supported"));
        return null;
    }
}

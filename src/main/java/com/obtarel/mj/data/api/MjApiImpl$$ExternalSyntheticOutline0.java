/*
 * Puts the operand's runtime class name in front of the message, so an Integer operand and ": bad
 * operand" give java.lang.Integer: bad operand. A null operand throws NullPointerException.
 */
package com.obtarel.mj.data.api;

/**
 * String helper outlined by the shrinker from the expression engine's arithmetic: the operand's
 * class name followed by the message.
 */
public final class MjApiImpl$$ExternalSyntheticOutline0 {
    private MjApiImpl$$ExternalSyntheticOutline0() {
    }

    public static String m(Object operand, String message) {
        return operand.getClass().getName() + message;
    }
}

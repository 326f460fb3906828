/*
 * Character tests for the expression parser: ASCII digits 0 to 9, and characters that can begin an
 * operator, covering the first character of every Operator symbol.
 */
package com.bytedance.adsdk.expression.engine.util;

/**
 * Character classes of the expression parser.
 */
public final class CharUtils {
    private static final String OPERATOR_STARTS = "+-*/%<>=!&|?:";

    private CharUtils() {
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isOperatorStart(char c) {
        return c != 0 && OPERATOR_STARTS.indexOf(c) >= 0;
    }
}

/*
 * The enum that TokenBuilder climbs by priority, e.g. in a || b && c the && at 2 binds before ||
 * at 1.
 */
package com.bytedance.adsdk.expression.engine.token;

/**
 * Binary operators with their binding priority (higher binds tighter); "?" and ":" make the
 * ternary, which binds loosest.
 */
public enum Operator implements NodeKind {
    MULTIPLY("*", 6), DIVIDE("/", 6), REMAINDER("%", 6),
    ADD("+", 5), SUBTRACT("-", 5),
    LESS_THAN("<", 4), LESS_EQUAL("<=", 4), GREATER_THAN(">", 4), GREATER_EQUAL(">=", 4),
    EQUAL("==", 3), NOT_EQUAL("!=", 3),
    AND("&&", 2), OR("||", 1),
    /**
     * Priority 0 keeps these out of binary expressions, which start at OR's priority 1.
     */
    QUESTION("?", 0), COLON(":", 0);

    private final String symbol;
    private final int priority;

    Operator(String symbol, int priority) {
        this.symbol = symbol;
        this.priority = priority;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Returns null when no operator has this symbol.
     */
    public static Operator fromSymbol(String symbol) {
        for (Operator operator : values()) {
            // Symbols match exactly, so "=" alone gives null while "==" gives EQUAL.
            if (operator.symbol.equals(symbol)) {
                return operator;
            }
        }
        return null;
    }

    /**
     * True for kinds after which an operand is expected: operators and punctuation.
     */
    public static boolean isOperatorKind(NodeKind kind) {
        // Punctuation counts too, so a stray "(" or "," where an operand is needed is rejected.
        return kind instanceof Operator || kind instanceof Punctuation;
    }
}

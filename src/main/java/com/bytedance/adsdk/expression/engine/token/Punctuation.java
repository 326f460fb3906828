/*
 * Operator.isOperatorKind counts these kinds, so one left where an operand is expected fails
 * TokenBuilder with an Unexpected error.
 */
package com.bytedance.adsdk.expression.engine.token;

/**
 * Punctuation kept on the parse stack until a ")" collapses it.
 */
public enum Punctuation implements NodeKind {
    LEFT_PAREN("("), COMMA(",");

    private final String symbol;

    Punctuation(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}

/*
 * Operand kinds; TokenBuilder accepts any of these where an operand is expected.
 */
package com.bytedance.adsdk.expression.engine.token;

/**
 * Kinds of nodes that have a value.
 */
public enum NodeType implements NodeKind {
    CONSTANT, NUMBER, STRING, VARIABLE, OPERATOR_RESULT
}

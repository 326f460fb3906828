/*
 * The kind FunctionToken reports; not an operator kind, so TokenBuilder accepts a closed call as
 * an operand.
 */
package com.bytedance.adsdk.expression.engine.token;

/**
 * Kind of a method call token, name(args).
 */
public enum TokenKind implements NodeKind {
    METHOD
}

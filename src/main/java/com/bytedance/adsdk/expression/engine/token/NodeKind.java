package com.bytedance.adsdk.expression.engine.token;

/**
 * The kind of a node: a value type, an operator, a punctuation mark or a method.
 */
public interface NodeKind {
}

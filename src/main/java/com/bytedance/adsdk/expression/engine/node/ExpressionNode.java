/*
 * Shared by parse tokens and tree nodes: TokenBuilder reads getType to tell operands from
 * operators, getText feeds error messages, and evaluate computes values.
 */
package com.bytedance.adsdk.expression.engine.node;

import com.bytedance.adsdk.expression.engine.token.NodeKind;

import java.util.Map;

import org.json.JSONObject;

/**
 * A node of a parsed expression: its kind, its source text, and its value against a context whose
 * "default_key" entry holds the variables.
 */
public interface ExpressionNode {
    NodeKind getType();

    String getText();

    Object evaluate(Map<String, JSONObject> context);
}

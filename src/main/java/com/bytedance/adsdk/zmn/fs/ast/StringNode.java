/*
 * String literal node whose evaluate returns the raw value regardless of the context.
 */
package com.bytedance.adsdk.zmn.fs.ast;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.NodeKind;
import com.bytedance.adsdk.expression.engine.token.NodeType;

import java.util.Map;

import org.json.JSONObject;

public class StringNode implements ExpressionNode {

    private final String value;

    public StringNode(String value) {
        this.value = value;
    }

    @Override
    public NodeKind getType() {
        return NodeType.STRING;
    }

    @Override
    public String getText() {
        // The value is wrapped in single quotes without escaping, so it's prints as 'it's'.
        return "'" + value + "'";
    }

    @Override
    public String toString() {
        return getText();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return value;
    }
}

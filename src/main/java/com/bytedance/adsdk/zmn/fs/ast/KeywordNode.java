/*
 * Constant node for the literals true, false and null, matched without regard to case. Evaluate
 * ignores the context and returns the stored Boolean or null.
 */
package com.bytedance.adsdk.zmn.fs.ast;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.NodeKind;
import com.bytedance.adsdk.expression.engine.token.NodeType;

import java.util.Map;

import okio.Path$$ExternalSyntheticBUOutline0;

import org.json.JSONObject;

public class KeywordNode implements ExpressionNode {

    private final Object value;

    public KeywordNode(String keyword) {
        // Because matching ignores case, TRUE and True also yield Boolean.TRUE.
        if (keyword.equalsIgnoreCase("true")) {
            this.value = true;
        } else if (keyword.equalsIgnoreCase("false")) {
            this.value = false;
        } else if (keyword.equalsIgnoreCase("null")) {
            this.value = null;
        } else {
            // unknown keyword
            Path$$ExternalSyntheticBUOutline0.m$2();
            throw null;
        }
    }

    @Override
    public NodeKind getType() {
        return NodeType.CONSTANT;
    }

    @Override
    public String getText() {
        if (value != null) {
            return value.toString();
        } else {
            // The null keyword prints as NULL in whatever case it was written, while true and
            // false print in lower case through Boolean.toString.
            return "NULL";
        }
    }

    @Override
    public String toString() {
        return "KeywordNode [keywordValue=" + value + "]";
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return value;
    }
}

/*
 * Literal number node that picks the narrowest fitting boxed type for its text once, in the
 * constructor, and returns that same Number from every evaluate call.
 */
package com.bytedance.adsdk.zmn.fs.ast;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.NodeKind;
import com.bytedance.adsdk.expression.engine.token.NodeType;

import java.util.Map;

import org.json.JSONObject;

public class NumberNode implements ExpressionNode {

    private Number value;

    public NumberNode(String text) {
        // Any text containing a dot becomes a Float first, so "1.5" stays a Float. "1.0e39"
        // overflows float to Infinity and is re-read as the Double 1.0E39.
        if (text.indexOf('.') >= 0) {
            // decimal literal, widened to double when it overflows float
            value = Float.valueOf(text);
            if (Float.isInfinite(value.floatValue())) {
                value = Double.valueOf(text);
            }
        } else {
            // Text without a dot tries int first and falls back to long, so "2147483648" becomes a
            // Long. Text too large for long, or with an exponent such as "1e5", throws
            // NumberFormatException from Long.valueOf.
            try {
                value = Integer.valueOf(text);
            } catch (NumberFormatException e) {
                value = Long.valueOf(text);
            }
        }
    }

    @Override
    public NodeKind getType() {
        return NodeType.NUMBER;
    }

    @Override
    public String getText() {
        return value.toString();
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

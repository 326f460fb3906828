/*
 * Node wrapping a punctuation token that reports the token itself as its kind; it only supplies
 * the token's symbol as text.
 */
package com.bytedance.adsdk.zmn.fs.ast;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.NodeKind;
import com.bytedance.adsdk.expression.engine.token.Punctuation;

import java.util.Map;

import org.json.JSONObject;

public class TokenNode implements ExpressionNode {

    private Punctuation token;

    public TokenNode(Punctuation token) {
        this.token = token;
    }

    @Override
    public NodeKind getType() {
        return token;
    }

    @Override
    public String getText() {
        return token.getSymbol();
    }

    @Override
    public String toString() {
        return getText();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        // Punctuation carries no value, so any evaluate call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}

/*
 * Node that carries an operator token and reports that operator as its kind; it prints the
 * operator's symbol and cannot be evaluated.
 */
package com.bytedance.adsdk.zmn.fs.ast;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.NodeKind;
import com.bytedance.adsdk.expression.engine.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class OperatorNode implements ExpressionNode {

    private final Operator operator;

    public OperatorNode(Operator token) {
        operator = token;
    }

    @Override
    public NodeKind getType() {
        return operator;
    }

    @Override
    public String getText() {
        return operator.getSymbol();
    }

    @Override
    public String toString() {
        return getText();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        // Any call to evaluate throws, so a tree that still holds this node cannot be evaluated.
        throw new UnsupportedOperationException();
    }
}

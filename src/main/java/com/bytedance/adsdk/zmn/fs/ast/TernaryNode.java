/*
 * Conditional expression node whose condition and two branches are set separately. Evaluate runs
 * the condition first, then only the branch it selects, with the same context.
 */
package com.bytedance.adsdk.zmn.fs.ast;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.expression.engine.node.TernaryExpression;
import com.bytedance.adsdk.expression.engine.token.NodeKind;
import com.bytedance.adsdk.expression.engine.token.NodeType;

import java.util.Map;

import org.json.JSONObject;

public class TernaryNode implements TernaryExpression {

    private ExpressionNode condition;
    private ExpressionNode trueBranch;
    private ExpressionNode falseBranch;

    @Override
    public NodeKind getType() {
        return NodeType.OPERATOR_RESULT;
    }

    @Override
    public void setCondition(ExpressionNode condition) {
        this.condition = condition;
    }

    @Override
    public void setTrueBranch(ExpressionNode trueBranch) {
        this.trueBranch = trueBranch;
    }

    @Override
    public void setFalseBranch(ExpressionNode falseBranch) {
        this.falseBranch = falseBranch;
    }

    @Override
    public String getText() {
        // All three parts must be set before printing, since a null part throws here. The output
        // has no spaces, for example a>1?x:y.
        return condition.getText() + "?" + trueBranch.getText() + ":" + falseBranch.getText();
    }

    @Override
    public String toString() {
        return getText();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        Object conditionResult = this.condition.evaluate(context);
        // A null condition, such as a missing variable, short-circuits to null, so neither branch
        // is evaluated.
        if (conditionResult == null) {
            return null;
        }
        // A non-null condition that is not a Boolean, such as a Number, makes this cast throw
        // ClassCastException.
        if ((Boolean) conditionResult) {
            return trueBranch.evaluate(context);
        } else {
            return falseBranch.evaluate(context);
        }
    }
}

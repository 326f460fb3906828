/*
 * Abstract base for two-operand expression nodes, holding the operator and its two child nodes.
 * The operator is fixed at construction, and the children are attached afterwards through the
 * setters.
 */
package com.bytedance.adsdk.zmn.fs.ast;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.NodeKind;
import com.bytedance.adsdk.expression.engine.token.NodeType;
import com.bytedance.adsdk.expression.engine.token.Operator;

public abstract class BinaryOperatorNode implements ExpressionNode {

    protected Operator operator;
    protected ExpressionNode leftOperand;
    protected ExpressionNode rightOperand;

    public BinaryOperatorNode(Operator operator) {
        this.operator = operator;
    }

    @Override
    public NodeKind getType() {
        // Every subclass reports this same kind whatever its operator; the operator field is what
        // tells them apart.
        return NodeType.OPERATOR_RESULT;
    }

    public void setLeftOperand(ExpressionNode leftOperand) {
        this.leftOperand = leftOperand;
    }

    public void setRightOperand(ExpressionNode rightOperand) {
        this.rightOperand = rightOperand;
    }

    @Override
    public String getText() {
        // Both setters must have run first, or a null operand throws NullPointerException. The
        // text is joined with no spaces, for example a+b.
        return leftOperand.getText() + operator.getSymbol() + rightOperand.getText();
    }

    @Override
    public String toString() {
        return getText();
    }
}

/*
 * Filled in by setters rather than a constructor, so a tree is whole only after all three parts
 * are set.
 */
package com.bytedance.adsdk.expression.engine.node;

/**
 * A "condition ? trueBranch : falseBranch" node.
 */
public interface TernaryExpression extends ExpressionNode {
    void setCondition(ExpressionNode condition);

    void setTrueBranch(ExpressionNode trueBranch);

    void setFalseBranch(ExpressionNode falseBranch);
}

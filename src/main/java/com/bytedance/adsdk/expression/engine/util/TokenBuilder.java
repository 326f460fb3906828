/*
 * Turns ParseChain's token list into one expression tree by recursive descent over a cursor that
 * only moves forward. ternary calls binary for its condition and recurses for each branch; binary
 * climbs priorities by calling itself one level higher for each right operand; operand takes one
 * token. build then checks that every token was used.
 */
package com.bytedance.adsdk.expression.engine.util;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.Operator;
import com.bytedance.adsdk.zmn.error.ExpressionException;
import com.bytedance.adsdk.zmn.fs.ast.CalculateNode;
import com.bytedance.adsdk.zmn.fs.ast.FunctionToken;
import com.bytedance.adsdk.zmn.fs.ast.TernaryNode;

import java.util.List;

/**
 * Collapses a run of operand and operator tokens, in source order, into one node: operators by
 * priority, left to right, then the ternary, right to left.
 */
public final class TokenBuilder {
    private final List<ExpressionNode> tokens;
    private final String equation;
    /**
     * Index of the next unread token, shared by all the recursive calls.
     */
    private int next;

    private TokenBuilder(List<ExpressionNode> tokens, String equation) {
        this.tokens = tokens;
        this.equation = equation;
    }

    public static ExpressionNode build(List<ExpressionNode> tokens, String equation, int position) {
        // Error messages show only the text read so far; Math.min keeps substring in range.
        TokenBuilder builder = new TokenBuilder(tokens, equation.substring(0, Math.min(position, equation.length())));
        ExpressionNode node = builder.ternary();
        if (builder.next < tokens.size()) {
            throw new ExpressionException("Unexpected " + tokens.get(builder.next).getText(), builder.equation);
        }
        return node;
    }

    private ExpressionNode ternary() {
        // Starting at OR's priority, 1, leaves ? and :, priority 0, to this method.
        ExpressionNode condition = binary(Operator.OR.getPriority());
        if (peekOperator() != Operator.QUESTION) {
            return condition;
        }
        next++;
        TernaryNode node = new TernaryNode();
        node.setCondition(condition);
        // Recursing allows a nested ternary in the true branch; it stops at the colon, which
        // binary never consumes.
        node.setTrueBranch(ternary());
        if (peekOperator() != Operator.COLON) {
            throw new ExpressionException("Missing : of ?", equation);
        }
        next++;
        // Recursing groups to the right: a ? b : c ? d : e becomes a ? b : (c ? d : e).
        node.setFalseBranch(ternary());
        return node;
    }

    private ExpressionNode binary(int minPriority) {
        ExpressionNode left = operand();
        Operator operator;
        while ((operator = peekOperator()) != null && operator.getPriority() >= minPriority) {
            next++;
            CalculateNode node = new CalculateNode(operator);
            node.setLeftOperand(left);
            // One priority higher makes equal priorities group left: in 8 - 3 - 2 the inner call
            // reads 3, sees - at 5 below 6 and returns, giving (8 - 3) - 2; in 1 + 2 * 3 the * at
            // 6 is taken, giving 1 + (2 * 3).
            node.setRightOperand(binary(operator.getPriority() + 1));
            left = node;
        }
        return left;
    }

    private ExpressionNode operand() {
        if (next >= tokens.size()) {
            throw new ExpressionException("Missing operand", equation);
        }
        ExpressionNode node = tokens.get(next);
        // Operators, punctuation and a call whose ) never came cannot be operands; e.g. 1 + * 2
        // fails on *.
        if (Operator.isOperatorKind(node.getType()) || node instanceof FunctionToken && !((FunctionToken) node).isClosed()) {
            throw new ExpressionException("Unexpected " + node.getText(), equation);
        }
        next++;
        return node;
    }

    private Operator peekOperator() {
        // Any other token ends the current level and, if nothing takes it, build reports it as
        // Unexpected.
        if (next < tokens.size() && tokens.get(next).getType() instanceof Operator) {
            return (Operator) tokens.get(next).getType();
        }
        return null;
    }
}

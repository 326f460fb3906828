/*
 * Parse step that reads numeric literals, optionally signed, at the current position and pushes
 * each as a number node. A leading minus is taken as a sign only when the stack is empty or its
 * top node is an operator, so a minus after an operand is left for the operator step. Positions
 * holding neither a digit nor such a minus pass unchanged to the rest of the chain.
 */
package com.bytedance.adsdk.zmn.fs.parser;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.zmn.fs.ast.NumberNode;
import com.bytedance.adsdk.expression.engine.chain.ParseChain;
import com.bytedance.adsdk.expression.engine.token.Operator;
import com.bytedance.adsdk.expression.engine.util.CharUtils;

import java.util.Deque;

import rx.Single$$ExternalSyntheticBUOutline0;

/**
 * 负数处理器<br/>
 */
public class NegativeNumberHandler extends ParseStep {

    /**
     * True when a number starts at cp: a digit, or a minus directly followed by a digit in a place
     * where an operand is expected.
     */
    private boolean matchesNegativeNumber(String expr, int cp, Deque<ExpressionNode> stack) {
        if ('-' == charAt(cp, expr)) { // 遇见减号-

            // A non-operator node on top, such as a number, means an operand already precedes the
            // minus, so it is a binary minus and not a sign.
            if (stack.peek() != null && !Operator.isOperatorKind(stack.peek().getType()) // 非操作符
            ) {
                return false;
            }

            if (CharUtils.isDigit(charAt(cp + 1, expr))) { // 下一个是数字
                return true;
            }

            // A minus in operand position with no digit after it is not accepted as a sign; the
            // message carries the expression up to that point.
            Single$$ExternalSyntheticBUOutline0.m$8("Unrecognized - symbol, not a negative number or operator, problem range:" + expr.substring(0, cp));
            return false;
        }
        return CharUtils.isDigit(charAt(cp, expr));
    }

    @Override
    public int parse(String equation, int currentPosition, Deque<ExpressionNode> stack, ParseChain chain) {
        if (!matchesNegativeNumber(equation, currentPosition, stack)) {
            return chain.parseNext(equation, currentPosition, stack);
        }

        // parse number
        int p = currentPosition;
        // Skip past the sign; the substring taken below starts at currentPosition and so still
        // includes it.
        if (charAt(p, equation) == '-') { // 遇见减号-
            p += 1;
        }
        boolean hasPoint = false; // 是否有小数点
        while (true) {
            char c = charAt(p, equation);
            if (CharUtils.isDigit(c)) { // 数字
                p += 1;
                continue;
            }

            if (!hasPoint && c == '.') { // 数字的小数点
                hasPoint = true;
                p += 1;
                continue;
            }

            // A second decimal point ends parsing and 0 is returned instead of a position.
            if (c == '.') {// 遇到第二个点
                Single$$ExternalSyntheticBUOutline0.m$8("Illegal negative number format, problem interval:" + equation.substring(currentPosition, p));
                return 0;
            }

            break;
        }

        // E.g. "-3.5+2" at 0 on an empty stack: p stops at '+' (4), so "-3.5" is pushed and 4
        // returned.
        String numValue = equation.substring(currentPosition, p);
        stack.push(new NumberNode(numValue)); // 将数字推入语句堆栈

        // 结果
        currentPosition = p;

        return currentPosition;
    }

}

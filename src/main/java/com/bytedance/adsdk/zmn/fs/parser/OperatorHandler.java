/*
 * Parse step that turns operator symbols into operator nodes on the stack. If the current
 * character cannot start an operator, the chain handles it; otherwise a two-character symbol is
 * tried before a one-character one, so a longer symbol wins over its prefix, and the returned
 * position lies just past the matched symbol.
 */
package com.bytedance.adsdk.zmn.fs.parser;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.zmn.fs.ast.OperatorNode;
import com.bytedance.adsdk.expression.engine.chain.ParseChain;
import com.bytedance.adsdk.expression.engine.token.Operator;
import com.bytedance.adsdk.expression.engine.util.CharUtils;

import io.grpc.Status$$ExternalSyntheticBUOutline0;

import java.util.Deque;

/**
 * 运算符处理器<br/>
 */
public class OperatorHandler extends ParseStep {

    @Override
    public int parse(String equation, int currentPosition, Deque<ExpressionNode> stack, ParseChain chain) {
        if (!CharUtils.isOperatorStart(charAt(currentPosition, equation))) {
            return chain.parseNext(equation, currentPosition, stack);
        }

        // 操作符判断

        // 根据两个字符截取操作字符
        char first, second;
        first = charAt(currentPosition, equation);
        second = charAt(currentPosition + 1, equation);
        char[] chars = new char[]{first, second};
        String op = new String(chars);

        // Checked first so a known two-character symbol is never split into two one-character
        // operators.
        if (Operator.fromSymbol(op) != null) { // 双字符操作符判断
            Operator fromOperator = Operator.fromSymbol(op);
            stack.push(new OperatorNode(fromOperator));
            return (currentPosition += 2); // 将读取指针后移 2 位
        }

        // 根据一个字符截取操作字符
        op = String.valueOf(charAt(currentPosition, equation));
        if (Operator.fromSymbol(op) != null) { // 单字符操作符判断
            Operator fromOperator = Operator.fromSymbol(op);
            stack.push(new OperatorNode(fromOperator));
            return (currentPosition += 1); // 将读取指针后移 1 位
        }

        // A start character that forms no known symbol of either length yields a message with the
        // parsed prefix, and 0 is returned instead of a position.
        Status$$ExternalSyntheticBUOutline0.m("Unrecognized:" + op + "examine:", (Object) equation.substring(0, currentPosition));
        return 0;
    }

}

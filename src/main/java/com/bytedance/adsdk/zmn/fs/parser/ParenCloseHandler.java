/*
 * Parse step for a closing parenthesis: it pops nodes back to the matching opener and replaces
 * them with one node. A left parenthesis opener turns the enclosed nodes into one grouped node via
 * TokenBuilder; an unclosed component method token gets them split at commas into arguments, is
 * marked closed and pushed back. Other characters go on to the chain.
 */
package com.bytedance.adsdk.zmn.fs.parser;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.zmn.fs.ast.FunctionToken;
import com.bytedance.adsdk.expression.engine.chain.ParseChain;
import com.bytedance.adsdk.expression.engine.token.Punctuation;
import com.bytedance.adsdk.expression.engine.token.TokenKind;
import com.bytedance.adsdk.expression.engine.util.TokenBuilder;

import java.util.Deque;
import java.util.LinkedList;

import rx.Single$$ExternalSyntheticBUOutline0;

/**
 * 括号闭合处理器<br/>
 */
public class ParenCloseHandler extends ParseStep {
    @Override
    public int parse(String equation, int currentPosition, Deque<ExpressionNode> stack, ParseChain chain) {
        if (')' == charAt(currentPosition, equation)) {
            // 遇到 )，则将过程节点区间取出，构建成表达式结点，然后入栈

            // 取左括号及过程中的全部节点
            LinkedList<ExpressionNode> tempDeque = new LinkedList<>();

            ExpressionNode left;

            // Pops from the top; the opener itself is consumed, not put back, and an empty stack
            // ends the loop with left null.
            while (true) {
                ExpressionNode temp = stack.pollFirst();
                left = temp;
                if (temp == null) {
                    break;
                }
                if (left.getType() == Punctuation.LEFT_PAREN) { // 遇到左括号则取出结束
                    break;
                }
                if (left instanceof FunctionToken) {
                    if (left.getType() == TokenKind.METHOD) {
                        FunctionToken f = (FunctionToken) left;
                        // Closed method tokens are complete operands and are collected; only one
                        // still awaiting arguments acts as an opener.
                        if (!f.isClosed()) { // 组件方法，且参数未取完
                            break;
                        }
                    }
                }
                // Adding at the front undoes the pop order, so tempDeque keeps the nodes in
                // left-to-right source order.
                tempDeque.addFirst(left);
            }

            if (left != null) {
                // 将过程结点构造成组件方法
                // 如果是组件方法，将组件方法的参数分割出去
                if (left.getType() == TokenKind.METHOD) {
                    FunctionToken f = (FunctionToken) left;
                    LinkedList<ExpressionNode> functionTokenArgs = new LinkedList<>();
                    LinkedList<ExpressionNode> tempDeque2 = new LinkedList<>();
                    // E.g. f(a,b+c) gives [a, ',', b, '+', c], built into two arguments: a and
                    // b+c.
                    for (ExpressionNode expressionNode : tempDeque) {
                        if (expressionNode.getType() == Punctuation.COMMA) {
                            functionTokenArgs.add(TokenBuilder.build(tempDeque2, equation, currentPosition));
                            tempDeque2.clear();
                        } else {
                            tempDeque2.addLast(expressionNode);
                        }
                    }
                    // The last segment is added only if non-empty, so f() gets zero arguments and
                    // f(a,) one.
                    if (!tempDeque2.isEmpty()) {
                        functionTokenArgs.add(TokenBuilder.build(tempDeque2, equation, currentPosition));
                    }

                    f.setArgs(functionTokenArgs.toArray(new ExpressionNode[functionTokenArgs.size()]));
                    // Marking it closed keeps a later ')' from stopping at this token again.
                    f.setClosed(true);
                    stack.push(f);
                } else {
                    stack.push(TokenBuilder.build(tempDeque, equation, currentPosition));
                }
                // Advance past the ')' just handled.
                currentPosition += 1;
            } else {
                // 缺少左括号
                Single$$ExternalSyntheticBUOutline0.m$8(equation.substring(0, currentPosition));
                return 0;
            }
            return currentPosition;
        }

        return chain.parseNext(equation, currentPosition, stack);
    }
}

/*
 * Runs first in the chain, so white space and these two marks are handled before any other step
 * sees them.
 */
package com.bytedance.adsdk.zmn.fs.parser;

import com.bytedance.adsdk.expression.engine.chain.ParseChain;
import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.Punctuation;
import com.bytedance.adsdk.zmn.fs.ast.TokenNode;

import java.util.Deque;

/**
 * Skips white space and pushes "(" and "," for the paren close handler<br/>
 */
public class PunctuationHandler extends ParseStep {
    @Override
    public int parse(String equation, int currentPosition, Deque<ExpressionNode> stack, ParseChain chain) {
        char c = charAt(currentPosition, equation);
        // One whitespace character is skipped per call and nothing is pushed, so a b gives two
        // tokens.
        if (Character.isWhitespace(c)) {
            return currentPosition + 1;
        }
        // A call's own ( is taken by LiteralHandler with the name, so only other ( reach here.
        if (c == '(') {
            stack.push(new TokenNode(Punctuation.LEFT_PAREN));
            return currentPosition + 1;
        }
        if (c == ',') {
            stack.push(new TokenNode(Punctuation.COMMA));
            return currentPosition + 1;
        }
        return chain.parseNext(equation, currentPosition, stack);
    }
}

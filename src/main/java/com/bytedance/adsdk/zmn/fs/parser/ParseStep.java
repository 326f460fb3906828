/*
 * Base class of the steps ParseChain tries in turn; each gets the shared stack and a chain of the
 * later steps to call when the character is not its own.
 */
package com.bytedance.adsdk.zmn.fs.parser;

import com.bytedance.adsdk.expression.engine.chain.ParseChain;
import com.bytedance.adsdk.expression.engine.node.ExpressionNode;

import java.util.Deque;

/**
 * One step of the parse chain<br/>
 */
public abstract class ParseStep {

    /**
     * Reads the token at currentPosition onto the stack and returns the position after it, or
     * returns what the rest of the chain returns.
     */
    public abstract int parse(String equation, int currentPosition, Deque<ExpressionNode> stack, ParseChain chain);

    /**
     * Past the end this is '\0', which is neither a digit nor an operator.
     */
    protected char charAt(int position, String equation) {
        // Lets handlers look one character ahead without checking the length.
        return position < equation.length() ? equation.charAt(position) : '\0';
    }
}

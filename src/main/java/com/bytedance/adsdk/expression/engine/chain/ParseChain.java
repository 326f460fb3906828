/*
 * Tokenizes an expression string. parse starts a chain at step 0 and keeps asking it for the next
 * position until the text is used up; each call builds a fresh ParseChain one step further on, so
 * a step can defer to the rest. Tokens collect on one shared stack, then go to TokenBuilder in
 * source order.
 */
package com.bytedance.adsdk.expression.engine.chain;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.expression.engine.util.TokenBuilder;
import com.bytedance.adsdk.zmn.error.ExpressionException;
import com.bytedance.adsdk.zmn.fs.parser.LiteralHandler;
import com.bytedance.adsdk.zmn.fs.parser.NegativeNumberHandler;
import com.bytedance.adsdk.zmn.fs.parser.OperatorHandler;
import com.bytedance.adsdk.zmn.fs.parser.ParenCloseHandler;
import com.bytedance.adsdk.zmn.fs.parser.ParseStep;
import com.bytedance.adsdk.zmn.fs.parser.PunctuationHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * The parse steps in turn: each step either reads the token at the position and returns the
 * position after it, or hands the position on to the next step.
 */
public final class ParseChain {
    private final List<ParseStep> steps;
    private final int index;

    private ParseChain(List<ParseStep> steps, int index) {
        this.steps = steps;
        this.index = index;
    }

    /**
     * Parses a whole expression, e.g. {@code a.b[2].c > 3 ? 'x' : 'y'}, into one node.
     */
    public static ExpressionNode parse(String equation) {
        ParseChain chain = new ParseChain(Arrays.asList(new PunctuationHandler(), new NegativeNumberHandler(),
                new OperatorHandler(), new ParenCloseHandler(), new LiteralHandler()), 0);
        Deque<ExpressionNode> stack = new ArrayDeque<>();
        int position = 0;
        // Each step must return a position past the one it was given, or this loop never ends.
        while (position < equation.length()) {
            position = chain.parseNext(equation, position, stack);
        }
        // push adds at the head and the copy iterates from the head, so the list runs newest
        // first; reversing restores source order, e.g. a, >, 3.
        List<ExpressionNode> nodes = new ArrayList<>(stack);
        Collections.reverse(nodes);
        return TokenBuilder.build(nodes, equation, position);
    }

    public int parseNext(String equation, int position, Deque<ExpressionNode> stack) {
        // Reached only when every step passed the position on; the message shows the text up to
        // and including that character.
        if (index >= steps.size()) {
            throw new ExpressionException("Unrecognized character " + equation.charAt(position),
                    equation.substring(0, position + 1));
        }
        return steps.get(index).parse(equation, position, stack, new ParseChain(steps, index + 1));
    }
}

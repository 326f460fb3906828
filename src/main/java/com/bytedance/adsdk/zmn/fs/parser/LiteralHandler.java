/*
 * The last parse step reads a quoted string, or a run of name characters that it classes as a
 * call, a keyword or a variable. Anything else is passed on, and since no step follows this one,
 * that raises ParseChain's Unrecognized character error.
 */
package com.bytedance.adsdk.zmn.fs.parser;

import com.bytedance.adsdk.expression.engine.chain.ParseChain;
import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.zmn.error.ExpressionException;
import com.bytedance.adsdk.zmn.fs.ast.FunctionToken;
import com.bytedance.adsdk.zmn.fs.ast.KeywordNode;
import com.bytedance.adsdk.zmn.fs.ast.StringNode;
import com.bytedance.adsdk.zmn.fs.ast.VariableNode;

import java.util.Deque;

/**
 * Reads 'strings', the keywords true, false and null, variable paths such as a.b[2].c, and the
 * start of a method call name(<br/>
 */
public class LiteralHandler extends ParseStep {
    @Override
    public int parse(String equation, int currentPosition, Deque<ExpressionNode> stack, ParseChain chain) {
        char c = charAt(currentPosition, equation);
        if (c == '\'') {
            // The string ends at the next quote and the node keeps only the text between; 'ab' at
            // position 0 gives ab and next position 4.
            int end = equation.indexOf('\'', currentPosition + 1);
            if (end < 0) {
                throw new ExpressionException("Unclosed string", equation.substring(0, currentPosition + 1));
            }
            stack.push(new StringNode(equation.substring(currentPosition + 1, end)));
            return end + 1;
        }
        if (!Character.isLetter(c) && c != '_' && c != '$') {
            return chain.parseNext(equation, currentPosition, stack);
        }
        int p = currentPosition + 1;
        // A name may hold letters, digits, _ $ . [ and ], so a.b[2].c is one token; the '\0' past
        // the end stops the loop.
        while (Character.isLetterOrDigit(charAt(p, equation)) || "_$.[]".indexOf(charAt(p, equation)) >= 0) {
            p++;
        }
        String name = equation.substring(currentPosition, p);
        // The ( must follow the name directly; it is consumed here, so the arguments come next.
        if (charAt(p, equation) == '(') {
            stack.push(new FunctionToken(name));
            return p + 1;
        }
        // Matched case-insensitively, so TRUE and Null become keywords too.
        if (name.equalsIgnoreCase("true") || name.equalsIgnoreCase("false") || name.equalsIgnoreCase("null")) {
            stack.push(new KeywordNode(name));
        } else {
            stack.push(new VariableNode(name));
        }
        return p;
    }
}

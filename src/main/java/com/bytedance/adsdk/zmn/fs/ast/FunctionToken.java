/*
 * Stands for a call name(args) in the tokens and the tree. It starts open, setArgs and setClosed
 * fill it in later, and TokenBuilder refuses it as an operand until it is closed. getText rebuilds
 * the call's source form for messages; evaluate computes the arguments but invokes nothing.
 */
package com.bytedance.adsdk.zmn.fs.ast;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.NodeKind;
import com.bytedance.adsdk.expression.engine.token.TokenKind;
import com.bytedance.adsdk.zmn.fs.invoke.MethodResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * A component method call name(args): open on the parse stack until its ")" closes it; evaluating
 * it gives the method name with the evaluated arguments, for the component to invoke.
 */
public class FunctionToken implements ExpressionNode {

    private final String name;
    /**
     * Empty until setArgs, so getText gives name() and evaluate passes no arguments.
     */
    private ExpressionNode[] args = new ExpressionNode[0];
    private boolean closed;

    public FunctionToken(String name) {
        this.name = name;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setArgs(ExpressionNode[] args) {
        // The array is kept as given, not copied.
        this.args = args;
    }

    @Override
    public NodeKind getType() {
        return TokenKind.METHOD;
    }

    @Override
    public String getText() {
        StringBuilder text = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            // Arguments are joined by commas without spaces, e.g. max(x,3).
            text.append(i > 0 ? "," : "").append(args[i].getText());
        }
        return text.append(')').toString();
    }

    @Override
    public String toString() {
        return getText();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Arguments are evaluated left to right; one that throws stops the rest.
            values[i] = args[i].evaluate(context);
        }
        MethodResult result = new MethodResult();
        result.setMethodName(name);
        result.setArgs(values);
        return result;
    }
}

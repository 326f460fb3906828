/*
 * Runs expressions through ParseChain by way of the eval helper, which parses the text and
 * evaluates it against a one-entry map holding a JSONObject of variables. The tests cover property
 * paths with array indexes, comparisons, && and the ternary, arithmetic priority, integer and
 * floating division, calls, and the exception type each kind of malformed input raises.
 */
package com.bytedance.adsdk.expression.engine.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bytedance.adsdk.zmn.error.ExpressionException;
import com.bytedance.adsdk.zmn.fs.invoke.MethodResult;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class ParseChainTest {
    private static Object eval(String expression, String json) throws Exception {
        // The context always holds exactly one JSONObject, under default_key, and names such as
        // ad.items[1].price resolve against it.
        Map<String, JSONObject> context = Collections.singletonMap("default_key", new JSONObject(json));
        return ParseChain.parse(expression).evaluate(context);
    }

    @Test
    public void comparesVariablesAndPicksTernaryBranch() throws Exception {
        String data = "{\"ad\":{\"items\":[{\"price\":2},{\"price\":5}]},\"name\":\"x\"}";
        // items[1].price is 5, so 5 >= 5 holds and name is 'x', giving 'dear'. In the nested
        // ternary below, price 2 is neither above 3 nor below 1, so the last branch gives 'cheap'.
        assertEquals("dear", eval("ad.items[1].price >= 5 && name == 'x' ? 'dear' : 'cheap'", data));
        assertEquals("cheap", eval("ad.items[0].price > 3 ? 'dear' : ad.items[0].price < 1 ? 'free' : 'cheap'", data));
    }

    @Test
    public void appliesPriorityParenthesesAndNegativeNumbers() throws Exception {
        // Traced by priority: 4 - 1 is 3, 3 * 3 is 9, 9 % 5 is 4, and -2 + 4 is 2, expected as an
        // Integer.
        assertEquals(2, eval("-2 + 3 * (4 - 1) % 5", "{}"));
        assertEquals(3.5, ((Number) eval("7 / 2.0", "{}")).doubleValue(), 0);
        // Two integer operands keep integer division, so 7 / 2 is 3, while one 2.0 operand above
        // gives 3.5.
        assertEquals(3, eval("7 / 2", "{}"));
        // Numbers compare by value across types: n arrives from JSON as the integer 2 yet equals
        // 2.0.
        assertEquals(true, eval("n == 2.0 && n <= 2", "{\"n\":2}"));
        // A call is not executed: it evaluates to a MethodResult holding the name and the already
        // evaluated arguments, so n + 1 arrives as 2.
        MethodResult call = (MethodResult) eval("open(n + 1, 'top')", "{\"n\":1}");
        assertEquals("open", call.getMethodName());
        assertEquals(2, call.getArgs()[0]);
        assertEquals("top", call.getArgs()[1]);
    }

    @Test
    public void rejectsMalformedExpressions() {
        // A dangling operator fails while parsing with ExpressionException, an unmatched
        // parenthesis and a lone = also fail while parsing, and ordering a string against a number
        // fails only at evaluation.
        assertThrows(ExpressionException.class, () -> ParseChain.parse("1 +"));
        assertThrows(IllegalArgumentException.class, () -> ParseChain.parse("1 + 2)"));
        assertThrows(IllegalArgumentException.class, () -> ParseChain.parse("1 = 2"));
        assertThrows(UnsupportedOperationException.class, () -> eval("name < 1", "{\"name\":\"x\"}"));
    }
}

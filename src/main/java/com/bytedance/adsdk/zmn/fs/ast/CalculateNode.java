/*
 * Evaluates a binary operator node: the left operand first, then the right one unless && or ||
 * already settles the answer. Arithmetic casts both values to Number and uses the arithmetic
 * helpers; comparisons pass the left value uncast and build <= and >= by negating the opposite
 * test; equality uses numeric comparison for two numbers and Objects.equals otherwise.
 */
package com.bytedance.adsdk.zmn.fs.ast;

import com.bytedance.adsdk.arithmetic.Add;
import com.bytedance.adsdk.arithmetic.Divide;
import com.bytedance.adsdk.arithmetic.IsEqual;
import com.bytedance.adsdk.arithmetic.LessThan;
import com.bytedance.adsdk.arithmetic.Multiply;
import com.bytedance.adsdk.arithmetic.NumberComparator;
import com.bytedance.adsdk.arithmetic.Remainder;
import com.bytedance.adsdk.arithmetic.Subtraction;
import com.bytedance.adsdk.expression.engine.token.Operator;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Evaluates an arithmetic, comparison or logical operator over its two operands with the
 * arithmetic package; && and || evaluate the right operand only when needed.
 */
public class CalculateNode extends BinaryOperatorNode {

    public CalculateNode(Operator operator) {
        super(operator);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        Object left = leftOperand.evaluate(context);
        if (operator == Operator.AND) {
            // Any left value other than Boolean true, including null or 1, counts as false, so the
            // right side is skipped and the result is false.
            return Boolean.TRUE.equals(left) && Boolean.TRUE.equals(rightOperand.evaluate(context));
        }
        if (operator == Operator.OR) {
            // Only a left value of Boolean true skips the right side; the result is always a
            // Boolean.
            return Boolean.TRUE.equals(left) || Boolean.TRUE.equals(rightOperand.evaluate(context));
        }
        Object right = rightOperand.evaluate(context);
        switch (operator) {
            case ADD:
                // A non-null value that is not a Number, such as a string, makes the cast throw
                // ClassCastException.
                return Add.add((Number) left, (Number) right);
            case SUBTRACT:
                return Subtraction.subtract((Number) left, (Number) right);
            case MULTIPLY:
                return Multiply.multiply((Number) left, (Number) right);
            case DIVIDE:
                return Divide.divide((Number) left, (Number) right);
            case REMAINDER:
                return Remainder.remainder((Number) left, (Number) right);
            case LESS_THAN:
                return LessThan.lessThan(left, (Number) right);
            case GREATER_THAN:
                return NumberComparator.greaterThan(left, (Number) right);
            case LESS_EQUAL:
                // a <= b is computed as not (a > b), and a >= b below as not (a < b).
                return not(NumberComparator.greaterThan(left, (Number) right));
            case GREATER_EQUAL:
                return not(LessThan.lessThan(left, (Number) right));
            case EQUAL:
                return equal(left, right);
            case NOT_EQUAL:
                return !equal(left, right);
            // ? and : never reach here, because TokenBuilder builds these nodes only for operators
            // of priority 1 and up.
            default:
                throw new UnsupportedOperationException(operator.getSymbol());
        }
    }

    private static boolean equal(Object left, Object right) {
        // Integer 1 and Double 1.0 would be unequal under Objects.equals; IsEqual compares them as
        // numbers.
        if (left instanceof Number && right instanceof Number) {
            return IsEqual.isEqual((Number) left, (Number) right);
        }
        // Everything else, strings and null included, uses Objects.equals, so null == null is
        // true.
        return Objects.equals(left, right);
    }

    private static Object not(Object comparison) {
        // A null comparison stays null instead of being negated; a non-Boolean result would fail
        // the cast.
        return comparison == null ? null : !(Boolean) comparison;
    }
}

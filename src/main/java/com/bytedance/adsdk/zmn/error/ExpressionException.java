/*
 * Unchecked exception whose message appends the offending expression fragment after a fixed
 * marker.
 */
package com.bytedance.adsdk.zmn.error;

/**
 * 表达式解析异常<br/>
 */
public class ExpressionException extends RuntimeException {
    public ExpressionException(String msg, String equation) {
        super(msg + ",problem area:" + equation);
    }
}

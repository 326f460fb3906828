/*
 * Unchecked exceptions whose message always starts with "error " and the step code, e.g. code 3
 * with "timeout" gives "error 3: timeout"; the third form keeps the cause for the stack trace.
 */
package com.obtarel.mj.util;

/** A failure of the older screens' sync, numbered by the step that failed (the number shows in logs). */
public class AppException extends RuntimeException {

    public AppException(int code) {
        super("error " + code);
    }

    public AppException(int code, String message) {
        super("error " + code + ": " + message);
    }

    public AppException(int code, Throwable cause) {
        super("error " + code, cause);
    }
}

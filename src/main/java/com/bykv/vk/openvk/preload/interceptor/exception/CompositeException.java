package com.bykv.vk.openvk.preload.interceptor.exception;

import java.util.List;

/**
 * The failures of several parallel items, raised together: the first is the cause, all of them
 * are suppressed exceptions.
 */
public final class CompositeException extends Exception {
    public CompositeException(List<Throwable> exceptions) {
        // The message counts the failures, e.g. "3 exceptions occurred"; an empty list gives "0
        // exceptions occurred", no cause and no suppressed exceptions.
        super(exceptions.size() + " exceptions occurred", exceptions.isEmpty() ? null : exceptions.get(0));
        for (Throwable th : exceptions) {
            addSuppressed(th);
        }
    }
}

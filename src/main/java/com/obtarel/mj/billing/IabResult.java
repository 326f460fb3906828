/*
 * Immutable pair of a response code and a message. Success means response 0, so store codes and
 * the helper's negative codes share one check.
 */
package com.obtarel.mj.billing;

/**
 * The outcome of a billing call: the store's response code (0 is success) or one of the helper's
 * own negative codes, with a message.
 */
public class IabResult {
    /**
     * Matches the store's OK response code, so store results that are mapped unchanged compare
     * against it directly.
     */
    public static final int OK = 0;
    /** The purchase's signature does not verify against the app's public key. */
    public static final int VERIFICATION_FAILED = -1003;
    /** The helper is not connected to the store. */
    public static final int NOT_SET_UP = -1008;

    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Any nonzero code is a failure, for example VERIFICATION_FAILED's -1003.
     */
    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        // With message Success and code 0, this prints IabResult: Success (0).
        return "IabResult: " + message + " (" + response + ")";
    }
}

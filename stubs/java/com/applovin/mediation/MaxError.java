// Stand-in for the AppLovin MAX SDK (not served here): why an ad failed to load or show.
package com.applovin.mediation;

/**
 * This is a class with a public constructor here, while in the MAX SDK MaxError is an interface.
 */
public final class MaxError {

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}

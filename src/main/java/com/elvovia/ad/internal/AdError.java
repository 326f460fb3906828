/*
 * A holder whose three public fields are final; message and cause may be null.
 */
package com.elvovia.ad.internal;

/**
 * An ad error: its code, an optional message and an optional cause.
 */
public final class AdError {
    public final AdErrorCode code;
    public final String message;
    public final Throwable cause;

    public AdError(AdErrorCode code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}

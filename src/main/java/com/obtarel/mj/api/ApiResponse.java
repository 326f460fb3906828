/*
 * Immutable holder that only code in the api package can build, through its package-private
 * constructor. isSuccess looks at error alone and never at statusCode, so a body counts as a
 * success with any HTTP status as long as no error text was set.
 */
package com.obtarel.mj.api;

/**
 * The outcome of one call of {@link ApiClient}: the raw JSON-RPC body when the server answered
 * (a JSON-RPC "error" member inside it is still a success here), otherwise the error text.
 */
public final class ApiResponse {

    private final int statusCode;
    private final String body;
    private final String error;

    ApiResponse(int statusCode, String body, String error) {
        this.statusCode = statusCode;
        this.body = body;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public String getBody() {
        return body;
    }

    public String getError() {
        return error;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

// Stand-in for the LINE SDK (not served here): the access token of a signed-in LINE account.
package com.linecorp.linesdk;

public final class LineAccessToken {

    /**
     * Holds no expiry times here.
     */
    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}

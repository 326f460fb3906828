// Stand-in for the Facebook SDK's AccessToken (Facebook cannot be reached here): the token of a
// signed-in Facebook account and that account's user id.
package com.facebook;

public final class AccessToken {

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}

/*
 * Receives the result of a session check through one of its two methods.
 */
package com.obtarel.mj;

/**
 * Told whether the signed-in session (the "mjt" token) is still good on the server: the token, or
 * the server's error code (403: not signed in).
 */
interface TokenCallback {
    void onTokenReceived(String token);

    void onTokenError(int err);
}

// Stand-in for Google Sign-In (play-services-auth; Google's sign-in cannot be reached here): the
// signed-in Google account, its id and the ID token that the app's server checks.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {

    private final String id;
    private final String idToken;

    GoogleSignInAccount(String id, String idToken) {
        this.id = id;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }
}

// Stand-in for Google Sign-In (play-services-auth; Google's sign-in cannot be reached here): what a
// sign-in asks for. The stand-in's sign-in always hands out the ID token of the account it signs in.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        /** The ID token is meant for the app's server with this client id. */
        public Builder requestIdToken(String serverClientId) {
            // The client id is dropped here; Google's Builder keeps it.
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}

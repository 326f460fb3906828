// Stand-in for Google Sign-In's sign-in screen (play-services-auth; Google's sign-in cannot be
// reached here). It signs in the Google account that the run sets in the system properties
// signin.google.user and signin.google.token (the ID token) and returns it to the caller; with no
// account set, the sign-in is cancelled as if the user had closed the screen. Needs an
// <activity> entry in the app manifest.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class SignInHubActivity extends Activity {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ID_TOKEN = "id_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Google's screen lets the user pick an account, while this stub reads it from system
        // properties.
        String user = System.getProperty("signin.google.user");
        String token = System.getProperty("signin.google.token");
        if (user == null || user.isEmpty() || token == null || token.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID, user).putExtra(EXTRA_ID_TOKEN, token));
        }
        finish();
    }
}

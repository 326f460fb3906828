// Stand-in for the LINE SDK's login screen (LINE Login cannot be reached here). It signs in the
// LINE account that the run sets in the system properties signin.line.user and signin.line.token
// and returns it to the caller; with no account set, the login is cancelled as if the user had
// closed the screen. Needs an <activity> entry in the app manifest.
package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.LineApiResponseCode;

public final class LineAuthenticationActivity extends Activity {

    private static String signedInToken;

    /** Ends the sign-in made here; false when none was made. */
    public static synchronized boolean endSignIn() {
        boolean signedIn = signedInToken != null;
        signedInToken = null;
        return signedIn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LINE Login asks the user, while this stub reads the account from system properties and
        // ignores the channel id and scopes.
        String user = System.getProperty("signin.line.user");
        String token = System.getProperty("signin.line.token");
        Intent result = new Intent();
        if (user == null || user.isEmpty() || token == null || token.isEmpty()) {
            result.putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, LineApiResponseCode.CANCEL.name());
            setResult(RESULT_CANCELED, result);
        } else {
            synchronized (LineAuthenticationActivity.class) {
                signedInToken = token;
            }
            result.putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, LineApiResponseCode.SUCCESS.name())
                    .putExtra(LineLoginApi.EXTRA_USER_ID, user)
                    .putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, token);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}

// Stand-in for the LINE SDK (LINE's API cannot be reached here): logging out ends the sign-in
// that LineAuthenticationActivity made in this process.
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.LineAuthenticationActivity;

public final class LineApiClient {

    LineApiClient() {
    }

    /** INTERNAL_ERROR when no account is signed in. */
    public LineApiResponseCode logout() {
        // Clears the local sign-in instead of revoking the token.
        return LineAuthenticationActivity.endSignIn() ? LineApiResponseCode.SUCCESS : LineApiResponseCode.INTERNAL_ERROR;
    }
}

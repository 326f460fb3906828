// Stand-in for the LINE SDK (LINE Login cannot be reached here): the login intent opens
// LineAuthenticationActivity, which signs in the account that the run sets, and the result intent
// is read back into a LineLoginResult.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.Scope;

import java.util.ArrayList;

public final class LineLoginApi {

    static final String EXTRA_CHANNEL_ID = "channel_id";
    static final String EXTRA_SCOPES = "scopes";
    static final String EXTRA_RESPONSE_CODE = "response_code";
    static final String EXTRA_USER_ID = "user_id";
    static final String EXTRA_ACCESS_TOKEN = "access_token";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : params.getScopes()) {
            scopes.add(scope.toString());
        }
        // The channel id and scopes go on the intent, but LINE's own login screen, unlike this
        // one, uses them.
        return new Intent(context, LineAuthenticationActivity.class)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putStringArrayListExtra(EXTRA_SCOPES, scopes);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_RESPONSE_CODE) == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null);
        }
        LineApiResponseCode code = LineApiResponseCode.valueOf(intent.getStringExtra(EXTRA_RESPONSE_CODE));
        if (code != LineApiResponseCode.SUCCESS) {
            return new LineLoginResult(code, null, null);
        }
        return new LineLoginResult(code,
                new LineCredential(new LineAccessToken(intent.getStringExtra(EXTRA_ACCESS_TOKEN))),
                new LineProfile(intent.getStringExtra(EXTRA_USER_ID)));
    }
}

/*
 * Starts a LINE login that requests only the profile scope when the activity is first created. On
 * the result, a success with both a credential and a profile hands the LINE user id and the access
 * token string to OAuthActivity's finishWithOAuthAccessToken. Any other response code calls
 * finishWithError. Both paths use the "oauth_login_line" key.
 */
package com.obtarel.mj.util.oauth

import android.content.Intent
import android.os.Bundle
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

class LineOAuthActivity : OAuthActivity() {

  public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The result is parsed from the intent whatever the requestCode is.
    val result = LineLoginApi.getLoginResultFromIntent(data)

    if (result.responseCode == LineApiResponseCode.SUCCESS) {
      val lineCredential = result.lineCredential
      if (lineCredential != null) {
        val lineProfile = result.lineProfile
        if (lineProfile != null) {
          val accessToken = lineCredential.accessToken
          finishWithOAuthAccessToken("oauth_login_line", lineProfile.userId, accessToken.tokenString, null)
        }
      }
    } else {
      finishWithError("oauth_login_line")
    }

    // The superclass handler runs after the login result has been dispatched.
    super.onActivityResult(requestCode, resultCode, data)
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val loginIntent = LineLoginApi.getLoginIntent(
      this, "YOUR_LINE_CHANNEL_ID",
      LineAuthenticationParams.Builder()
        .scopes(listOf(Scope.PROFILE))
        .build()
    );

    // Skipped when the activity is recreated, so a configuration change does not launch a second
    // login; the pending result still arrives in onActivityResult.
    if (savedInstanceState == null) {
      startActivityForResult(loginIntent, REQ_LINE_LOGIN)
    }
  }

  companion object {

    private const val REQ_LINE_LOGIN = 1
  }
}

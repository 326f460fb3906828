/*
 * Starts Google sign-in asking for an ID token. When the result comes back, it reports the account
 * ID and ID token through the base class, or sends a failure broadcast when the task fails or
 * either value is missing.
 */
package com.obtarel.mj.util.oauth

import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

class GoogleOAuthActivity : OAuthActivity() {

  public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // A cancelled or failed sign-in fails the task with an ApiException.
    val account = try {
      GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
    } catch (e: ApiException) {
      null
    }
    val userId = account?.id
    val idToken = account?.idToken
    if (userId != null && idToken != null) {
      // The ID token travels in the token extra, and the secret stays null.
      finishWithOAuthAccessToken("oauth_login_google", userId, idToken, null)
    } else {
      finishWithError("oauth_login_google")
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
      .build()
    // Launched only on first creation, so a recreated screen waits for the pending result instead
    // of opening a second sign-in.
    if (savedInstanceState == null) {
      startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, REQ_GOOGLE_LOGIN)
    }
  }

  companion object {

    private const val REQ_GOOGLE_LOGIN = 1
  }
}

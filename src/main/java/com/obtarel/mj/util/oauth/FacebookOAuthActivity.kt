/*
 * Runs Facebook login asking only for public_profile and reports the outcome through the base
 * class: the user ID and access token on success, and a bare failure broadcast on cancel or error.
 * The callback manager receives each activity result in onActivityResult and passes it to the
 * callback registered in onCreate.
 */
package com.obtarel.mj.util.oauth

import android.content.Intent
import android.os.Bundle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookOAuthActivity : OAuthActivity() {

  private val callbackManager = CallbackManager.Factory.create()

  public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The login result goes to the callback registered in onCreate.
    callbackManager.onActivityResult(requestCode, resultCode, data)
    super.onActivityResult(requestCode, resultCode, data)
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
      override fun onSuccess(result: LoginResult) {
        val accessToken = result.accessToken
        // The secret is null; only the Twitter screen sends one.
        finishWithOAuthAccessToken("oauth_login_facebook", accessToken.userId, accessToken.token, null)
      }

      override fun onCancel() {
        finishWithError("oauth_login_facebook")
      }

      override fun onError(error: FacebookException) {
        finishWithError("oauth_login_facebook")
      }
    })
    // Login starts only on first creation; a recreated screen registers the callback again and
    // waits for the pending result.
    if (savedInstanceState == null) {
      LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile"))
    }
  }
}

/*
 * Both finishing helpers send one local broadcast and then finish the activity. Success fills the
 * three extras, while failure sends the action alone.
 */
package com.obtarel.mj.util.oauth

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Base of the social sign-in screens: each one runs its provider's login and reports the outcome to
 * the account screen as a local broadcast whose action names the provider ("oauth_login_line", ...),
 * then finishes. A broadcast without "user_id" means the sign-in failed.
 */
abstract class OAuthActivity : AppCompatActivity() {

  protected fun finishWithOAuthAccessToken(action: String, userId: String, token: String, secret: String?) {
    // A null secret is still stored under its key, so receivers read null for it.
    val intent = Intent(action)
      .putExtra(EXTRA_USER_ID, userId)
      .putExtra(EXTRA_OAUTH_TOKEN, token)
      .putExtra(EXTRA_OAUTH_TOKEN_SECRET, secret)
    // LocalBroadcastManager delivers only to receivers registered in this app's process.
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    finish()
  }

  protected fun finishWithError(action: String) {
    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))
    finish()
  }

  companion object {
    const val EXTRA_USER_ID = "user_id"
    const val EXTRA_OAUTH_TOKEN = "oauth_token"
    const val EXTRA_OAUTH_TOKEN_SECRET = "oauth_token_secret"
  }
}

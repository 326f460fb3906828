/*
 * Receives OAuth login results broadcast locally and relays them to the account page by loading
 * per-provider JavaScript URLs built from string resources. A missing user_id extra selects the
 * error script for the action. Otherwise the success script is formatted with the user id and
 * token, plus the token secret for Twitter.
 */
package com.obtarel.mj;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class AccountActivity$5 extends BroadcastReceiver {
  final AccountActivity activity;
  
  AccountActivity$5(AccountActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent) {
    // Guards the WebView calls below; results that arrive for a dead activity are dropped.
    if (this.activity.isActivityDead())
      return; 
    String userId = intent.getStringExtra("user_id");
    if (userId == null) {
      switch (intent.getAction()) {
        case "oauth_login_twitter":
          this.activity.webView.loadUrl(this.activity.getString(R.string.js_auser_login_with_twitter_error));
          return;
        case "oauth_login_facebook":
          this.activity.webView.loadUrl(this.activity.getString(R.string.js_auser_login_with_fb_error));
          return;
        case "oauth_login_line":
          this.activity.webView.loadUrl(this.activity.getString(R.string.js_auser_login_with_line_error));
          return;
        case "oauth_login_google":
          this.activity.webView.loadUrl(this.activity.getString(R.string.js_auser_login_with_google_error));
          return;
        default:
          return;
      } 
    }
    String oauthToken = intent.getStringExtra("oauth_token");
    String oauthTokenSecret = intent.getStringExtra("oauth_token_secret");
    // Actions other than the four in the filter are ignored.
    switch (intent.getAction()) {
      case "oauth_login_twitter":
        this.activity.webView.loadUrl(this.activity.getString(R.string.js_auser_login_with_twitter_success, userId, oauthToken, oauthTokenSecret));
        return;
      case "oauth_login_facebook":
        this.activity.webView.loadUrl(this.activity.getString(R.string.js_auser_login_with_fb_success, userId, oauthToken));
        return;
      case "oauth_login_google":
        this.activity.webView.loadUrl(this.activity.getString(R.string.js_auser_login_with_google_success, userId, oauthToken));
        return;
      case "oauth_login_line":
        this.activity.webView.loadUrl(this.activity.getString(R.string.js_auser_login_with_line_success, userId, oauthToken));
        return;
      default:
        return;
    } 
  }
}

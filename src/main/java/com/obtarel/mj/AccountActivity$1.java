/*
 * Intent filter that matches the four OAuth login result actions; onCreate registers it with the
 * receiver from AccountActivity$5.
 */
package com.obtarel.mj;

import android.content.IntentFilter;

/** OAuthログイン結果のIntentフィルター */
class AccountActivity$1 extends IntentFilter {
	 final AccountActivity activity;
	AccountActivity$1(AccountActivity activity) {
		super();
		this.activity = activity;
		addAction("oauth_login_twitter");
		addAction("oauth_login_facebook");
		addAction("oauth_login_google");
		addAction("oauth_login_line");
	}
}

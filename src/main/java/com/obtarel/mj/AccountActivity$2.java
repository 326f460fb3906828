/*
 * WebViewClient for the account page that turns mangabox-internal URLs into native actions such as
 * purchases, OAuth logins, closing and back navigation. Other links go to a new AccountActivity,
 * the external browser or the default loader, chosen by host. After each page it copies the mjt
 * cookie into preferences and requests a token when no auser_id is stored, or invalidates the
 * session when the cookie is absent.
 */
package com.obtarel.mj;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.obtarel.mj.net.Resources;
import com.obtarel.mj.util.oauth.FacebookOAuthActivity;
import com.obtarel.mj.util.oauth.GoogleOAuthActivity;
import com.obtarel.mj.util.oauth.LineOAuthActivity;
import com.obtarel.mj.util.oauth.TwitterOAuthActivity;
import com.obtarel.mj.widget.MyWebViewClient;
import com.facebook.login.LoginManager;
import com.linecorp.linesdk.api.LineApiClientBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 
 * アカウント画面のWebViewから送られる mangabox-internal スキームの要求を処理する.
 */
final class AccountActivity$2 extends MyWebViewClient {
	final AccountActivity activity;
	AccountActivity$2(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result = true;
		final Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		String host = uri.getPath();
		if ("mangabox-internal".equals(scheme)) {
			switch (host) {
			case "/will_withdraw":
					this.activity.resumePendingPurchase();
				break;
			case "/purchase_coin": {
					// A stored pending_pid means an earlier purchase has not finished
					// verification. Its inventory is re-queried with 999, which onInventoryLoaded
					// treats as a pending-purchase recheck, instead of starting a new purchase.
					String pid = this.activity.mPrefs.getString("pending_pid", null);
					if (pid != null) {
						List<String> pids = new ArrayList<>(1);
						pids.add(pid);
						this.activity.queryInventory(pids, 999);
					} else {
						final String productId = uri.getQueryParameter("product_id");
						// The product is saved as pending before the token request so that
						// onInventoryLoaded and resumePendingPurchase can find it. Without an mjt
						// value no token is requested.
						this.activity.mPrefs.edit().putString("pending_pid", productId).apply();
						String mjt = this.activity.mPrefs.getString("mjt", null);
						if (mjt != null)
							this.activity.requestToken(mjt, new AccountActivity$2$1(this, productId));
					}
				break;
			}
			case "/login_with_twitter":
					this.activity.startActivity(new Intent(this.activity, TwitterOAuthActivity.class));
				break;
			case "/login_with_facebook":
					this.activity.startActivity(new Intent(this.activity, FacebookOAuthActivity.class));
					break;
				case "/login_with_google":
					this.activity.startActivity(new Intent(this.activity, GoogleOAuthActivity.class));
					break;
				case "/require_close":
					if (this.activity.webView != null) {
						Intent i = this.activity.getIntent();
						// Hands the current page URL back to the caller along with result -1
						// (RESULT_OK).
						i.putExtra("url", this.activity.webView.getUrl());
						this.activity.setResult(-1, i);
					}
					this.activity.finish();
					break;
				case "/finish_logout":
					this.activity.finish();
					break;
				case "/finish_login":
					this.activity.setResult(-1);
					logoutFromAuthType(uri);
					this.activity.finish();
					break;
				case "/decline_login":
					logoutFromAuthType(uri);
					this.activity.finish();
					break;
				case "/request_coin_prices": { // 購入時の通貨情報をJavascriptから取得し、WebViewに同じ情報を送信するためのjs呼び出し
					String ids = uri.getQueryParameter("product_ids");
					if (ids != null) {
						if (ids.length() > 0) {
							// For product_ids=a,b the map becomes {a=null, b=null}, and
							// onInventoryLoaded later fills in the details. A missing or empty
							// parameter keeps the previous map.
							String[] pids = ids.split(",");
							this.activity.productPrices = new HashMap<>(pids.length);
							for (String pid : pids)
								this.activity.productPrices.put(pid, null);
						}
					}
					this.activity.requestProductPrices();
					break;
				}
				case "/require_back":
					this.activity.goBack();
					break;
				case "/login_with_line":
					this.activity.startActivity(new Intent(this.activity, LineOAuthActivity.class));
					break;
			}
		} else if (url.contains("target=_blank") && isTrustedHost(uri)) {
			Intent i = new Intent(this.activity, AccountActivity.class);
			i.putExtra("url", url);
			this.activity.startActivity(i);
		} else if (!isTrustedHost(uri)) {
			activity.openExternalBrowser(url);
		} else {
			result = super.shouldOverrideUrlLoading(view, url);
		}
		return result;
	}		
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (this.activity.webView != null)
			this.activity.webView.evaluateDidResume(); 
		this.activity.setTitle(view.getTitle());
		CookieManager cookieManager = CookieManager.getInstance();
		String cookies = cookieManager.getCookie(url);
		if (cookies != null) {
			for (String cookie : cookies.split(";")) {
				String[] keyval = cookie.split("=");
				// A cookie string "a=1; mjt=abc" yields the part " mjt=abc", whose trimmed key
				// matches, so "abc" is stored. A value that contains "=" splits into three parts
				// and is skipped.
				if (keyval.length == 2 && "mjt".equals(keyval[0].trim())) {
					String str = keyval[1].trim();
					if (str.length() > 0) {
						this.activity.mPrefs.edit().putString("mjt", str).apply();
						if (this.activity.mPrefs.getString("auser_id", null) == null)
							this.activity.requestToken(str, null); 
						return;
					}
				}
			} 
			// Reached only when cookies exist but none has a non-empty mjt value.
			this.activity.invalidateMjSession();
		} 
	}		
  private static boolean isTrustedHost(Uri uri) {
    String host = Uri.parse(Resources.getInstance().getHost()).getHost();
    // Matches when the URI host equals the host of the configured base URL, ignoring case. If that
    // base URL has no host, nothing counts as trusted.
    return host != null && host.equalsIgnoreCase(uri.getHost());
  }

  /** OAuthでログインしたセッションを破棄する */
  private static void logoutFromAuthType(Uri uri) {
    String str = uri.getQueryParameter("auth_type");
    // A missing or empty auth_type means there is no SDK session to clear.
    if (null == str || 0 == str.length())
      return; 
    switch (str) {
    case "twitter":
      break;
    case "line":
      new LineApiClientBuilder(App.getAppContext(), "YOUR_LINE_CHANNEL_ID").build().logout();
      return;
    case "facebook":
      LoginManager.getInstance().logOut();
      return;
    case "mail":
    default:
      return;
    } 
  }
}

/*
 * Runs the Twitter sign-in in a fixed order. onCreate fetches a request token off the main thread,
 * keeps it in requestToken and loads its authorization page. The web view client then catches the
 * redirect to the callback URL, and onCallback trades the token and verifier for an access token,
 * again off the main thread. Any failure along the way ends in a failure broadcast, while success
 * sends the user ID, token and secret.
 */
package com.obtarel.mj.util.oauth

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.obtarel.mj.databinding.ActivityTwitterOauthBinding
import com.obtarel.mj.util.Const
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import twitter4j.auth.OAuthAuthorization
import twitter4j.auth.RequestToken
import twitter4j.conf.ConfigurationContext

/**
 * Twitter sign-in through OAuth 1.0a: the authorization page is shown in this screen's web view,
 * and its redirect to [CALLBACK_URL] carries the verifier that is traded for the access token.
 */
class TwitterOAuthActivity : OAuthActivity() {

  private lateinit var binding: ActivityTwitterOauthBinding

  private val oauth = OAuthAuthorization(ConfigurationContext.getInstance()).apply {
    setOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET")
  }

  /**
   * Written on the IO dispatcher before the page loads and read on the main thread in onCallback;
   * if it is still null there, no request token was obtained.
   */
  private var requestToken: RequestToken? = null

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityTwitterOauthBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.webView.webViewClient = object : WebViewClient() {
      override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url ?: return false
        // Matched by prefix, so the callback URL followed by ?oauth_token=x&oauth_verifier=y is
        // handled here, and every other page loads normally.
        if (!url.toString().startsWith(CALLBACK_URL)) return false
        onCallback(url)
        // Returning true keeps the web view from trying to load the custom-scheme callback URL.
        return true
      }

      override fun onPageFinished(view: WebView?, url: String?) {
        binding.activityCircle.visibility = View.GONE
      }
    }

    lifecycleScope.launch {
      val authorizationUrl = withContext(Dispatchers.IO) {
        // The token is stored before its URL is read. runCatching turns any network or
        // authorization exception into null, which becomes the failure broadcast below.
        runCatching { oauth.getOAuthRequestToken(CALLBACK_URL).also { requestToken = it }.authorizationURL }.getOrNull()
      }
      if (authorizationUrl == null) {
        finishWithError("oauth_login_twitter")
      } else {
        binding.webView.loadUrl(authorizationUrl)
      }
    }
  }

  /** A denied authorization comes back without a verifier. */
  private fun onCallback(url: Uri) {
    val verifier = url.getQueryParameter("oauth_verifier")
    // Copied into a local so the null check still holds inside the coroutine.
    val token = requestToken
    if (verifier == null || token == null) {
      finishWithError("oauth_login_twitter")
      return
    }
    lifecycleScope.launch {
      val accessToken = withContext(Dispatchers.IO) {
        runCatching { oauth.getOAuthAccessToken(token, verifier) }.getOrNull()
      }
      if (accessToken == null) {
        finishWithError("oauth_login_twitter")
      } else {
        // The numeric userId is sent as its decimal string.
        finishWithOAuthAccessToken(
          "oauth_login_twitter", accessToken.userId.toString(), accessToken.token, accessToken.tokenSecret
        )
      }
    }
  }

  companion object {

    private const val CALLBACK_URL = "twitter-oauth-callback://" + Const.MJ_HOST
  }
}

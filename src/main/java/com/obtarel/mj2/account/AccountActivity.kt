/*
 * Shows account pages such as login, registration and coin purchase in a WebView and connects them
 * to native login, billing and session storage. onCreate checks a stored flag, the network and a
 * URL extra, then wires the sanity and billing collectors, the dialog listeners, the WebView
 * client and a local OAuth broadcast receiver, in that order, before loading the page. The page
 * drives the activity through webViewInterface callbacks, which start OAuth activities, buy coins
 * or finish with a result. OAuth and billing outcomes return to the page as javascript URLs built
 * from string resources. The session is shared through the mPrefs keys "mjt" and "auser_id".
 */
package com.obtarel.mj2.account

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.obtarel.mj.R
import com.obtarel.mj.common.auserId
import com.obtarel.mj.common.mjToken
import com.obtarel.mj.common.MjDomains
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.databinding.ActivityAccountBinding
import com.obtarel.mj.net.Resources
import com.obtarel.mj.util.MjUtil
import com.obtarel.mj.util.oauth.FacebookOAuthActivity
import com.obtarel.mj.util.oauth.GoogleOAuthActivity
import com.obtarel.mj.util.oauth.LineOAuthActivity
import com.obtarel.mj.util.oauth.TwitterOAuthActivity
import com.obtarel.mj2.billing.BillingStatus
import com.obtarel.mj2.billing.BillingViewModel
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.MiscLogs
import com.obtarel.mj2.sanity.ForceUpdateDialogFragment.Companion.setForceUpdateDialogResultListener
import com.obtarel.mj2.sanity.SanityCheckType
import com.obtarel.mj2.sanity.TimeCheatDialogFragment.Companion.setTimeCheatDialogResultListener
import com.obtarel.mj2.sanity.UnderMaintenanceDialogFragment.Companion.setUnderMaintenanceDialogResultListener
import com.obtarel.mj2.sanity.navigateToMaintenanceDetails
import com.obtarel.mj2.sanity.navigateToPlayStore
import com.obtarel.mj2.sanity.showForceUpdateDialog
import com.obtarel.mj2.sanity.showTimeCheatDialog
import com.obtarel.mj2.sanity.showUnderMaintenanceDialog
import com.obtarel.mj2.util.BroadcastReceiverLifecycleObserver
import com.obtarel.mj2.util.MyWebViewLifecycleObserver
import com.obtarel.mj2.util.logTag
import com.facebook.login.LoginManager
import com.google.firebase.analytics.logEvent
import com.linecorp.linesdk.api.LineApiClientBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AccountActivity : Hilt_AccountActivity() {
    /**
     * Assigned in onCreate only after the early-exit checks, so code that can run after an early
     * finish must not read it.
     */
    lateinit var binding: ActivityAccountBinding

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var mjDomains: MjDomains

    @Inject
    lateinit var mjUtil: MjUtil

    @Inject
    lateinit var reproLogger: ReproLogger

    /**
     * Both view models are activity-scoped, so their flows survive configuration changes while the
     * collectors in onCreate are restarted.
     */
    private val billingViewModel: BillingViewModel by viewModels()

    internal val viewModel: AccountViewModel by viewModels()

    /**
     * Holds the running purchase coroutine so purchaseCoin can ignore new taps while it is still
     * active.
     */
    private var purchaseJob: Job? = null

    /**
     * Receives the results of the OAuth activities started by loginWith and turns each result into
     * a javascript URL for the page; actions outside the four registered ones return without
     * loading anything.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isActivityDead || intent.action == null) {
                return
            }

            val userId = intent.getStringExtra("user_id")
            // A missing user_id means the login failed. For example, oauth_login_google with no
            // user_id loads the js_auser_login_with_google_error script.
            val scriptCode = if (userId == null) {
                when (intent.action) {
                    "oauth_login_twitter" -> R.string.js_auser_login_with_twitter_error
                    "oauth_login_facebook" -> R.string.js_auser_login_with_fb_error
                    "oauth_login_google" -> R.string.js_auser_login_with_google_error
                    "oauth_login_line" -> R.string.js_auser_login_with_line_error
                    else -> return
                }
            } else {
                // Only the twitter script takes the token secret; the other three are formatted
                // with user id and token alone.
                val oauthToken = intent.getStringExtra("oauth_token")
                val oauthTokenSecret = intent.getStringExtra("oauth_token_secret")
                val scriptCodeWithCredential = when (intent.action) {
                    "oauth_login_twitter" -> getString(
                        R.string.js_auser_login_with_twitter_success,
                        userId,
                        oauthToken,
                        oauthTokenSecret
                    )
                    "oauth_login_facebook" -> getString(R.string.js_auser_login_with_fb_success, userId, oauthToken)
                    "oauth_login_google" -> getString(R.string.js_auser_login_with_google_success, userId, oauthToken)
                    "oauth_login_line" -> getString(R.string.js_auser_login_with_line_success, userId, oauthToken)
                    else -> return
                }
                // Returns here so the error script below is never loaded after a success.
                binding.webView.loadUrl(scriptCodeWithCredential)
                return
            }
            binding.webView.loadUrl(getString(scriptCode))
        }
    }

    /**
     * Callbacks that AccountWebViewClient invokes as the page navigates; each one either changes
     * native state, starts another screen or finishes this one.
     */
    private val webViewInterface = object : AccountWebViewClientInterface {
        override fun declinedLogin(authType: String) {
            Timber.tag(this@AccountActivity.logTag).d("declinedLogin: $authType")
            // The third-party session is dropped even when login is declined, so the next attempt
            // starts without a cached account.
            logoutOfThirdPartyService(authType)
            finish()
        }

        override fun finishLogin(authType: String, mjt: String?, auserId: String?) {
            Timber.tag(this@AccountActivity.logTag).d("finishLogin: $authType")
            // Credentials are stored only when the token is non-empty; auser_id is written with it
            // and may be null.
            if (!mjt.isNullOrEmpty()) {
                mPrefs.edit {
                    putString("mjt", mjt)
                    putString("auser_id", auserId)
                }
            }
            // Sets RESULT_OK before finishing so the caller can tell a completed login from a
            // plain back press.
            setResult(Activity.RESULT_OK)
            logoutOfThirdPartyService(authType)
            reproLogger.trackLoginComplete()
            finish()
        }

        override fun finishLogout() {
            Timber.tag(this@AccountActivity.logTag).d("finishLogout")
            // Clears the stored session and the view model caches before closing, so no screen
            // reads the old user's data.
            invalidateMjSession()
            viewModel.invalidateCaches()
            finish()
        }

        override fun finishWithCurrentUrl(url: String) {
            Timber.tag(this@AccountActivity.logTag).d("finishWithCurrentUrl: $url")
            // Reuses the launch intent and overwrites its url extra, so the caller reads the page
            // the user ended on under KEY_URL.
            intent.putExtra(KEY_URL, url)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        override fun loginWith(type: AccountWebViewClient.Companion.SocialLoginType) {
            Timber.tag(this@AccountActivity.logTag).d("loginWith: $type")
            // The when is exhaustive over SocialLoginType; the login result comes back later
            // through broadcastReceiver, not as an activity result.
            val clazz = when (type) {
                AccountWebViewClient.Companion.SocialLoginType.Twitter -> TwitterOAuthActivity::class.java
                AccountWebViewClient.Companion.SocialLoginType.Facebook -> FacebookOAuthActivity::class.java
                AccountWebViewClient.Companion.SocialLoginType.Google -> GoogleOAuthActivity::class.java
                AccountWebViewClient.Companion.SocialLoginType.Line -> LineOAuthActivity::class.java
            }

            startActivity(Intent(this@AccountActivity, clazz))
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            if (view != null && url != null) {
                // A favicon request is taken as the sign that the page has loaded enough to hide
                // the progress circle.
                if (url.contains("favicon.ico")) {
                    hideActivityCircle()
                }

                val URL_ADJUST_TOKEN_MAIL_ADD = "https://www.comicreader.example/auser/auth_mail/exec/"
                // Exact string equality, so a URL with a query string or without the trailing
                // slash does not send the Adjust event; the event carries uid and the stored uuid.
                if (URL_ADJUST_TOKEN_MAIL_ADD == url) {
                    val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                    event.addCallbackParameter("uid", mjUtil.uid)
                    event.addCallbackParameter("uuid", mPrefs.getString("uuid", null))
                    Adjust.trackEvent(event)
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            binding.webView.evaluateDidResume()
            title = view?.title

            // Cookies are synced only for the API host and only while not finishing, so page loads
            // during teardown cannot rewrite or clear the session.
            if (!isFinishing && url != null) {
                if (url.contains(Resources.getInstance().host)) {
                    val cookie = CookieManager.getInstance().getCookie(url) ?: ""
                    updateMjToken(cookie)
                }
            }

            // The action bar is hidden for one external domain and shown again on every other
            // finished load.
            if (url.toString().contains("skyflag.jp")) {
                supportActionBar?.hide()
            } else {
                supportActionBar?.show()
            }
        }

        override fun openAnotherActivity(url: String) {
            Timber.tag(this@AccountActivity.logTag).d("openAnotherActivity: $url")
            startActivity(generateIntent(this@AccountActivity, url))
        }

        override fun openExternalBrowser(url: String) {
            Timber.tag(this@AccountActivity.logTag).d("openExternalBrowser: $url")
            this@AccountActivity.openExternalBrowser(url)
        }

        override fun openUrl(uri: Uri) {
            Timber.tag(this@AccountActivity.logTag).d("openUrl: $uri")
            this@AccountActivity.openUrl(uri)
        }

        override fun purchaseCoin(productId: String) {
            Timber.tag(this@AccountActivity.logTag).d("purchaseCoin: $productId")
            // The job lasts at least 1000 ms, so a second tap within that second, or during a
            // slower purchase, is dropped.
            if (purchaseJob?.isActive == true) return // Prevent button mashing
            purchaseJob = lifecycleScope.launch {
                val purchase = async { billingViewModel.purchase(this@AccountActivity, productId) }
                // Do not let user mash
                val delay = async { delay(1000) }
                // Awaiting both keeps the job active until the purchase returns and the delay has
                // passed, whichever comes later.
                purchase.await()
                delay.await()
            }
        }

        override fun requestCoinPrices(productIds: List<String>) {
            Timber.tag(this@AccountActivity.logTag).d("requestCoinPrices: size=${productIds.size}")
            // Prices arrive later as SetupSuccess or RefreshSuccess on billingStatus and reach the
            // page through onUpdateBillingStatus.
            billingViewModel.startConnectionWith(productIds)
        }

        // Builds a native dialog from query parameters; each button appears only when its label is
        // present, and the success and failure parameters are javascript run in the page. For
        // example, title=A&ok=Yes&success=f() shows title A with one Yes button that runs
        // javascript:f().
        override fun showAlertDialog(uri: Uri) {
            val title = uri.getQueryParameter("title")
            val text = uri.getQueryParameter("text")
            val ok = uri.getQueryParameter("ok")
            val cancel = uri.getQueryParameter("cancel")

            AlertDialog.Builder(this@AccountActivity).setCancelable(false).apply {
                if (title != null) setTitle(title)
                if (text != null) setMessage(text)
                if (ok != null) {
                    setPositiveButton(ok) { _, _ ->
                        val success = uri.getQueryParameter("success")
                        if (success != null) {
                            binding.webView.loadUrl("javascript:$success")
                        }
                    }
                }
                if (cancel != null) {
                    setNegativeButton(cancel) { _, _ ->
                        val failure = uri.getQueryParameter("failure")
                        if (failure != null) {
                            binding.webView.loadUrl("javascript:$failure")
                        }
                    }
                }
            }.create().show()
        }

        override fun willWithdraw() {
            Timber.tag(this@AccountActivity.logTag).d("willWithdraw")
            // Checks for purchases still unfinished before the account is withdrawn.
            billingViewModel.checkUnfinishedPurchases(true)
        }
    }

    /**
     * Any authType other than the three listed does nothing.
     */
    internal fun logoutOfThirdPartyService(authType: String) {
        when (authType) {
            "twitter" -> {
                // Twitter logout is disabled
            }

            "facebook" -> LoginManager.getInstance().logOut()

            "line" -> lifecycleScope.launch(Dispatchers.IO) {
                // Runs on Dispatchers.IO because the LINE logout call goes to the network.
                val apiClient =
                    LineApiClientBuilder(application, "LINE_CHANNEL_ID").build()
                apiClient.logout()
            }
        }
    }

    /**
     * The top system bar inset becomes the height of topBackground so it fills the area under the
     * status bar, while side and bottom insets become padding. Returning CONSUMED keeps child
     * views from applying the insets again.
     */
    private fun applyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        val params = binding.topBackground.layoutParams as ViewGroup.LayoutParams
        params.height = insets.top
        binding.topBackground.layoutParams = params
        // Layout we have gets drawn even beneath the navigation bars completely
        v.setPadding(insets.left, 0, insets.right, insets.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Invoked only by the collector in onCreate, so updates arrive only while the activity is at
     * least STARTED.
     */
    internal fun onUpdateBillingStatus(billingStatus: BillingStatus) {
        // Billing status updates come from the billingStatus flow of BillingViewModel.

        Timber.tag(logTag).d("onUpdateBillingStatus: ${billingStatus.javaClass.simpleName}")
        kpiLogger.send(
            MiscLogs.AndroidDebug(
                hashMapOf(
                    "class" to logTag,
                    "method" to "onUpdateBillingStatus",
                    "state" to billingStatus.javaClass.simpleName
                )
            )
        )

        // The when is exhaustive; connection-in-progress states need no page update.
        when (billingStatus) {
            BillingStatus.Init,
            BillingStatus.StartingConnection,
            BillingStatus.RefreshingConnection -> Unit

            is BillingStatus.SetupSuccess -> {
                // One script load per product, so three products cause three loadUrl calls.
                billingStatus.products.forEach {
                    val url = getString(
                        R.string.js_auser_update_coin_price_success,
                        it.productId,
                        it.price,
                        it.currencyCode
                    )
                    binding.webView.loadUrl(url)
                }

                // Look for purchases that were not finished
                billingViewModel.checkUnfinishedPurchases()
            }

            is BillingStatus.RefreshSuccess -> {
                billingStatus.products.forEach {
                    val url = getString(
                        R.string.js_auser_update_coin_price_success,
                        it.productId,
                        it.price,
                        it.currencyCode
                    )
                    binding.webView.loadUrl(url)
                }
            }

            BillingStatus.ConsumeSuccess -> {
                // The boolean is formatted into the script to tell the page that the coin purchase
                // finished.
                val url = getString(R.string.js_auser_set_coin_purchased, true)
                binding.webView.loadUrl(url)
            }

            is BillingStatus.Error -> showLongToastMessage(R.string.coin_purchase_failed)

            // A verification error that requires logout clears the local session; other
            // verification errors are ignored here.
            BillingStatus.VerifyErrorLogout -> invalidateMjSession()
            BillingStatus.VerifyErrorOther -> Unit
        }
    }

    /**
     * The token and user id are read from the cookie string via the mjToken and auserId
     * extensions. A load with no token cookie clears the stored session.
     */
    private fun updateMjToken(cookieString: String) {
        val mjToken = cookieString.mjToken
        if (!mjToken.isNullOrEmpty()) {
            mPrefs.edit {
                putString("mjt", mjToken)
                putString("auser_id", cookieString.auserId)
            }
        } else {
            invalidateMjSession()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A stored value of 0, or no value at all, closes the screen before any UI is created.
        if (mPrefs.getInt("auser_on", 0) == 0) {
            finish(); return
        }

        if (!mNetworkUtil.isConnected()) {
            showNoNetworkMessage()
            finish()
            return
        }

        // The URL extra is required; generateIntent is how callers supply it.
        val url = getUrl(intent)
        if (url == null) {
            finish()
            return
        }

        // Collect result from ViewModel
        lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors below STARTED and relaunches them on each
            // return, so dialogs and page scripts are never triggered in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.sanityCheckEvent.collect {
                        when (it) {
                            SanityCheckType.Sane -> Unit
                            SanityCheckType.UnderMaintenance -> showUnderMaintenanceDialog()
                            SanityCheckType.TimeCheatDetected -> showTimeCheatDialog()
                            SanityCheckType.ForceUpdateRequired -> showForceUpdateDialog()
                        }
                    }
                }
                launch { billingViewModel.billingStatus.collect(::onUpdateBillingStatus) }
            }
        }

        // The dialog listeners are registered on every onCreate so results are delivered again
        // after recreation; each outcome closes the whole task with finishAffinity.
        supportFragmentManager.setTimeCheatDialogResultListener(this) {
            finishAffinity()
        }

        supportFragmentManager.setForceUpdateDialogResultListener(this) {
            navigateToPlayStore()
            finishAffinity()
        }

        supportFragmentManager.setUnderMaintenanceDialogResultListener(this) {
            // The flag tells whether the user asked for maintenance details before the app closes.
            if (it) navigateToMaintenanceDetails()
            finishAffinity()
        }

        binding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Draw the System margin behind transparent system bars.
        // To achieve this, set the listener on this layout and overriding the onApplyWindowInsets
        // method of the listener interface and return CONSUME consuming all the system
        // margins from the system windows insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)

        // The client is set before the first loadUrl so even the first page goes through
        // webViewInterface.
        binding.webView.webViewClient = AccountWebViewClient(webViewInterface)
        // Left blank until onPageFinished copies the page title.
        title = ""
        binding.webView.loadUrl(url)

        // Ties pausing and destruction of the WebView to the activity lifecycle.
        lifecycle.addObserver(MyWebViewLifecycleObserver(binding.webView))

        // Local broadcasts stay inside the process; the observer registers and unregisters the
        // receiver with the lifecycle, so OAuth results are handled only while it is registered.
        LocalBroadcastManager.getInstance(this).also {
            val intentFilter = IntentFilter().apply {
                addAction("oauth_login_twitter")
                addAction("oauth_login_facebook")
                addAction("oauth_login_google")
                addAction("oauth_login_line")
            }
            lifecycle.addObserver(
                BroadcastReceiverLifecycleObserver(it, broadcastReceiver, intentFilter)
            )
        }

        mFirebaseAnalytics.run {
            logEvent("screen_view") {
                param("screen_name", "\u30DE\u30A4\u30E1\u30CB\u30E5\u30FC")
            }
        }

        // Back walks the WebView history first and closes the activity only at the first page.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routes the toolbar home button through the same back handling, so it also walks
                // the WebView history.
                onBackPressed(); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Guards against resuming after onCreate finished early, when binding was never set.
        if (!isActivityDead) {
            binding.webView.resume()
            binding.webView.evaluateDidResume()
            // Runs the sanity check on every resume; its result arrives on sanityCheckEvent and
            // opens the matching dialog.
            viewModel.checkForSanity()
            val url = getUrl(intent)
            if (url != null) {
                // The first matching prefix wins, and a URL matching none is not tracked.
                when {
                    url.startsWith(mjDomains.registerPageUrl) ->
                        reproLogger.trackAccountRegisterDisplay()
                    url.startsWith(mjDomains.loginPageUrl) ->
                        reproLogger.trackLoginPageDisplay()
                    url.startsWith(mjDomains.coinPurchase) ->
                        reproLogger.trackCoinPurchasePageDisplay()
                }
            }
        }
    }

    companion object {
        private const val KEY_URL = "url"

        /**
         * Returns null for a null intent or a missing extra, which onCreate treats as a reason to
         * close.
         */
        private fun getUrl(intent: Intent?): String? {
            return intent?.getStringExtra(KEY_URL)
        }

        /**
         * Builds the intent with the url extra that onCreate requires; openAnotherActivity uses it
         * to open another instance of this screen on top.
         */
        fun generateIntent(context: Context, url: String): Intent {
            return Intent(context, AccountActivity::class.java).apply {
                putExtra(KEY_URL, url)
            }
        }
    }
}

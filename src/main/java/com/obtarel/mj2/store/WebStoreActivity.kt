/*
 * Hosts the store in a WebView and decides where every followed link goes. onCreate exits at once
 * when offline. Otherwise it registers result listeners for the time, update and maintenance
 * dialogs, starts collecting sanity events while STARTED, and then builds the WebView and loads
 * the page chosen by storeUrl. Each onResume asks the view model for a new sanity check, and its
 * result arrives on the collected flow and may open one of those dialogs. Back moves through the
 * WebView history before leaving, and store cleanup runs only when the activity is really
 * finishing.
 */
package com.obtarel.mj2.store

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obtarel.mj.R
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.databinding.ActivityWebViewBinding
import com.obtarel.mj.net.Resources
import com.obtarel.mj.widget.MyWebViewClient
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.sanity.ForceUpdateDialogFragment.Companion.setForceUpdateDialogResultListener
import com.obtarel.mj2.sanity.SanityCheckType
import com.obtarel.mj2.sanity.TimeCheatDialogFragment.Companion.setTimeCheatDialogResultListener
import com.obtarel.mj2.sanity.UnderMaintenanceDialogFragment.Companion.setUnderMaintenanceDialogResultListener
import com.obtarel.mj2.sanity.navigateToMaintenanceDetails
import com.obtarel.mj2.sanity.navigateToPlayStore
import com.obtarel.mj2.sanity.showForceUpdateDialog
import com.obtarel.mj2.sanity.showTimeCheatDialog
import com.obtarel.mj2.sanity.showUnderMaintenanceDialog
import com.obtarel.mj2.util.MyWebViewLifecycleObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The web store: a WebView on the store page, or on the page that the intent names. Pages of the
 * app's own site stay in the WebView, links on the app's scheme go to the app's deep-link handling,
 * and other links open in a browser.
 */
@AndroidEntryPoint
class WebStoreActivity : Hilt_WebStoreActivity() {

    @Inject
    lateinit var reproLogger: ReproLogger

    @Inject
    lateinit var kpiLogger: KpiLogger

    /**
     * Invoked from onDestroy only on a real finish, never on a configuration change.
     */
    @Inject
    lateinit var storeCleanupUseCase: StoreCleanupUseCase

    private lateinit var binding: ActivityWebViewBinding

    private val viewModel: WebStoreViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Offline, the activity shows a message and finishes before any listener or view is set
        // up, so binding stays uninitialized on this path.
        if (!mNetworkUtil.isConnected()) {
            showNoNetworkMessage()
            finish()
            return
        }

        // Every dialog result ends with finishAffinity, which closes the whole task and not just
        // this screen.
        supportFragmentManager.setTimeCheatDialogResultListener(this) { finishAffinity() }
        supportFragmentManager.setForceUpdateDialogResultListener(this) {
            navigateToPlayStore()
            finishAffinity()
        }
        // showDetails is the dialog's answer: true opens the maintenance details first; either way
        // the task then closes.
        supportFragmentManager.setUnderMaintenanceDialogResultListener(this) { showDetails ->
            if (showDetails) navigateToMaintenanceDetails()
            finishAffinity()
        }
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again on return,
            // so no dialog is shown to a stopped activity.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sanityCheckEvent.collect {
                    when (it) {
                        SanityCheckType.Sane -> Unit
                        SanityCheckType.UnderMaintenance -> showUnderMaintenanceDialog()
                        SanityCheckType.TimeCheatDetected -> showTimeCheatDialog()
                        SanityCheckType.ForceUpdateRequired -> showForceUpdateDialog()
                    }
                }
            }
        }

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarActionbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        binding.webView.webViewClient = object : MyWebViewClient() {
            // Returning true stops the WebView from loading the link; handleUrl decides.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUrl(url)

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showActivityCircle()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideActivityCircle()
                // The toolbar title follows the loaded page and stays blank until the first page
                // finishes.
                title = view?.title
            }
        }
        lifecycle.addObserver(MyWebViewLifecycleObserver(binding.webView))
        binding.webView.loadUrl(storeUrl(intent))

        // Back first walks the WebView history; the activity closes only when no earlier page is
        // left.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }

        reproLogger.trackStoreDisplay()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground triggers a fresh check, and its result is delivered
        // through sanityCheckEvent.
        viewModel.checkForSanity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // isFinishing tells a real exit from a configuration-change destroy, so cleanup is skipped
        // on rotation.
        if (isFinishing) {
            storeCleanupUseCase()
        }
        super.onDestroy()
    }

    /**
     * True when the link is handled here instead of being loaded in the WebView.
     */
    private fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        return when {
            // The intent is limited to this package by setPackage, and the store closes after
            // handing the link over.
            uri.scheme == getString(R.string.mj_scheme) -> {
                // The app's own deep-link filter (HomeActivity) takes it.
                startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(packageName))
                finish()
                true
            }

            // A link whose text begins with the host stays in the WebView, because false lets the
            // WebView load it itself.
            url.startsWith(Resources.getInstance().host) -> false
            else -> {
                // Any other link is given to the external browser, and returning true keeps it out
                // of the WebView.
                openExternalBrowser(url)
                true
            }
        }
    }

    companion object {
        private const val KEY_URL = "url"

        /** The keys under which the viewer's end roll hands a store page's id. */
        private val STORE_ID_KEYS = listOf("manga_id", "comics_id", "category_id", "feature_id")

        /**
         * The url extra set here is checked first by storeUrl, so it wins over any search or id
         * extras on the same intent.
         */
        fun generateIntent(context: Context, url: String): Intent =
            Intent(context, WebStoreActivity::class.java).putExtra(KEY_URL, url)

        /**
         * The page to open: the url extra, a search, the store page with the id that a
         * (key, id) extra names, or the store's top page.
         */
        internal fun storeUrl(intent: Intent): String {
            val resources = Resources.getInstance()
            // An explicit url beats everything, including a search action.
            intent.getStringExtra(KEY_URL)?.let { return it }
            if (intent.action == Intent.ACTION_SEARCH) {
                return resources.getStoreSearchUrl(intent.getStringExtra(SearchManager.QUERY))
            }
            // Keys are tried in list order, so an intent carrying both manga_id and category_id
            // opens by manga_id; with none of them, the store's top page opens.
            val key = STORE_ID_KEYS.firstOrNull { intent.hasExtra(it) } ?: return resources.storeUrl
            // A key holding a value that is not a long reads as 0.
            val id = intent.getLongExtra(key, 0L)
            // comics_id gets its own detail URL. The other keys are appended as a query parameter,
            // so manga_id 42 adds manga_id=42 to the store URL's query.
            if (key == "comics_id") return resources.getStoreComicDetailUrl(id)
            return Uri.parse(resources.storeUrl).buildUpon()
                .appendQueryParameter(key, id.toString())
                .build().toString()
        }
    }
}

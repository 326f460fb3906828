/*
 * Shows an indies web page in a WebView, opened from an intent that must carry a "url" extra, or
 * the activity finishes at once. onCreate picks an action bar title from the URL path or hides the
 * bar. It then installs a client that routes "open_url", "open_viewer" and "comment" links and
 * tapped anchors, loads the page, and collects sanity check events from the view model while
 * started. onResume asks the view model to run that check each time. Results from the maintenance,
 * time cheat and force update dialogs all end with finishAffinity.
 */
package com.obtarel.mj2.indies

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obtarel.mj.BaseActivity
import com.obtarel.mj.R
import com.obtarel.mj.WebViewActivity
import com.obtarel.mj.common.StringUtil
import com.obtarel.mj.databinding.ActivityWebViewBinding
import com.obtarel.mj.model.IndiesEpisode
import com.obtarel.mj.widget.MyWebViewClient
import com.obtarel.mj2.sanity.ForceUpdateDialogFragment.Companion.setForceUpdateDialogResultListener
import com.obtarel.mj2.sanity.SanityCheckType
import com.obtarel.mj2.sanity.TimeCheatDialogFragment.Companion.setTimeCheatDialogResultListener
import com.obtarel.mj2.sanity.UnderMaintenanceDialogFragment.Companion.setUnderMaintenanceDialogResultListener
import com.obtarel.mj2.sanity.navigateToMaintenanceDetails
import com.obtarel.mj2.sanity.navigateToPlayStore
import com.obtarel.mj2.sanity.showForceUpdateDialog
import com.obtarel.mj2.sanity.showTimeCheatDialog
import com.obtarel.mj2.sanity.showUnderMaintenanceDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IndiesWebViewActivity : Hilt_IndiesWebViewActivity() {

    /**
     * Set in onCreate before any early return, so onDestroy and the other lifecycle methods can
     * assert it non-null.
     */
    private var binding: ActivityWebViewBinding? = null

    private val viewModel: IndiesWebViewViewModel by viewModels()
    /**
     * Set only for URLs containing "/comment/"; while false, onPause reloads the WebView.
     */
    @Volatile
    private var mSkipReloadOnPause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebViewBinding.inflate(layoutInflater).also { this.binding = it }
        setContentView(binding.root)
        // applyWindowInsets sizes the top colour strip and the bottom padding from the system bar
        // and cutout insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            applyWindowInsets(windowInsets)
        }
        binding.topBackground.setBackgroundColor(
            ContextCompat.getColor(this, R.color.colorPrimaryIndies))
        // Missing intent or "url" extra ends the activity before the toolbar and WebView are set
        // up.
        val intent = this.intent ?: run {
            finish()
            return
        }
        val url = intent.getStringExtra("url") ?: run {
            finish()
            return
        }
        setSupportActionBar(binding.toolbarActionbar.root)
        supportActionBar?.run {
            // set up back button
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(
                this@IndiesWebViewActivity, R.color.colorPrimaryIndies)))
            // set title with some special handling
            when {
                // Branches are tested in order and the first match wins, so a URL containing both
                // "/comment/" and "/search/" gets the comment titles.
                url.contains("/favorite_authors/") -> {
                    title = StringUtil.stringToRelativeSizeSpannable(
                        getString(R.string.indies_favorite_authors_unread), 0.75f)
                }

                url.contains("/comment/") -> {
                    mSkipReloadOnPause = true
                    // Comment pages expect an "episode" extra whose mangaId is found by
                    // mDb.getIndiesMangaById; the title is that manga's title and the subtitle is
                    // the episode volume string.
                    val e = intent.getParcelableExtra<IndiesEpisode>("episode")!!
                    val mangaTitle = mDb.getIndiesMangaById(e.mangaId)!!
                        .title
                    val episodeTitle = getString(
                        R.string.indies_episode_number,
                        e.volume
                    )
                    title = StringUtil.stringToRelativeSizeSpannable(mangaTitle, 0.75f)
                    subtitle = StringUtil.stringToRelativeSizeSpannable(episodeTitle, 0.75f)
                }

                url.contains("/view_history/") -> {
                    title = StringUtil.stringToRelativeSizeSpannable(
                        getString(R.string.indies_view_history), 0.75f)
                }

                url.contains("/search/") -> {
                    // try to extract the search tag
                    try {
                        // The tag is looked up by resource name, e.g. ".../search/action" becomes
                        // "indies_search_tag_action"; getIdentifier returns 0 when no such string
                        // exists, and that case and any exception fall back to the generic search
                        // title.
                        val lastPathSegment = Uri.parse(url)?.lastPathSegment
                        val resourceName = "indies_search_tag_$lastPathSegment"
                        val resourceId = resources.getIdentifier(resourceName, "string", packageName)
                        if (resourceId == 0) {
                            title = StringUtil.stringToRelativeSizeSpannable(
                                getString(R.string.indies_view_search), 0.75f)
                        } else {
                            val localizedTag = getString(resourceId)
                            title = StringUtil.stringToRelativeSizeSpannable(
                                localizedTag, 0.75f)
                        }
                    } catch (e: Exception) {
                        title = StringUtil.stringToRelativeSizeSpannable(
                            getString(R.string.indies_view_search), 0.75f)
                    }
                }

                else -> hide()
            }
            // A "title" extra that is not blank replaces the path-based title; trimming drops
            // every char up to ' ', so a value of only spaces or tabs is ignored.
            intent.getStringExtra("title")?.let {
                if (it.trim { c -> c <= ' ' }.isNotEmpty()) {
                    title = StringUtil.stringToRelativeSizeSpannable(it, 0.75f)
                }
            }
        }

        binding.webView.webViewClient = object : MyWebViewClient() {
            // Once a page loads, the spinner hides and, unless "override_title" is true, the bar
            // title becomes the page's own title, replacing the one chosen in onCreate. Nothing
            // happens when isActivityDead is true.
            override fun onPageFinished(view: WebView, url: String) {
                if (!isActivityDead) {
                    binding.activityCircle.visibility = View.GONE
                    val override = intent.getBooleanExtra("override_title", false)
                    if (!override) {
                        val actionBar = supportActionBar ?: return
                        actionBar.title = StringUtil.stringToRelativeSizeSpannable(
                            binding.webView.title, .75f)
                    }
                }
            }

            // Any reported load error hides the WebView, shows the no-network message and closes
            // the activity.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?,
                                         failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                view?.visibility = View.INVISIBLE
                showNoNetworkMessage()
                finish()
            }

            // Returning true stops the WebView from loading the URL itself. URLs without a last
            // path segment are passed to openExternalBrowser and return false.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                val lastPath = uri.lastPathSegment
                if (lastPath == null) {
                    openExternalBrowser(url)
                    return false
                }
                when (lastPath) {
                    "open_url" -> {
                        // The "url" query parameter is forwarded to WebViewActivity as its "url"
                        // extra.
                        val targetUrl = uri.getQueryParameter("url")
                        val webViewIntent = Intent(this@IndiesWebViewActivity,
                            WebViewActivity::class.java)
                        webViewIntent.putExtra("url", targetUrl)
                        startActivity(webViewIntent)
                        return true
                    }

                    "open_viewer" -> {
                        // manga_id is required, and content_id defaults to -1 when absent.
                        // from_page is then saved as "indies_from_page"; per SharedPreferences, a
                        // null value removes the key.
                        val mangaId = uri.getQueryParameter("manga_id")!!.toLong()
                        val contentId = uri.getQueryParameter("content_id")?.toLong() ?: -1L
                        openViewer(mangaId, contentId)
                        val fromPage = uri.getQueryParameter("from_page")
                        mPrefs.edit().putString("indies_from_page", fromPage).apply()
                        return true
                    }

                    "comment" -> {
                        // Comment links on an "indies." host reload the current page instead of
                        // navigating; other comment links fall through to the anchor check below.
                        val isIndiesUrl = url.contains("indies.")
                        if (isIndiesUrl) {
                            binding.webView.reload()
                            return true
                        }
                    }

                }
                // Navigations from a tapped link open externally, tinted with the indies colour.
                // Anything else, such as redirects, returns false and loads in place.
                val hitTestResult = view.hitTestResult
                if (hitTestResult.type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    openExternalBrowser(url,
                        ContextCompat.getColor(this@IndiesWebViewActivity,
                            R.color.colorPrimaryIndies))
                    return true
                }
                return false
            }
        }
        // With wide viewport and overview mode off, the page is laid out at the WebView's width
        // without zooming out.
        binding.webView.settings.useWideViewPort = false
        binding.webView.settings.loadWithOverviewMode = false
        binding.webView.loadUrl(url)
        // repeatOnLifecycle restarts collection on each start and cancels it on stop, so dialogs
        // are only shown while the activity is visible; Sane events do nothing.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.sanityCheckEvent.collect {
                    when (it) {
                        SanityCheckType.Sane -> { /* no-op */ }
                        SanityCheckType.UnderMaintenance ->
                            showUnderMaintenanceDialog()
                        SanityCheckType.TimeCheatDetected ->
                            showTimeCheatDialog()
                        SanityCheckType.ForceUpdateRequired ->
                            showForceUpdateDialog()
                    }
                } }
            }
        }
        // Every dialog result ends in finishAffinity, closing the task's activities. Force update
        // first opens the Play Store, and maintenance opens its details only when the result flag
        // is true.
        val fragmentManager = this@IndiesWebViewActivity.supportFragmentManager
        fragmentManager.setTimeCheatDialogResultListener(this) {
            finishAffinity()
        }
        fragmentManager.setForceUpdateDialogResultListener(this) {
            navigateToPlayStore()
            finishAffinity()
        }
        fragmentManager.setUnderMaintenanceDialogResultListener(this) { show ->
            if (show) { navigateToMaintenanceDetails() }
            finishAffinity()
        }
    }

    /**
     * Runs on every resume, so coming back from the background triggers a fresh check whose
     * outcome arrives through sanityCheckEvent.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkForSanity()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.indies_web_view, menu)
        return true
    }

    /**
     * The WebView is destroyed before super.onDestroy.
     */
    override fun onDestroy() {
        binding!!.webView.destroy()
        super.onDestroy()
    }

    /**
     * Both handled items still fall through to super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            R.id.refresh -> {
                binding!!.webView.reload()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pages other than comment pages are reloaded each time the activity pauses, including when
     * the viewer or another activity opens on top.
     */
    override fun onPause() {
        if (!mSkipReloadOnPause) {
            binding!!.webView.reload()
        }
        super.onPause()
    }

    /**
     * Example: a top inset of 63 px makes the strip 63 px tall, while a bottom inset of 48 px
     * becomes the root's bottom padding, with left, right and top set to zero. Returning CONSUMED
     * keeps the insets from reaching child views.
     */
    private fun applyWindowInsets(windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        binding!!.topBackground.updateLayoutParams {
            height = systemBars.top
        }
        binding!!.root.updatePadding(
            left = 0,
            top = 0,
            right = 0,
            bottom = systemBars.bottom,
        )
        return WindowInsetsCompat.CONSUMED
    }

}

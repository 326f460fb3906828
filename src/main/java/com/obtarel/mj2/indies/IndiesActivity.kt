/*
 * Shows a tabbed screen of four web pages (popular, recent, favorites, search) and turns special
 * links inside them into native actions. onCreate builds the tab list, attaches the pager adapter,
 * then handles a launch deep link or launch extras. The adapter creates one WebView page per tab,
 * caches it by position, and sends its link clicks to the viewer, to a second web activity or to
 * an external browser. While the screen is resumed, a local broadcast reloads the favorites page,
 * and the view model's sanity check results open maintenance, time or update dialogs.
 */
package com.obtarel.mj2.indies

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Pair
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import com.obtarel.mj.BaseActivity
import com.obtarel.mj.R
import com.obtarel.mj.databinding.ActivityIndiesBinding
import com.obtarel.mj.databinding.ViewIndiesPanelBinding
import com.obtarel.mj.net.Resources
import com.obtarel.mj.util.CustomTypefaceSpan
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
import com.google.android.material.tabs.TabLayout
import com.safedk.android.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * MangaBox Indies.
 */
@AndroidEntryPoint
class IndiesActivity : Hilt_IndiesActivity() {

    companion object {
        /**
         * Index of the favorites entry, the third one added by initTabs, and the same value the
         * "favorite" launch extra maps to.
         */
        private const val TAB_FAVORITE = 2

        /**
         * Sizes the tab list and page cache, and is also the pager's offscreen limit, so every
         * tab's page is kept once it is created.
         */
        private const val TAB_COUNT = 4
    }

    private var _binding: ActivityIndiesBinding? = null
    /**
     * Set in onCreate and cleared in onDestroy; reading it outside that window throws.
     */
    private val binding: ActivityIndiesBinding get() = _binding!!

    private val viewModel: IndiesViewModel by viewModels()

    /**
     * The adapter reads tabItemList on each call, so initTabs must fill the list before the
     * adapter is attached to the pager.
     */
    private val tabAdapter = TabAdapter()
    /**
     * Each Pair holds a tab title (first) and its page URL (second); list order sets the tab
     * positions.
     */
    private val tabItemList = ArrayList<Pair<String, String>>(TAB_COUNT)

    inner class TabAdapter : PagerAdapter() {

        // Root views of created pages keyed by tab position, read and written under a lock on the
        // array itself.
        private val mSparseArray = SparseArray<View>(TAB_COUNT)

        // Points only at the binding of the page inflated most recently.
        private var _adapterBinding: ViewIndiesPanelBinding? = null
        private val adapterBinding: ViewIndiesPanelBinding get() = _adapterBinding!!

        @SuppressLint("SetJavaScriptEnabled")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Reuse a page that was already created for this position
            val cachedView = synchronized(mSparseArray) {
                mSparseArray.get(position)
            }
            // A cached page is returned without being added to the container again.
            if (cachedView != null) {
                return cachedView
            }

            // Inflated detached; it is added to the container explicitly further down.
            _adapterBinding = ViewIndiesPanelBinding.inflate(layoutInflater, container, false)

            adapterBinding.webView.webViewClient = object : MyWebViewClient() {
                override fun onPageFinished(wv: WebView, url: String) {
                    // Page callbacks can arrive after the activity is gone, so they are ignored
                    // then.
                    if (isActivityDead) {
                        return
                    }
                    // Any page that finishes loading hides the shared loading indicator.
                    hideActivityCircle()
                }

                override fun onLoadResource(view: WebView, url: String) {
                    super.onLoadResource(view, url)
                }

                private fun startActivitySafely(
                    activity: BaseActivity,
                    targetIntent: Intent?
                ) {
                    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/obtarel/mj/BaseActivity;->startActivity(Landroid/content/Intent;)V")
                    targetIntent?.let {
                        activity.startActivity(it)
                    }
                }

                // Only URLs containing "mangabox-internal" are handled. The last path segment
                // picks the action: open_viewer, open_url, or anything else, which goes to an
                // external browser. For example, ".../open_viewer?manga_id=12" opens series 12
                // with content -1.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.contains("mangabox-internal")) {
                        val uri = Uri.parse(url)
                        val lastPath = uri.lastPathSegment
                        if ("open_viewer" == lastPath) {
                            val seriesId = uri.getQueryParameter("manga_id")!!.toLong()
                            val contentId = uri.getQueryParameter("content_id")
                            // With no content_id, -1 is passed as the content, the same value used
                            // for extras launches.
                            if (contentId == null) {
                                openViewer(seriesId, -1L)
                            } else {
                                openViewer(seriesId, contentId.toLong())
                            }
                            val fromPage = uri.getQueryParameter("from_page")
                            // The from_page value is stored even when the parameter is absent, in
                            // which case null is passed.
                            mPrefs.edit().putString("indies_from_page", fromPage).apply()

                            return true
                        } else if ("open_url" == lastPath) {
                            // The target URL comes from the "url" query parameter and shadows the
                            // outer url inside this branch.
                            val url = uri.getQueryParameter("url")

                            val intent = Intent(
                                this@IndiesActivity,
                                IndiesWebViewActivity::class.java
                            ).apply {
                                putExtra("url", url)
                            }
                            startActivitySafely(this@IndiesActivity, intent)
                            return true
                        } else {
                            // Other internal paths open in an external browser tinted with the
                            // indies primary color.
                            openExternalBrowser(
                                url,
                                ContextCompat.getColor(
                                    this@IndiesActivity,
                                    R.color.colorPrimaryIndies
                                )
                            )
                        }
                    } else {
                        // Returning true keeps the WebView from loading any URL without the
                        // internal marker.
                        return true
                    }
                    // Reached only after the external browser branch.
                    return false
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // After a load error the page is hidden, a no-network message is shown, and
                    // the whole screen closes.
                    view?.visibility = View.INVISIBLE
                    showNoNetworkMessage()
                    finish()
                }
            }

            adapterBinding.webView.apply {
                // Turns off wide viewport and overview mode, so pages use the device width rather
                // than a zoomed-out desktop layout.
                settings.apply {
                    @Suppress("DEPRECATION")
                    useWideViewPort = false

                    @Suppress("DEPRECATION")
                    loadWithOverviewMode = false
                }
                // Each page loads the URL stored for its position at the time it is created.
                loadUrl(tabItemList[position].second)
            }
            container.addView(adapterBinding.root)

            synchronized(mSparseArray) {
                mSparseArray.put(position, adapterBinding.root)
            }
            return adapterBinding.root
        }

        // The page object returned by instantiateItem is the root view itself, so an identity
        // check is enough.
        override fun isViewFromObject(view: View, `object`: Any) = view == `object`

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Only the binding field is cleared; the cached view stays in mSparseArray and is
            // returned the next time the position is instantiated.
            _adapterBinding = null

            container.removeView(obj as View)
        }

        override fun getPageTitle(position: Int) = tabItemList[position].first

        override fun getCount() = tabItemList.size

        // Reloads the WebView of an existing page; it does nothing if that position has never been
        // instantiated.
        fun refresh(position: Int) {
            synchronized(mSparseArray) {
                mSparseArray.get(position)
            }?.let {
                it.findViewById<WebView>(R.id.webView)?.reload()
            }
        }
    }

    /**
     * Registered in onResume and unregistered in onDestroy; it listens for the favorite-update
     * action.
     */
    private val favoriteAddedBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isActivityDead) {
                return
            }
            when (intent.action) {
                "com.obtarel.mj.action_indies_update_favorite" -> {
                    // The favorites page is reloaded so it shows the change.
                    tabAdapter.refresh(TAB_FAVORITE)
                }
            }
        }
    }

    /**
     * The tabs are added in the order popular, recent, favorites, search, which gives positions 0
     * to 3. Each URL is a string resource with the indies host filled in.
     */
    private fun initTabs() {
        val indiesHost = Resources.getInstance().getIndiesHost()

        tabItemList.add(
            Pair(
                getString(R.string.indies_popular),
                getString(R.string.indies_url_popular, indiesHost)
            )
        )
        tabItemList.add(
            Pair(
                getString(R.string.indies_recent),
                getString(R.string.indies_url_recent, indiesHost)
            )
        )
        tabItemList.add(
            Pair(
                getString(R.string.indies_favorites),
                getString(R.string.indies_url_favorites, indiesHost)
            )
        )
        tabItemList.add(
            Pair(
                getString(R.string.indies_view_search),
                getString(R.string.indies_url_search, indiesHost)
            )
        )
    }

    /**
     * The top system bar and cutout height resizes the top background view, and the bottom inset
     * becomes bottom padding on the root.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        binding.topBackground.layoutParams = binding.topBackground.layoutParams.apply {
            height = insets.top
        }
        view.setPadding(0, 0, 0, insets.bottom)
        // The insets are consumed here, so child views do not apply them again.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * When access is allowed, the maintenance details are opened first. Either way, every activity
     * in the task is closed.
     */
    private fun onUnderMaintenanceResult(allowAccess: Boolean) {
        if (allowAccess) {
            navigateToMaintenanceDetails()
        }
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a connection, the activity finishes before the binding is inflated, so _binding
        // stays null.
        if (!mNetworkUtil.isConnected) {
            showNoNetworkMessage()
            finish()
            return
        }

        _binding = ActivityIndiesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            // Screens opened from a shortcut get no up button.
            if (!intent.getBooleanExtra("viaShortcut", false)) {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }

            val fontTypeface = Typeface.createFromAsset(assets, "LineGStd-Bold.otf")
            val titleString = getString(R.string.indies_title)
            val title = SpannableStringBuilder(titleString)
            // The bundled bold font is applied across the whole title text.
            title.setSpan(CustomTypefaceSpan("", fontTypeface), 0, titleString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setTitle(title)
        }

        initTabs()
        binding.apply {
            // With a limit of 4 and four tabs, each page stays alive after its first load.
            viewPager.offscreenPageLimit = TAB_COUNT
            viewPager.adapter = tabAdapter
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.setTabTextColors(
                ContextCompat.getColor(
                    this@IndiesActivity,
                    android.R.color.darker_gray
                ),
                ContextCompat.getColor(
                    this@IndiesActivity,
                    R.color.colorPrimaryIndies
                )
            )
            tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    this@IndiesActivity,
                    R.color.colorPrimaryIndies
                )
            )
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Selecting a tab moves the pager to the same position.
                    viewPager.currentItem = tab.position
                }
            })
        }

        when {
            // A deep link is handled only when its scheme matches the app's own scheme and its
            // path contains "indies/open_viewer".
            intent.data != null -> {
                intent.data!!.let {
                    if (getString(R.string.mj_scheme) == it.scheme) {
                        val urlData = it.toString()
                        if (urlData.contains("indies/open_viewer")) {
                            // A missing or non-numeric manga_id leaves the let block, so no viewer
                            // opens and from_page is not stored.
                            val seriesId = it.getQueryParameter("manga_id")?.toLongOrNull() ?: return@let
                            val contentId = it.getQueryParameter("content_id")
                            if (contentId == null) {
                                openViewer(seriesId, -1L)
                            } else {
                                openViewer(seriesId, contentId.toLong())
                            }
                            val fromPage = it.getQueryParameter("from_page")
                            mPrefs.edit().putString("indies_from_page", fromPage).apply()
                        }
                    }
                }
            }
            else -> {
                // Without a deep link, launch extras can open a series, choose a tab and override
                // that tab's URL.
                val seriesId = intent.getLongExtra("manga_id", -1)
                if (seriesId != -1L) {
                    openViewer(seriesId, -1L)
                }
                // Defaults to the first tab. For example, "favorite" gives 2, and an unknown value
                // gives 0.
                var position = 0
                intent.getStringExtra("indies_tab")?.let {
                    position = when(it) {
                        "recent" -> {
                            1
                        }
                        "favorite" -> {
                            2
                        }
                        "search" -> {
                            3
                        }
                        else -> 0
                    }
                    // The pager moves only when the indies_tab extra is present.
                    binding.viewPager.currentItem = position
                }

                intent.getStringExtra("url")?.let {
                    // The URL replaces the tab's page only if its host matches the host of that
                    // tab's current URL, ignoring case.
                    if (isIndiesUrl(position, it)) {
                        updateTab(position, it)
                    }
                }
            }
        }

        // Sanity events are collected only while the activity is at least STARTED, and collection
        // restarts each time it returns to that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.sanityCheckEvent.collect { type ->
                        when (type) {
                            SanityCheckType.Sane -> {}
                            SanityCheckType.UnderMaintenance -> {
                                showUnderMaintenanceDialog()
                            }
                            SanityCheckType.TimeCheatDetected -> {
                                showTimeCheatDialog()
                            }
                            SanityCheckType.ForceUpdateRequired -> {
                                showForceUpdateDialog()
                            }
                        }
                    }
                }
            }
        }

        // A time-cheat result closes every activity in the task.
        supportFragmentManager.setTimeCheatDialogResultListener(this) {
            finishAffinity()
        }

        // A forced update opens the store listing, then closes every activity in the task.
        supportFragmentManager.setForceUpdateDialogResultListener(this) {
            navigateToPlayStore()
            finishAffinity()
        }

        supportFragmentManager.setUnderMaintenanceDialogResultListener(this, ::onUnderMaintenanceResult)
    }

    override fun onDestroy() {
        // Views are released before the receiver is unregistered and the superclass finishes
        // teardown.
        _binding = null

        LocalBroadcastManager.getInstance(this).unregisterReceiver(favoriteAddedBroadcast)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button finishes this activity, then the item is still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // The favorite receiver is registered on every resume.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            favoriteAddedBroadcast,
            IntentFilter().apply {
                addAction("com.obtarel.mj.action_indies_update_favorite")
            }
        )

        // A sanity check runs on every resume; its result arrives through sanityCheckEvent, which
        // is collected in onCreate.
        viewModel.checkForSanity()
    }

    private fun isIndiesUrl(position: Int, url: String): Boolean {
        val expectedHost = Uri.parse(tabItemList[position].second).host ?: return false
        return expectedHost.equals(Uri.parse(url).host, ignoreCase = true)
    }

    /**
     * Replaces the tab's URL at the same position and keeps its title, then tells the pager that
     * the data changed.
     */
    private fun updateTab(position: Int, url: String) {
        val tab = tabItemList[position]
        tabItemList.remove(tab)
        tabItemList.add(position, Pair(tab.first, url))
        tabAdapter.notifyDataSetChanged()
    }

}

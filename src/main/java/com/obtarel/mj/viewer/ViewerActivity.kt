/*
 * Shows one episode's pages in a RecyclerView, either as a vertical scroll or as a horizontal,
 * reversed, page-snapping strip. Which one is used depends on device orientation and a per-manga
 * preference. onCreate injects dependencies through Dagger, builds two MREC ad views and launches
 * setUpViewer. The presenter then calls back through the ViewerContract.View methods
 * (createAdapter, init, updateAdapter, scrollTo and others) to build and attach the page adapter.
 * Taps, volume keys, the seekbar and the scroll listener turn into page moves, overlay toggles,
 * savePage calls and logging on the presenter. viewerEpisode, episode and endrolls go into the
 * instance-state bundle only while shouldSaveState is true; onNewIntent and restart(true) turn it
 * off before recreating.
 */
package com.obtarel.mj.viewer

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.common.getScreenOrientation
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj.databinding.ActivityViewerBinding
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.net.Resources
import com.obtarel.mj.util.FileUtil
import com.obtarel.mj.util.MjUtil
import com.obtarel.mj.viewer.adapter.ImageAdapter
import com.obtarel.mj.viewer.adapter.LandscapeImageAdapter
import com.obtarel.mj.viewer.adapter.PortraitImageAdapter
import com.obtarel.mj2.util.PagingSnapHelper
import com.obtarel.mj2.util.fadeOut
import com.obtarel.mj2.util.fixOrientation
import com.obtarel.mj2.util.isActivityDead
import com.obtarel.mj2.util.openExternalBrowser
import com.obtarel.mj2.util.setFullscreen
import com.obtarel.mj2.util.setSecureFlag
import com.github.chrisbanes.photoview.OnViewTapListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class ViewerActivity : AppCompatActivity(), ViewerContract.View, OnViewTapListener,
    ViewerContract.ActionListener {

    @Inject
    lateinit var viewerPresenter: ViewerPresenter

    @Inject
    lateinit var mjUtil: MjUtil

    @Inject
    lateinit var fileUtil: FileUtil

    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var db: MjDb

    @Inject
    lateinit var reproLogger: ReproLogger

    /**
     * The three lateinit episode fields are read by createAdapter, the listeners and
     * onSaveInstanceState, so they must be assigned before the presenter asks for an adapter;
     * onSaveInstanceState checks viewerEpisode's initialization before writing any of them.
     */
    internal lateinit var viewerEpisode: ViewerEpisode
    internal lateinit var episode: Episode
    internal lateinit var endrolls: List<Endroll>

    internal lateinit var binding: ActivityViewerBinding

    /**
     * Set to true on every finish() and on back-press close, so it stays true for the rest of the
     * activity's life.
     */
    internal var skipResumeNotif = false
    /**
     * Timestamp of the last refreshToken call that actually ran, used for its one-second throttle.
     */
    private var lastRefreshTime: Long = 0

    /**
     * Swallows any exception thrown inside the endroll navigation coroutines, so a failed lookup
     * just leaves the viewer where it is.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Adapter position of the first item even partly on screen; -1 when the layout manager is not
     * a LinearLayoutManager or no item is visible.
     */
    private val currentItem: Int
        get() {
            var position = -1
            val layoutManager = binding.recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                position = layoutManager.findFirstVisibleItemPosition()
            }
            return position
        }

    /**
     * Like currentItem but requires the item to be completely on screen, so it is -1 while the
     * strip rests between two pages.
     */
    private val fullyVisibleItem: Int
        get() {
            var position = -1
            val layoutManager = binding.recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                position = layoutManager.findFirstCompletelyVisibleItemPosition()
            }
            return position
        }

    /**
     * Cleared after the first onSaveInstanceState call, so later saves of this instance write
     * nothing; onNewIntent and restart also clear it before recreate().
     */
    private var shouldSaveState: Boolean = true

    private var _adViewEnd: MaxAdView? = null
    /**
     * Non-null accessors over the backing fields; they throw if read before onCreate creates the
     * ad views or after onDestroy nulls them.
     */
    val adViewEnd: MaxAdView
        get() = _adViewEnd!!

    private var _adViewEpisode: MaxAdView? = null
    val adViewEpisode: MaxAdView
        get() = _adViewEpisode!!

    override fun onSaveInstanceState(outState: Bundle) {
        if (shouldSaveState && ::viewerEpisode.isInitialized) {
            outState.setViewerEpisode(viewerEpisode)
            outState.setEpisode(episode)
            outState.setEndrolls(endrolls)
        }

        shouldSaveState = false

        super.onSaveInstanceState(outState)
    }

    /**
     * binding must be inflated before hideOverlay, and injection must finish before prefs is read.
     * The ad views must exist before setUpViewer runs, because createAdapter passes them to the
     * adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        hideOverlay()

        DaggerViewerComponent.builder()
            .appComponent((application as App).appComponent)
            .viewerModule(ViewerModule(this))
            .build()
            .inject(this)

        if (prefs.getBoolean("viewer_full_screen", false)) {
            setFullscreen()
        }
        setSecureFlag()

        // Both ad views are created once per activity instance and shared with whichever adapter
        // createAdapter builds.
        this._adViewEnd = getNewMaxAdView(R.string.max_ad_unit_end_mrec)
        this._adViewEpisode = getNewMaxAdView(R.string.max_ad_unit_episode_mrec)

        lifecycleScope.launch {
            setUpViewer(savedInstanceState)
        }

        onBackPressedDispatcher.addCallback(this) {
            // toolbar が表示されていて、タップで close すると2度手間なので
            // 最初に toolbar を消す。表示されてなかったら close.
            if (supportActionBar?.isShowing == true) {
                hideOverlay()
            } else {
                skipResumeNotif = true
                setResult(RESULT_CLOSE)
                finish()
            }
        }
    }

    /**
     * Replacing the intent lets the recreated activity read the new episode id. Disabling state
     * saving keeps the old episode out of the bundle, so the recreated activity does not restore
     * it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)
        shouldSaveState = false
        recreate()
    }

    /**
     * Logs where the reader stopped before the adapter is disposed. Positions below
     * episode.numPages count as script pages, the rest as ad or end pages; the page number is
     * 1-based. Example: numPages 30 and first visible position 31 logs an ad page, number 32.
     */
    override fun onDestroy() {
        viewerPresenter.logViewCancel()

        binding.recyclerView.adapter?.let{
            val adapter = it as ImageAdapter

            if (binding.recyclerView.firstVisiblePosition < episode.numPages) {
                viewerPresenter.logViewContentPageScript(
                    episode,
                    binding.recyclerView.firstVisiblePosition + 1,
                    adapter.itemCount
                )
            } else {
                viewerPresenter.logViewContentPageAd(
                    episode,
                    binding.recyclerView.firstVisiblePosition + 1,
                    adapter.itemCount
                )
            }

            adapter.dispose()
        }
        binding.recyclerView.adapter = null

        viewerPresenter.dispose()

        // Each ad view is destroyed, detached from its parent and its field nulled, so the
        // accessors cannot hand it out again.
        this._adViewEnd?.apply {
            destroy()
            (this.parent as? ViewGroup)?.removeView(this)
            this@ViewerActivity._adViewEnd = null
        }
        this._adViewEpisode?.apply {
            destroy()
            (this.parent as? ViewGroup)?.removeView(this)
            this@ViewerActivity._adViewEpisode = null
        }

        super.onDestroy()
    }

    /**
     * Hides the toolbar, seekbar, page label and center circle immediately; showOverlay brings
     * them back after a delay.
     */
    private fun hideOverlay() {
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }

        binding.seekbar.visibility = View.GONE
        binding.pages.visibility = View.GONE
        binding.centerCircle.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.viewer, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The menu is updated only once episode is set, because isReaderVerticalMode reads
     * episode.manga.id.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {

        if (::episode.isInitialized && menu != null) {
            menu.findItem(R.id.action_full_screen)?.let {
                it.isChecked = prefs.getBoolean("viewer_full_screen", false)
            }
            // The title names the mode the item would switch to, and the item is enabled only in
            // portrait, since vertical reading is offered only there.
            menu.findItem(R.id.vertical_view_mode)?.let {
                if(isDevicePortraitMode() && isReaderVerticalMode()) {
                    it.title = getString(R.string.view_mode_change_horizontal)
                }
                else {
                    it.title = getString(R.string.view_mode_change_vertical)
                }
            }
            menu.findItem(R.id.vertical_view_mode).isEnabled = isDevicePortraitMode()

        }

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Stored per manga, under a key built from the manga id.
     */
    private fun isReaderVerticalMode(): Boolean {
        return prefs.getBoolean("vertical_view_mode_" + episode.manga.id, false)
    }

    /**
     * Any orientation other than the four landscape constants counts as portrait, including
     * unspecified or sensor-driven values.
     */
    private fun isDevicePortraitMode():Boolean{

        val orientation = getScreenOrientation()

        val landscapeOrientations = listOf(
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        )

        return !landscapeOrientations.contains(orientation)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            android.R.id.home -> {
                setResult(RESULT_CLOSE)
                finish()
            }
            R.id.action_reload -> {
                viewerPresenter.reload(episode)
            }
            R.id.action_full_screen -> {
                viewerPresenter.updateFullscreenMode()
            }
            R.id.vertical_view_mode -> {
                viewerPresenter.updateViewerMode(episode.manga.id)
            }

            else -> {
            }
        }
        // Every branch still falls through to the superclass and returns its result.
        return super.onOptionsItemSelected(item)
    }

    /**
     * When the preference is on, volume up goes back a page and volume down goes forward.
     * Returning true consumes the key, so the volume does not change; with the preference off,
     * keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (prefs.getBoolean("use_volume_key_page_turn", false)) {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    viewerPresenter.scrollToPrev(currentItem)
                    return true
                }
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    viewerPresenter.scrollToNext(currentItem)
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * The transition is overridden after super.finish() so it applies to this exit.
     */
    override fun finish() {
        skipResumeNotif = true

        super.finish()

        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Ads are on unless the ad_on preference holds a value other than 1. Only the portrait adapter
     * receives the screen width.
     */
    override fun createAdapter(imageUrls: JSONArray, portrait: Boolean): ImageAdapter {
        val adFlag = prefs.getInt("ad_on", 1)
        return if (portrait) {
            val window_width = getScreenWidth()
            PortraitImageAdapter(
                viewerEpisode,
                episode,
                endrolls,
                imageUrls,
                db,
                fileUtil,
                this,
                this,
                window_width,
                adFlag == 1,
                this.adViewEpisode,
                this.adViewEnd,
            )
        } else {
            LandscapeImageAdapter(
                viewerEpisode,
                episode,
                endrolls,
                imageUrls,
                db,
                fileUtil,
                this,
                this,
                adFlag == 1,
                this.adViewEpisode,
                this.adViewEnd,
            )
        }
    }

    override fun fixRotation(fixed: Boolean) {
        fixOrientation(fixed)
    }

    override fun getOrientation(): Int {
        return getScreenOrientation()
    }

    /**
     * Posted to the RecyclerView so the spinner disappears after the given delay on the UI thread.
     */
    override fun hideActivityCircle(delay: Long) {
        binding.recyclerView.postDelayed({
            binding.activityCircle.visibility = View.GONE
        }, delay)
    }

    /**
     * Vertical mode needs both a portrait device and the manga's vertical preference. Vertical
     * uses a plain top-to-bottom list and locks rotation. Horizontal uses reverseLayout, so item 0
     * sits at the right and later pages lie to the left; it also attaches PagingSnapHelper and
     * unlocks rotation. Prefetch is set to the page count in both modes.
     */
    override fun init(imageUrls: JSONArray) {
        val isVertical = isDevicePortraitMode() && isReaderVerticalMode()

        viewerPresenter.logViewerOpen(episode, isVertical)

        viewerPresenter.updateOrientation(episode)

        // Set up layout manager
        if (isVertical) {
            val layoutManager = LinearLayoutManager(
                binding.recyclerView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            layoutManager.initialPrefetchItemCount = episode.numPages
            binding.recyclerView.layoutManager = layoutManager
            fixRotation(true)
        } else {
            val layoutManager = LinearLayoutManager(
                binding.recyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                true
            )
            layoutManager.initialPrefetchItemCount = episode.numPages
            binding.recyclerView.layoutManager = layoutManager
            PagingSnapHelper(binding.recyclerView.context).attachToRecyclerView(binding.recyclerView)
            fixRotation(false)
        }

        binding.recyclerView.addOnScrollListener(PageScrollListener())

        // Posted so currentItem is read after the first layout pass, when a position exists.
        binding.recyclerView.post { viewerPresenter.logViewContent(episode, currentItem + 1) }

        binding.seekbar.setOnSeekBarChangeListener(SeekBarChangeListener())

        showViewDirectionIndicator()
    }

    override fun onClick() {
        if (isActivityDead) return

        toggleOverlay()
    }

    override fun onClose() {
        if (isActivityDead) return

        finish()
    }

    override fun onLoadError(errCode: Int) {
        showLoadErrorToast(errCode)

        finish()
    }

    /**
     * Calls less than 1000 ms after the last accepted one are dropped. Example: accepted at 5000,
     * ignored at 5600, accepted again at 6100.
     */
    override fun refreshToken(episode: Episode) {
        val now = System.currentTimeMillis()
        if (now - lastRefreshTime < 1000) return

        lastRefreshTime = now

        viewerPresenter.refreshSalesToken(episode, false)
        viewerPresenter.updateOrientation(episode)
    }

    override fun scrollTo(position: Int) {
        binding.recyclerView.scrollToPosition(position)
        hideOverlay()
    }

    /**
     * The tap is logged before the isActivityDead check, so it is recorded even when no result is
     * set.
     */
    override fun openNext(nextEpisodeId: Long) {
        viewerPresenter.logViewerEndpageTapReadButton(episode.manga.id)
        viewerPresenter.logFirebaseNextEpisodeTap()
        reproLogger.trackNextEpisodeTap()

        if (isActivityDead) return

        setResult(RESULT_OPEN_NEXT, generateResultIntent(nextEpisodeId))
        finish()
    }

    override fun onClickFavorite(favorite: Boolean) {
        if (isActivityDead) return

        // Persists the change through the presenter, then shows a toast matching the new state.
        viewerPresenter.updateFavorite(episode.manga, favorite)

        when (favorite) {
            true -> showAddToFavToast()
            false -> showRemoveFromFavToast()
        }

        // Refresh item menu state
        invalidateOptionsMenu()

        // お気に入り変更をブロードキャストで他の画面に通知
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        val intent = Intent("com.obtarel.mj.action_favorite_updated")
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * Routes by endroll.action. The "web" branch returns early unless paramWebOpenBrowser is 1,
     * and "store" returns early when store_on is not 1; in both cases logEndrollTap is skipped.
     * Every other path, including unknown or null actions, reaches the log.
     */
    override fun onEndrollClick(endroll: Endroll) {
        // endroll のタップアクション
        val actionString = endroll.action
        if (actionString != null) {
            when (actionString) {
                "episode" -> {
                    // The episode is looked up on the IO dispatcher; navigation happens back on
                    // the main scope, and only when a match is found.
                    lifecycleScope.launch(exceptionHandler) {
                        val endEpisode = withContext(Dispatchers.IO) {
                            endEpisodeById(endroll)
                        }
                        if (endEpisode != null) {
                            navigateToSelf(endEpisode.id)
                        }
                    }
                }

                "manga" -> {
                    lifecycleScope.launch(exceptionHandler) {
                        val endEpisode = withContext(Dispatchers.IO) {
                            endEpisodeByVolume(endroll)
                        }
                        if (endEpisode != null) {
                            navigateToSelf(endEpisode.id)
                        }
                    }
                }

                "coin" -> navigateToAccountActivity(endroll.paramWebUrl)

                "web" -> {
                    // Appends the auser_id preference with & when the URL already has a query,
                    // otherwise with ?. Example: page?a=1 becomes page?a=1&auser_id=42. With no
                    // stored id the URL is used as is.
                    val webUrl = prefs.getString("auser_id", null)?.let {
                        if (endroll.paramWebUrl!!.contains("?")) {
                            endroll.paramWebUrl + "&auser_id=" + it
                        } else {
                            endroll.paramWebUrl + "?auser_id=" + it
                        }
                    } ?: endroll.paramWebUrl


                    when (endroll.paramWebOpenBrowser) {
                        1 -> {
                            openExternalBrowser(this, webUrl!!)
                        }

                        else -> return
                    }
                }

                "indies" -> navigateToIndiesActivity(endroll.paramIndiesMangaId)

                "store" -> {
                    if (prefs.getInt("store_on", 1) != 1) return

                    // Takes the first non-zero id in the order manga, comics, category, feature.
                    // If all are zero, params is null.
                    val params =
                        if (endroll.paramStoreMangaId != 0L) "manga_id" to endroll.paramStoreMangaId
                        else if (endroll.paramStoreComicId != 0L) "comics_id" to endroll.paramStoreComicId
                        else if (endroll.paramStoreCategoryId != 0L) "category_id" to endroll.paramStoreCategoryId
                        else if (endroll.paramStoreFeatureId != 0L) "feature_id" to endroll.paramStoreFeatureId
                        else null
                    navigateToWebStoreActivity(params)
                }
            }
        }

        viewerPresenter.logEndrollTap(episode, endroll)
    }

    override fun onClickShare() {
        if (isActivityDead) return

        viewerPresenter.share(episode)
    }

    /**
     * With the manga's vertical preference set, any tap toggles the overlay. Otherwise the screen
     * splits into three zones, each side zone windowWidth / tap_width wide. Example: width 1080
     * and tap_width 3 give 360, so x below 360 opens the next page (left, matching the reversed
     * layout), x from 360 up to 720 toggles the overlay, and the rest goes back. With page_flip
     * set to "1", side taps do nothing.
     */
    override fun onViewTap(view: View?, x: Float, y: Float) {
        if (isReaderVerticalMode()){
            toggleOverlay()
            return
        }

        val pageFlipSetting = prefs.getString("page_flip", "0")
        val pageFlip = pageFlipSetting == "1"
        val windowWidth = getScreenWidth()

        val intString: String = resources.getInteger(R.integer.tap_width).toString()
        val intInt: Int = Integer.parseInt(intString)
        val tapWidth = windowWidth / intInt

        when {
            x < tapWidth -> {
                if (pageFlip) return
                openNextPage()
            }
            x < windowWidth - tapWidth -> toggleOverlay()
            else -> {
                if (pageFlip) return
                openPreviousPage()
            }
        }
    }

    /**
     * After one second, clear=true disables state saving so the recreated activity starts without
     * the saved episode; clear=false keeps it.
     */
    override fun restart(clear: Boolean) {
        binding.recyclerView.postDelayed({
                hideActivityCircle()
                shouldSaveState = !clear
                recreate()
        }, 1000)
    }

    override fun scrollToPage(page: Int) {
        binding.recyclerView.scrollToPosition(page)
    }

    override fun showActivityCircle() {
        runOnUiThread { binding.activityCircle.visibility = View.VISIBLE }
    }

    override fun showDataRetrievalFailureMessage(supportCode: Int) {
        showDataRetrievalFailureToast(supportCode)
    }

    /**
     * The first callback opens the login page in the account screen and closes the viewer; the
     * second only closes it.
     */
    override fun showLoginDialog() {
        showLoginDialog(
            {
                val loginUrl = Resources.getInstance().authUserLoginUrl
                navigateToAccountActivity(loginUrl)
                finish()
            },
            { finish() }
        )
    }

    /**
     * The action bar's visibility stands for the whole overlay; without an action bar nothing
     * happens.
     */
    override fun toggleOverlay() {
        val actionBar = supportActionBar ?: return

        if (actionBar.isShowing) {
            hideOverlay()
        } else {
            showOverlay()
        }
    }

    /**
     * The scroll is posted so it runs after the new adapter is attached. Seekbar max is itemCount
     * - 1 so progress maps directly to positions; 20 items give 0..19.
     */
    override fun updateAdapter(adapter: ImageAdapter, page: Int) {
        binding.recyclerView.adapter = adapter

        binding.recyclerView.post { this.scrollToPage(page) }

        binding.seekbar.max = adapter.itemCount - 1
    }

    override fun updatePageNum(pageNum: String?) {
        binding.pages.text = pageNum
    }

    private fun getScreenWidth(): Int {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        return outMetrics.widthPixels
    }

    private fun openNextPage() {
        val currentPage = currentItem
        scrollToPage(currentPage + 1)
    }

    /**
     * At position 0 there is nothing earlier, so the call is a no-op.
     */
    private fun openPreviousPage() {
        val currentPage = currentItem
        if (currentPage == 0) return

        scrollToPage(currentPage - 1)
    }

    /**
     * Runs after 250 ms. The center circle stays hidden when the seekbar is at its max, the last
     * item. The page label appears only if it has text.
     */
    private fun showOverlay() {
        binding.seekbar.postDelayed({
                binding.centerCircle.visibility =
                    if (binding.seekbar.max == binding.seekbar.progress) View.GONE else View.VISIBLE

                if (isDevicePortraitMode() && isReaderVerticalMode()) {
                    binding.centerContent.text = getString(R.string.view_mode_vertical)
                    binding.centerContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        R.drawable.ic_view_type_vertical, 0,0
                    )
                }
                else {
                    binding.centerContent.text = getString(R.string.view_mode_horizontal)
                    binding.centerContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        R.drawable.ic_view_type_horizontal, 0,0
                    )
                }
                binding.pages.visibility =
                    if (binding.pages.text.isNotEmpty()) View.VISIBLE else View.GONE
                binding.seekbar.visibility = View.VISIBLE

                supportActionBar?.show()
        }, 250)
    }

    /**
     * Shows the mode indicator 250 ms after init and starts fading it 1250 ms later, about 1.5 s
     * in total.
     */
    private fun showViewDirectionIndicator() {
        binding.seekbar.postDelayed({
            binding.centerCircle.visibility = View.VISIBLE

            if (isDevicePortraitMode() && isReaderVerticalMode()) {
                binding.centerContent.text = getString(R.string.view_mode_vertical)
                binding.centerContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    R.drawable.ic_view_type_vertical, 0,0
                )
            }
            else {
                binding.centerContent.text = getString(R.string.view_mode_horizontal)
                binding.centerContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    R.drawable.ic_view_type_horizontal, 0,0
                )
            }

            binding.seekbar.postDelayed({
                binding.centerCircle.fadeOut()
            }, 1250)
        }, 250)
    }

    override fun share(intent: Intent) {
        startActivity(intent)
    }

    override fun showLoadError(errCode: Int) {
        showLoadErrorToast(errCode)
    }

    /**
     * Keeps the seekbar, page label and presenter in step with scrolling, and settles the strip on
     * a page when scrolling stops.
     */
    inner class PageScrollListener : RecyclerView.OnScrollListener() {
        private var pageEnd = true

        // 何ピクセルスクロールされたか
        private var dx: Int = 0

        /**
         * The last dx is stored for onScrollStateChanged. While the first visible item is the last
         * one, every scroll callback shows the overlay and logs the end-page view again.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            this.dx = dx

            val position = currentItem
            if (position == -1) return

            // 最後まで到達したらオーバーレイを表示
            binding.recyclerView.adapter?.let {
                if (position + 1 == it.itemCount) {
                    showOverlay()
                    viewerPresenter.logViewerEndpageView(episode)
                }
            }

            viewerPresenter.onPageTurn(position, episode)

            binding.seekbar.progress = position
            if (binding.toolbar.visibility == View.VISIBLE && binding.pages.text.isNotEmpty()) {
                binding.pages.visibility = View.VISIBLE
            } else {
                binding.pages.visibility = View.GONE
            }
        }

        /**
         * Acts only when scrolling stops with a valid position. If no item is fully visible, the
         * strip is pulled toward the last scroll direction: negative dx to currentItem, positive
         * to currentItem + 1, zero leaves it. If a page is fully visible, an endroll at that
         * position is logged. The page is saved either way, and completion is logged when the
         * first visible position is numPages - 1.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val recycler = binding.recyclerView
            if (newState == RecyclerView.SCROLL_STATE_IDLE && currentItem != -1) {
                // ページ間をスクロールした場合
                if (fullyVisibleItem == -1) {
                    // スクロール方向のページへ寄せる
                    if (dx < 0) {
                        recycler.smoothScrollToPosition(currentItem)
                    } else if (dx > 0) {
                        recycler.smoothScrollToPosition(currentItem + 1)
                    }
                } else {
                    val itemAtPosition = (recycler.adapter as ImageAdapter).getEndroll(currentItem)
                    itemAtPosition?.let {
                        viewerPresenter.logEndrollView(episode, it)
                    }


                    pageEnd =
                        !recycler.canScrollHorizontally(1) || !recycler.canScrollHorizontally(-1)
                }

                // スクロールした時点でページを保存する。
                viewerPresenter.savePage(
                    episode.id,
                    currentItem,
                    recycler.adapter is PortraitImageAdapter
                )

                if (recycler.firstVisiblePosition == episode.numPages - 1) {
                    viewerPresenter.logViewContentComplete(episode)
                }

                hideOverlay()
            }
        }
    }

    inner class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        private var currentPosition: Int = 0

        /**
         * User drags scroll the list directly. Programmatic changes come from onScrolled; a jump
         * of more than one page from a non-zero previous position is sent to Crashlytics as a
         * non-fatal exception.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                binding.recyclerView.scrollToPosition(progress)
                if (binding.pages.text.isNotEmpty()) {
                    binding.pages.visibility = View.VISIBLE
                }
            } else {
                if (currentPosition != 0 && abs(currentPosition - progress) != 1) {
                    val e =
                        IllegalStateException("プログレスバーに触っていないのに数ページ移動した。元いたページ : $currentPosition 移動先のページ : $progress")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            currentPosition = progress
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // シークバーから指を離した時点でページを保存する。
            viewerPresenter.savePage(
                episode.id,
                binding.seekbar.progress,
                binding.recyclerView.adapter is PortraitImageAdapter
            )
            hideOverlay()
        }
    }

    /**
     * Builds a 300x250 dp MREC with auto-refresh stopped at creation.
     */
    private fun getNewMaxAdView(@StringRes adUnitId: Int): MaxAdView {
        val maxAdView = MaxAdView(
            getString(adUnitId),
            MaxAdFormat.MREC,
            this
        )
        maxAdView.layoutParams = FrameLayout.LayoutParams(
            AppLovinSdkUtils.dpToPx(this, 300),
            AppLovinSdkUtils.dpToPx(this, 250)
        )
        maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        maxAdView.stopAutoRefresh()
        return maxAdView
    }



    override fun getContext(): ViewerActivity {
        return this
    }

    companion object {

        private const val KEY_EPISODE_ID =
            "key_episode_id"
        /**
         * Result codes returned to the caller: open the next episode, or plain close.
         */
        const val RESULT_OPEN_NEXT = 10

        const val RESULT_CLOSE = 11

        private const val RESULT_KEY_NEXT_EPISODE_ID = "key_current_episode_id"

        private const val BUNDLE_KEY_VIEWER_EPISODE =
            "viewerEpisode"
        private const val BUNDLE_KEY_EPISODE =
            "episode"
        private const val BUNDLE_KEY_ENDROLLS =
            "endrolls"

        fun generateIntent(packageContext: Context, episodeId: Long): Intent {
            val i = Intent(packageContext, ViewerActivity::class.java)
            i.putExtra(KEY_EPISODE_ID, episodeId)
            return i
        }

        /**
         * Returns null when the extra is absent; otherwise the stored id.
         */
        fun nextEpisodeIdFromResult(intent: Intent): Long? {
            return if (!intent.hasExtra(RESULT_KEY_NEXT_EPISODE_ID)) null else intent.getLongExtra(
                RESULT_KEY_NEXT_EPISODE_ID,
                -1
            )
        }

        private fun generateResultIntent(nextEpisodeId: Long): Intent {
            val i = Intent()
            i.putExtra(RESULT_KEY_NEXT_EPISODE_ID, nextEpisodeId)
            return i
        }

        /**
         * Returns -1 when the intent carries no episode id.
         */
        internal fun getEpisodeId(intent: Intent): Long {
            return intent.getLongExtra(KEY_EPISODE_ID, -1)
        }

        internal fun Bundle.getViewerEpisode(): ViewerEpisode? {
            return getParcelable(BUNDLE_KEY_VIEWER_EPISODE)
        }

        /**
         * The setters write nothing for null values, so the matching getters then return null.
         */
        private fun Bundle.setViewerEpisode(viewerEpisode: ViewerEpisode?) {
            viewerEpisode?.let { putParcelable(BUNDLE_KEY_VIEWER_EPISODE, it) }
        }

        internal fun Bundle.getEpisode(): Episode? {
            return getParcelable(BUNDLE_KEY_EPISODE)
        }

        private fun Bundle.setEpisode(episode: Episode?) {
            episode?.let { putParcelable(BUNDLE_KEY_EPISODE, it) }
        }

        internal fun Bundle.getEndrolls(): List<Endroll>? {
            // Returns null if the array is missing. Elements that are not Endroll are skipped.
            return getParcelableArray(BUNDLE_KEY_ENDROLLS)?.filterIsInstance<Endroll>()
        }

        private fun Bundle.setEndrolls(endrolls: List<Endroll>?) {
            endrolls?.let { putParcelableArray(BUNDLE_KEY_ENDROLLS, it.toTypedArray()) }
        }
    }
}

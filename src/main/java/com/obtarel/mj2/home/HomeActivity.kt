/*
 * Hosts the home screen and turns incoming intents into navigation. onCreate either hands a
 * bookshelf shortcut off and finishes at once, or it sets up several things: launch logging, the
 * presenter, the view-model flows, the billing connection, an optional rewarded-ad preload, the
 * notification permission request and background cleanup. When the lifecycle reaches STARTED,
 * HomeActivityWithStartedAction runs the scheme, app-shortcut and pending-extra handlers on the
 * launch intent. For intents delivered to a running instance, onNewIntent runs only the scheme and
 * pending-extra handlers.
 */
package com.obtarel.mj2.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.applovin.mediation.ads.MaxRewardedAd
import com.obtarel.mj.databinding.ActivityHomeBinding
import com.obtarel.mj.db.MjDb
import com.obtarel.mj2.billing.BillingViewModel
import com.obtarel.mj2.home.IntentType.Featured
import com.obtarel.mj2.home.IntentType.IndiesViewer
import com.obtarel.mj2.home.IntentType.MyList
import com.obtarel.mj2.home.IntentType.MyMenu
import com.obtarel.mj2.home.IntentType.NotificationSetting
import com.obtarel.mj2.home.IntentType.Reword
import com.obtarel.mj2.home.IntentType.Search
import com.obtarel.mj2.home.IntentType.Store
import com.obtarel.mj2.home.IntentType.Viewer
import com.obtarel.mj2.home.home.DeleteObsoleteDataUseCase
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.util.cancelToast
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import io.repro.android.Repro
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), HomeContract.View {

    companion object {
        private const val KEY_MANGA_ID: String = "key_manga_id"
        private const val KEY_EPISODE_ID: String = "key_episode_id"

        /**
         * Returns null only when the extra is absent; a present extra yields its stored value, or
         * -1 if that value isn't a Long.
         */
        private fun getMangaId(intent: Intent): Long? {
            return intent.takeIf {
                it.hasExtra(KEY_MANGA_ID)
            }?.run {
                intent.getLongExtra(KEY_MANGA_ID, -1L)
            }
        }

        /**
         * Follows the same absent-means-null pattern; onCreate also discards a -1 result.
         */
        private fun getComicId(intent: Intent): Long? {
            return intent.takeIf {
                it.hasExtra("shortcut_comic_id")
            }?.run {
                intent.getLongExtra("shortcut_comic_id", -1L)
            }
        }

        private fun getEpisodeId(intent: Intent): Long? {
            return intent.takeIf {
                it.hasExtra(KEY_EPISODE_ID)
            }?.run {
                intent.getLongExtra(KEY_EPISODE_ID, -1L)
            }
        }

        /**
         * The extras are read by processPendingIntent, whether they reach a new instance through
         * the started action or an existing one through onNewIntent; for example, mangaId 5 and
         * episodeId 12 open manga 5's episode list at episode 12.
         */
        fun generateIntent(context: Context, mangaId: Long, episodeId: Long): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(KEY_MANGA_ID, mangaId)
                putExtra(KEY_EPISODE_ID, episodeId)
            }
        }
    }

    @Inject
    lateinit var processMjSchemeIntentUseCase: ProcessMjSchemeIntentUseCase

    @Inject
    lateinit var homePresenter: HomePresenter

    @Inject
    lateinit var deleteObsoleteDataUseCase: DeleteObsoleteDataUseCase

    @Inject
    lateinit var db: MjDb

    private val homeViewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var prefs: SharedPreferences

    /**
     * Registered as a field initializer because a result launcher must be registered before the
     * activity starts; the result is only logged.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        Timber.v("Notification permission result: granted=${granted}")
    }

    internal val billingViewModel: BillingViewModel by viewModels()

    /**
     * Satisfies the contract's context by returning the activity itself.
     */
    override val context: HomeActivity get() = this

    /**
     * Cancels any pending toast so it doesn't outlive the screen.
     */
    override fun finish() {
        cancelToast()
        super.finish()
    }

    /**
     * Below API 33 nothing happens here; on 33 and above the request is launched only while the
     * permission isn't granted.
     */
    private fun checkForNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = Manifest.permission.POST_NOTIFICATIONS
            val selfPermission = checkSelfPermission(permission)
            val rationale = shouldShowRequestPermissionRationale(permission)
            Timber.v("Notification: selfPermission=${selfPermission}, rationale=$rationale")
            if (PackageManager.PERMISSION_GRANTED != selfPermission) {
                if (rationale) {
                    notificationPermissionLauncher.launch(permission)
                } else {
                    notificationPermissionLauncher.launch(permission)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Repro.enableInAppMessagesOnForegroundTransition(this)

        // A shortcut with a shortcut_comic_id other than -1 opens the bookshelf, logs the tap with
        // fromStore false and finishes, returning before launch logging, presenter init and all
        // later setup.
        intent?.let {
            getComicId(it)?.takeIf { comicId -> comicId != -1L }?.let { comicId ->
                navigateToBookshelf(comicId)
                firebaseAnalytics.logEvent("bookshell_tap", bundleOf("fromStore" to false))
                finish()
                return
            }
        }

        homeViewModel.logAppLaunch()

        val intent = this.intent
        // Paired with homePresenter.destroy in onDestroy.
        homePresenter.init(intent)

        // withStarted defers the intent handlers until the activity is at least STARTED, so
        // navigation isn't attempted while it is only created.
        lifecycleScope.launch {
            lifecycle.withStarted(HomeActivityWithStartedAction(this@HomeActivity))
        }
        lifecycleScope.launch {
            // Null ids emitted by the flow are skipped.
            homeViewModel.openFeaturedComicId.collect { featuredComicId ->
                featuredComicId?.let { navigateToFeaturedDetails(it) }
            }
        }
        lifecycleScope.launch {
            homeViewModel.openEpisodeListMangaId.collect { mangaId ->
                navigateToEpisodeList(mangaId)
            }
        }

        // The status collector runs in lifecycleScope, so it stops when the activity is destroyed.
        billingViewModel.startConnectionWith(emptyList())
        lifecycleScope.launch { BillingStatusCollector(this@HomeActivity).run() }

        // The preference defaults to true, so the ad is preloaded unless the key was stored as
        // false.
        if (prefs.getBoolean("key_preload_max_rewarded", true)) {
            val rewardAd = MaxRewardedAd.getInstance(
                "YOUR_MAX_REWARDED_AD_UNIT_ID", this
            )
            rewardAd.loadAd()
        }
        checkForNotificationPermission()
        // Both calls share one coroutine, so the KPI send waits for the cleanup to finish.
        lifecycleScope.launch {
            deleteObsoleteDataUseCase()
            kpiLogger.sendIfCan()
        }
    }

    override fun onDestroy() {
        homePresenter.destroy()
        cancelToast()
        super.onDestroy()
    }

    /**
     * checkAppShortcutEpisode isn't called here, so app-shortcut bookmark extras are handled only
     * for the launch intent; the activity's intent property also stays the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        processMjSchemeIntent(intent)
        processPendingIntent(intent)
    }

    /**
     * Intents without a data URI are ignored.
     */
    fun processMjSchemeIntent(intent: Intent) {
        val uri = intent.data ?: return
        val urlString: URI = URI(uri.toString())

        // A null result from the use case means the URI is left unhandled.
        processMjSchemeIntentUseCase(urlString)?.let {
            when (it) {
                Featured -> {
                    homeViewModel.openFeatured()
                    // A non-numeric section value is ignored, as with the toLongOrNull used for
                    // content_id.
                    uri.getQueryParameter("section")?.toLongOrNull()?.let { id ->
                        navigateToFeaturedDetails(id)
                    }
                }

                // The lookup runs on the IO dispatcher and navigation resumes on the main thread;
                // a missing or non-numeric content_id, or a null lookup result, opens nothing.
                Viewer -> uri.getQueryParameter("content_id")?.toLongOrNull()?.let { contentId ->
                    lifecycleScope.launch {
                        val mangaId: Long? = withContext(Dispatchers.IO) {
                            MangaIdLookup(this@HomeActivity, contentId)()
                        }
                        if (mangaId != null) {
                            navigateToEpisodeList(mangaId)
                        }
                    }
                }

                Store -> {
                    // store_on defaults to 1, so the store is enabled unless some other value was
                    // stored; for example, 0 ignores the link.
                    val isStoreOn = prefs.getInt("store_on", 1) == 1
                    if (isStoreOn) {
                        navigateToWebStore(path = uri.getQueryParameter("path"))
                    }
                }

                Search -> {
                    openSearchDialog()
                }

                MyList -> {
                    // The reload lambda lets the list refresh the home view model's children.
                    val reload = { homeViewModel.reloadChildren() }
                    openMylist(
                        reload,
                        uri.getQueryParameter("index")?.toIntOrNull() ?: 2
                    )
                }

                MyMenu -> {
                    navigateToMymenu()
                }

                NotificationSetting -> {
                    navigateToSettings()
                }

                Reword -> navigateToReword()
                IndiesViewer -> navigateToIndies(uri)
            }
        }
    }

    /**
     * Both extras must be present; a stored -1 still navigates, because only absence is checked.
     */
    fun processPendingIntent(intent: Intent?) {
        intent ?: return
        val mangaId = getMangaId(intent)
        val episodeId = getEpisodeId(intent)
        if (mangaId != null && episodeId != null) {
            navigateToEpisodeList(mangaId, episodeId)
        }
    }

    /**
     * Unlike the companion getters, this uses -1 as the absent marker; if either id is -1, nothing
     * opens.
     */
    fun checkAppShortcutEpisode(intent: Intent) {
        val shortcutMangaId =
            intent.getLongExtra("shortcut_bookmark_manga_id", -1L)
        val shortcutEpisodeId =
            intent.getLongExtra("shortcut_bookmark_episode_id", -1L)

        if (shortcutEpisodeId != -1L && shortcutMangaId != -1L) {
            navigateToEpisodeList(shortcutMangaId, shortcutEpisodeId)
        }
    }

    override fun showComicsDataUsageDialog() {
        showComicsDataUsageSnackbar()
    }
}

package com.obtarel.mj

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.evernote.android.job.JobManager
import com.obtarel.mj.common.GeneralInfoProvider
import com.obtarel.mj.common.MjDomains
import com.obtarel.mj.data.repository.models.DebugSettings
import com.obtarel.mj.util.Const
import com.obtarel.mj.util.MjUtil
import com.obtarel.mj.util.NetworkUtil
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.util.NotificationJob
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.jakewharton.threetenabp.AndroidThreeTen
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.modules.ApplicationContextModule

import io.repro.android.Repro

import java.io.File
import java.io.IOException
import java.util.UUID

import javax.inject.Inject

import okhttp3.OkHttpClient

import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App() {

    @Inject lateinit var prefs : SharedPreferences
    @Inject lateinit var mjUtil: MjUtil
    @Inject lateinit var generalInfoProvider: GeneralInfoProvider
    @Inject lateinit var mjDomains: MjDomains
    @Inject lateinit var networkUtil: NetworkUtil
    @Inject lateinit var okHttpClient: OkHttpClient
    @Inject lateinit var kpiLogger: KpiLogger

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/obtarel/mj/App;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)

        AndroidThreeTen.init(this)

        sContext = applicationContext

        // sContext is assigned before super.onCreate() so that code running during Hilt injection
        // can already read appContext; moving it later makes that getter throw.
        super.onCreate()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Depends on field injection, which happens inside super.onCreate(), so this and every
        // injected field below must stay after that call.
        kpiLogger.init(this)

        mjDomains.initialize(Const.MJ_HOST)

        run {
            val androidVersion = Build.VERSION.RELEASE
            val modelName = mjUtil.modelName
            val userAgent =
                if ("com.obtarel.mj" == packageName) "reader.example" else "reader.example.DEBUG"
            generalInfoProvider.initialize(
                androidVersion,
                modelName,
                userAgent,
                mjUtil.appVer,
                mjUtil.appBuild
            )
        }
        // Runs before the Adjust block because uid is read there as a global callback
        // parameter.
        mjUtil.generateAndSaveUid()

        Repro.disableInAppMessagesOnForegroundTransition()
        Repro.setup(this, "YOUR_REPRO_TOKEN")
        Repro.enablePushNotification()
        Repro.setStringUserProfile("OS", "Android")
        Repro.setStringUserProfile("AppVersion", versionCodeString)
        Repro.setLogLevel(7)

        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.ASSERT)
        Adjust.addGlobalCallbackParameter("uid", mjUtil.uid)
        // The "uuid" preference is created once and reused on every later launch, so it stays
        // stable for the life of the install data.
        var uuid = prefs.getString("uuid", null)
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            prefs.edit().putString("uuid", uuid).apply()
        }
        // Global callback parameters are added before initSdk so they are in place when the SDK
        // starts.
        Adjust.addGlobalCallbackParameter("uuid", uuid)
        Adjust.initSdk(config)

        val picasso: Picasso = Picasso.Builder(this).downloader(OkHttp3Downloader(okHttpClient)).build()
        // setSingletonInstance throws IllegalStateException when a singleton already exists, for
        // example if Picasso.get() was called earlier; the existing instance is then kept.
        try {
            Picasso.setSingletonInstance(picasso)
        } catch (e: IllegalStateException) {/*ignored*/}

        // The daily new-episode notification: android-job makes the job of its tag.
        JobManager.create(this).addJobCreator { tag -> if (tag == NotificationJob.jobTag) NotificationJob(this) else null }
        NotificationJob.schedule()
        // SDK Initialization
        val metadata = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData

        // A missing key makes onCreate throw IllegalStateException, so the app cannot start
        // without it in the manifest metadata.
        val sdkKey = metadata.getString("applovin.sdk.key")
        if (sdkKey != null) {
            val initConfig = AppLovinSdkInitializationConfiguration.builder(sdkKey, this).apply {
                setMediationProvider( "max")
            }.build()

            // Settings are applied before initialize so the SDK starts with them.
            AppLovinSdk.getInstance(this).settings.isMuted = true
            AppLovinSdk.getInstance(this).settings.isCreativeDebuggerEnabled = false
            AppLovinSdk.getInstance(this).initialize(initConfig) { }
            // Only reached when the AppLovin key exists.
            getAdvertisingId()
        } else error("applovin.sdk.key not found in AndroidManifest")

    }

    /**
     * Fetches the advertising id at most once: it returns early when an id is already stored or
     * there is no connection, and otherwise does the blocking lookup on a new thread.
     */
    private fun getAdvertisingId() {
        if (prefs.getString("advertising_id", null) != null || !networkUtil.isConnected())
            return
        Thread {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@App)
                // A null result leaves nothing stored, so the lookup is tried again on the next
                // launch.
                if (adInfo != null)
                    prefs.edit().putString("advertising_id", adInfo.id).apply()

            } catch (e: IOException) {
            } catch (e: GooglePlayServicesRepairableException) {
            } catch (e: GooglePlayServicesNotAvailableException) {
                // IOException and repairable errors are dropped silently; only a missing Play
                // Services, or a missing class, is reported through a local broadcast.
                LocalBroadcastManager.getInstance(appContext)
                    .sendBroadcast(Intent("com.obtarel.mj.action_google_play_services_not_available"))
            } catch(e : NoClassDefFoundError){
                LocalBroadcastManager.getInstance(appContext)
                    .sendBroadcast(Intent("com.obtarel.mj.action_google_play_services_not_available"))
            }
        }.start()
    }

    /**
     * Uses the deprecated Int versionCode; "unknown" is returned when the own package cannot be
     * found.
     */
    private val versionCodeString: String
        get() {
            try {
                return packageManager.getPackageInfo(packageName, 0).versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                return "unknown"
            }

        }

    /**
     * The app's older graph, built on first use: it injects the screens and fragments that are
     * no Hilt entry points.
     */
    val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .appModule(AppModule())
            .build().apply {
                // Its own domains and device info start as onCreate starts the app's.
                exposeMjDomains().initialize(Const.MJ_HOST)
                with(generalInfoProvider) { exposeGeneralInfoProvider().initialize(osVersion, modelName, bundleId, appVersion, appBuild) }
            }
    }

    /**
     * Always null here.
     */
    val debugSettings: DebugSettings?
        get() = null

    companion object {
        private var sContext: Context? = null

        private var sMangaDataDir: File? = null
        private var sThumbnailImageDir: File? = null
        private var sComicsDataDir: File? = null
        private var sEpisodeDataDir: File? = null
        private var sCoverImageDir: File? = null
        private var sIndiesDataDir: File? = null
        private var sIndiesAuthorPicsDir: File? = null

        private const val DATA_PATH_NAME = ".data"
        private const val THUMBNAIL_PATH_NAME = ".thumbnails"
        private const val INDIES_DATA_PATH = ".indies_data"
        private const val INDIES_AUTHOR_PICS_PATH_NAME = ".indies_authors"

        /**
         * Throws until App.onCreate has stored the context.
         */
        @JvmStatic
        val appContext: Context
            get() = sContext ?: error("No application context is initialized.")

        @JvmStatic
        val appDir: File
            get() {
                // Throws NullPointerException if read before App.onCreate.
                return sContext!!.filesDir
            }

        @JvmStatic
        val mangaDataDir: File
            get() {
                // Cached after the first call; this getter is not synchronized, so concurrent
                // first calls may each build the File, which points at the same path either way.
                if (sMangaDataDir == null) {
                    sMangaDataDir = File(appDir, DATA_PATH_NAME)
                    // The mkdirs result is ignored, so the returned directory may not exist.
                    if (!sMangaDataDir!!.exists()) sMangaDataDir!!.mkdirs()
                }
                return sMangaDataDir!!
            }


        @JvmStatic
        val comicsDataDir: File
            get() {
                if (sComicsDataDir == null) {
                    // Nested under mangaDataDir, so calling this also creates the parent
                    // directory.
                    sComicsDataDir = File(mangaDataDir, "czd")
                    if (!sComicsDataDir!!.exists() && !sComicsDataDir!!.mkdirs()) {
                        Timber.w("unable to create comics data dir")
                    }
                }
                return sComicsDataDir!!
            }

        @JvmStatic
        val episodeDataDir: File
            get() {
                if (sEpisodeDataDir == null) {
                    sEpisodeDataDir = File(mangaDataDir, "ep")
                    if (!sEpisodeDataDir!!.exists() && !sEpisodeDataDir!!.mkdirs()) {
                        // Same message as the comics directory, so the log line alone does not
                        // tell which directory failed.
                        Timber.w("unable to create comics data dir")
                    }
                }
                return sEpisodeDataDir!!
            }

        @JvmStatic
        val indiesDataDir: File
            get() {
                if (sIndiesDataDir == null) {
                    sIndiesDataDir = File(appDir, INDIES_DATA_PATH)
                    if (!sIndiesDataDir!!.exists())
                        sIndiesDataDir!!.mkdirs()
                }
                return sIndiesDataDir!!
            }

        @JvmStatic
        val indiesAuthorPicsDir: File
            get() {
                if (sIndiesAuthorPicsDir == null) {
                    sIndiesAuthorPicsDir = File(appDir, INDIES_AUTHOR_PICS_PATH_NAME)
                    if (!sIndiesAuthorPicsDir!!.exists())
                        sIndiesAuthorPicsDir!!.mkdirs()
                }
                return sIndiesAuthorPicsDir!!
            }


        // shares the thumbnail directory
        @JvmStatic
        val coverImageDir: File
            get() {
                if (sCoverImageDir == null) {
                    // Same path as thumbnailImageDir; these two are separate cached File objects
                    // for one directory.
                    sCoverImageDir = File(appDir, THUMBNAIL_PATH_NAME)
                    if (!sCoverImageDir!!.exists())
                        sCoverImageDir!!.mkdirs()
                }
                return sCoverImageDir!!
            }

        @JvmStatic
        val thumbnailImageDir: File
            get() {
                if (sThumbnailImageDir == null) {
                    sThumbnailImageDir = File(appDir, THUMBNAIL_PATH_NAME)
                    if (!sThumbnailImageDir!!.exists())
                        sThumbnailImageDir!!.mkdirs()
                }
                return sThumbnailImageDir!!
            }
    }
}

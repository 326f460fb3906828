/*
 * Builds the data layer by calling the real module providers by hand, in the order their arguments
 * need: test backend first, then domains and device info, preferences, HTTP and API clients, and
 * the repositories last. Kotlin runs property initializers and init blocks in declaration order,
 * so a field used before its line would not yet exist. Tests make one instance per case and reach
 * every layer through the public fields. The second init block runs only after every field exists;
 * it stores the uid and reloads the backend's data, so each instance starts from the same state.
 */
package com.obtarel.mj.data.repository

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.common.CommonModule
import com.obtarel.mj.common.logs.FirebaseCrashlyticsLogger
import com.obtarel.mj.data.api.ApiModule
import com.obtarel.mj.data.prefs.PrefsModule
import com.obtarel.mj.util.Const
import stubs.backend.Backend

/**
 * The data layer as the app's Hilt modules put it together (ApiModule, PrefsModule, CommonModule,
 * RepositoryModule), pointed at the backend stand-in. The app's start-up values (domain, device
 * info, uid) are set the way App.onCreate sets them.
 */
class DataLayer(appBuild: Int = 100) {
    /**
     * Being first in declaration order, this starts the test backend before any client below is
     * built.
     */
    init {
        Backend.start()
    }

    val context: Context = ApplicationProvider.getApplicationContext()
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    private val common = CommonModule()
    /**
     * Every API client below takes this instance, so all of them resolve their hosts from the same
     * domain.
     */
    val domains = common.providesMjDomains().apply { initialize(Const.MJ_HOST) }
    val info = common.providesGeneralInfoProvider().apply {
        // The last argument is appBuild, the build number that the app-status test compares with
        // the backend's minimum build.
        initialize("15", "Robolectric", "reader.example.DEBUG", "1000000", appBuild)
    }

    private val prefsModule = PrefsModule()
    private val sharedPrefs = prefsModule.providesSharedPrefs(prefs)
    val userPrefs = prefsModule.providesUserSharedPrefs(sharedPrefs)
    val systemPrefs = prefsModule.providesSystemSharedPrefs(sharedPrefs)
    private val androidIdPrefs = prefsModule.providesAndroidIdPrefs(context)

    private val api = ApiModule()
    val json = api.provideJson()
    private val trustManager = api.provideTrustManager()
    /**
     * The same trust manager is passed directly and through the socket factory built from it.
     */
    val okHttpClient = api.provideOkHttpClient(context, domains, trustManager, api.provideSSLSocketFactory(trustManager))
    private val mjApi = api.provideMjApi(okHttpClient, domains, json)
    /**
     * Log calls from the manga API end in this empty logger and go nowhere.
     */
    private val mangaApi = api.provideMangaApi(okHttpClient, domains, json, object : FirebaseCrashlyticsLogger {
        override fun addLog(message: String) {}
    })
    private val graphQlApi = api.provideGraphQlAPi(api.provideApolloClient(domains, okHttpClient))

    private val repositories = RepositoryModule()
    val system = repositories.provideSystemRepository(userPrefs, androidIdPrefs, info, mjApi, systemPrefs)
    val user = repositories.provideUserRepository(mjApi, graphQlApi, systemPrefs, userPrefs, androidIdPrefs, info, json)
    val manga = repositories.provideMangaRepository(mangaApi, userPrefs, androidIdPrefs, info)
    val viewer = repositories.provideViewerRepository(mangaApi, userPrefs, androidIdPrefs, info)
    val magazine = repositories.provideMagazineRepository(
        api.provideMagazineApi(okHttpClient, domains, json), graphQlApi, userPrefs, androidIdPrefs, info
    )

    /**
     * The uid is built from appBuild, so instances with different builds look like different
     * devices. SharedPreferences.apply updates the in-memory value at once. Backend.load(null)
     * then restores the backend's data before the test changes it.
     */
    init {
        prefs.edit().putString("uid", "device-$appBuild").apply()
        Backend.load(null)
    }

    companion object {
        /**
         * Session token for the reader account in the test backend. Tests store it under the mjt
         * preference or pass it directly.
         */
        const val READER_MJT = "reader-session-1001"
    }
}

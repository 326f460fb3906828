/*
 * Tells Hilt's singleton component how to build the app's shared helpers. Every provider except
 * the plain Context rebinding is @Singleton, so each object is built once per process and handed
 * to every injection site, including App's injected fields. The providers chain on one another:
 * Context leads to SharedPreferences and MjUtil, those feed MjDb, and the database, preferences
 * and OkHttpClient then feed JsonUtil and PostApi. Dagger works out the build order itself, so no
 * provider may depend, directly or indirectly, on its own result.
 */
package com.obtarel.mj

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.obtarel.mj.common.config.RemoteConfig
import com.obtarel.mj.data.prefs.UiSharedPrefs
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.di.ApplicationScope
import com.obtarel.mj.net.PostApi
import com.obtarel.mj.util.DatetimeUtil
import com.obtarel.mj.util.FileUtil
import com.obtarel.mj.util.ImageUtil
import com.obtarel.mj.util.JsonUtil
import com.obtarel.mj.util.MjUtil
import com.obtarel.mj.util.NetworkUtil
import com.obtarel.mj2.logs.kpi.BufferedOutput
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.KpiLoggerImpl
import com.obtarel.mj2.logs.kpi.TimberOutput
import com.obtarel.mj2.viewer.AppShortcut
import com.obtarel.mj2.viewer.AppShortcutImpl
import com.obtarel.mj2.viewer.ViewerNotification
import com.obtarel.mj2.viewer.ViewerNotificationImpl
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides fun provideApplicationContext(@ApplicationContext context : Context) : Context {
        return context
    }

    @ApplicationScope
    @Provides
    @Singleton
    fun provideApplicationScope(): CoroutineScope {
        // SupervisorJob keeps one failed child coroutine from cancelling the scope or its
        // siblings, and Dispatchers.IO runs the work off the main thread. Nothing in this module
        // cancels the scope, so it lives as long as the singleton component.
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    @Provides
    @Singleton
    fun providesViewerNotification(context: Context, uiSharedPrefs: UiSharedPrefs): ViewerNotification {
        return ViewerNotificationImpl(context, uiSharedPrefs)
    }
    @Provides
    @Singleton
    fun providesAppShortcut(context: Context): AppShortcut {
        return AppShortcutImpl(context)
    }

    @Provides
    @Singleton
    fun providesKpiLogger(timberOutput: TimberOutput, bufferedOutput: BufferedOutput): KpiLogger {
        // This same instance is the one App initialises with init(this) during onCreate.
        return KpiLoggerImpl(timberOutput, bufferedOutput)
    }

    @Provides
    @Singleton
    fun provideMjUtil(context: Context, sharedPreferences: SharedPreferences): MjUtil {
        return MjUtil(context, sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideDatetimeUtil(context: Context): DatetimeUtil {
        return DatetimeUtil(context)
    }

    @Provides
    @Singleton
    fun provideFileUtil(okHttpClient: OkHttpClient, mjUtil: MjUtil): FileUtil {
        return FileUtil(okHttpClient, mjUtil)
    }

    @Provides
    @Singleton
    fun provideImageUtil(): ImageUtil {
        return ImageUtil()
    }

    @Provides
    @Singleton
    fun provideNetworkUtil(context: Context): NetworkUtil {
        return NetworkUtil(context)
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // The package's default preferences file; App reads and writes its uuid and advertising_id
        // keys through this same instance.
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Provides
    @Singleton
    fun provideMjDb(context: Context, mjUtil: MjUtil): MjDb {
        // MjDb receives the same singleton MjUtil that JsonUtil and PostApi get.
        return MjDb(context, mjUtil)
    }

    @Provides
    @Singleton
    fun provideJsonUtil(okHttpClient: OkHttpClient, prefs: SharedPreferences, db: MjDb, mjUtil: MjUtil): JsonUtil {
        return JsonUtil(okHttpClient, prefs, db, mjUtil)
    }

    @Provides @Singleton
    fun provideFirebaseAnalytics(context: Context, mjUtil: MjUtil): FirebaseAnalytics {
        // The uid user property is read once, when this singleton is first built; a later change
        // to mjUtil.uid is not pushed to analytics from here.
        return FirebaseAnalytics.getInstance(context.applicationContext)
            .apply { setUserProperty("uid", mjUtil.uid) }
    }

    @Provides
    @Singleton
    fun providePostApi(okHttpClient: OkHttpClient, prefs: SharedPreferences, networkUtil: NetworkUtil, db: MjDb, context: Context, mjUtil: MjUtil, remoteConfig: RemoteConfig): PostApi {
        return PostApi(okHttpClient, prefs, networkUtil, db, context, mjUtil, remoteConfig)
    }



}

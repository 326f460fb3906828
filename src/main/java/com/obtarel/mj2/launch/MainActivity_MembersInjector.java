/*
 * Fills MainActivity's injected fields from ten providers passed to create(). injectMembers takes
 * one value from each provider. It writes nine fields declared on the base activity through
 * BaseActivity_MembersInjector's static setters, then sets MainActivity's own
 * debugSettingsRepository through injectDebugSettingsRepository. Every injectMembers call asks
 * every provider again, so whether instances are shared between activities depends on each
 * provider's scope, not on this class.
 */
package com.obtarel.mj2.launch;

import android.content.SharedPreferences;

import com.obtarel.mj.BaseActivity_MembersInjector;
import com.obtarel.mj.data.repository.DebugSettingsRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.DatetimeUtil;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The injector stores providers rather than values, so each value is fetched when injectMembers
   * runs, not when the injector is built.
   */
  private final Provider<SharedPreferences> mPrefsProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  private final Provider<PostApi> mPostApiProvider;

  private final Provider<JsonUtil> mJsonUtilProvider;

  private final Provider<DatetimeUtil> mDatetimeUtilProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<FileUtil> mFileUtilProvider;

  private final Provider<MjDb> mDbProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  /**
   * The only provider whose value goes to a field declared on MainActivity itself.
   */
  private final Provider<DebugSettingsRepository> debugSettingsRepositoryProvider;

  /**
   * Private, so an injector can only be made through create(), which passes the arguments in this
   * same order.
   */
  private MainActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mPostApiProvider = mPostApiProvider;
    this.mJsonUtilProvider = mJsonUtilProvider;
    this.mDatetimeUtilProvider = mDatetimeUtilProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mFileUtilProvider = mFileUtilProvider;
    this.mDbProvider = mDbProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferences> mPrefsProvider, Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<PostApi> mPostApiProvider, Provider<JsonUtil> mJsonUtilProvider,
      Provider<DatetimeUtil> mDatetimeUtilProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<FileUtil> mFileUtilProvider, Provider<MjDb> mDbProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider) {
    // Each create() call returns a new injector that holds the given providers.
    return new MainActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, debugSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base activity fields are written first, one provider call each.
    BaseActivity_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    BaseActivity_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    BaseActivity_MembersInjector.injectMPostApi(instance, mPostApiProvider.get());
    BaseActivity_MembersInjector.injectMJsonUtil(instance, mJsonUtilProvider.get());
    BaseActivity_MembersInjector.injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMFileUtil(instance, mFileUtilProvider.get());
    // The database provider's value lands in the base activity's mDb field.
    BaseActivity_MembersInjector.injectMDb(instance, mDbProvider.get());
    BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    // The subclass field is written last, after all inherited fields are set.
    injectDebugSettingsRepository(instance, debugSettingsRepositoryProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance. The annotation names the exact
   * field this method writes.
   */
  @InjectedFieldSignature("com.obtarel.mj2.launch.MainActivity.debugSettingsRepository")
  public static void injectDebugSettingsRepository(MainActivity instance,
      DebugSettingsRepository debugSettingsRepository) {
    // A plain field assignment, so the field cannot be private and must be reachable from this
    // package.
    instance.debugSettingsRepository = debugSettingsRepository;
  }
}

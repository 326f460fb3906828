/*
 * Fills the injectable fields of an IndiesViewerActivity from eleven providers that it stores at
 * construction. injectMembers works up the class hierarchy: nine fields declared on BaseActivity
 * are set through BaseActivity_MembersInjector, one on IndiesBaseActivity through that class's
 * injector, and the activity's own childReproLogger comes last. Each provider's get() runs once
 * per injectMembers call, so whether objects are shared is decided by the providers, not here.
 */
package com.obtarel.mj2.indies;

import android.content.SharedPreferences;

import com.obtarel.mj.BaseActivity_MembersInjector;
import com.obtarel.mj.common.logs.ReproLogger;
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
public final class IndiesViewerActivity_MembersInjector implements MembersInjector<IndiesViewerActivity> {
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
   * Two providers share the ReproLogger type. This one feeds the IndiesBaseActivity field, and the
   * next feeds childReproLogger, so swapping them would give each field the other's logger.
   */
  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<ReproLogger> childReproLoggerProvider;

  /**
   * Private, so instances come only from create. Arguments are positional and two share a type, so
   * a misordered caller still compiles.
   */
  private IndiesViewerActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider, Provider<ReproLogger> childReproLoggerProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mPostApiProvider = mPostApiProvider;
    this.mJsonUtilProvider = mJsonUtilProvider;
    this.mDatetimeUtilProvider = mDatetimeUtilProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mFileUtilProvider = mFileUtilProvider;
    this.mDbProvider = mDbProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.reproLoggerProvider = reproLoggerProvider;
    this.childReproLoggerProvider = childReproLoggerProvider;
  }

  /**
   * Builds a new injector on each call without checking its arguments; a null provider fails only
   * when injectMembers calls get() on it.
   */
  public static MembersInjector<IndiesViewerActivity> create(
      Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider, Provider<ReproLogger> childReproLoggerProvider) {
    return new IndiesViewerActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, reproLoggerProvider, childReproLoggerProvider);
  }

  @Override
  public void injectMembers(IndiesViewerActivity instance) {
    BaseActivity_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    BaseActivity_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    BaseActivity_MembersInjector.injectMPostApi(instance, mPostApiProvider.get());
    BaseActivity_MembersInjector.injectMJsonUtil(instance, mJsonUtilProvider.get());
    BaseActivity_MembersInjector.injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMFileUtil(instance, mFileUtilProvider.get());
    BaseActivity_MembersInjector.injectMDb(instance, mDbProvider.get());
    BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    // This field is declared on IndiesBaseActivity, so it is written through that class's injector
    // rather than assigned here.
    IndiesBaseActivity_MembersInjector.injectReproLogger(instance, reproLoggerProvider.get());
    injectChildReproLogger(instance, childReproLoggerProvider.get());
  }

  /**
   * The annotation names the field this method writes. The direct assignment below needs
   * childReproLogger to be visible from this package.
   */
  @InjectedFieldSignature("com.obtarel.mj2.indies.IndiesViewerActivity.childReproLogger")
  public static void injectChildReproLogger(IndiesViewerActivity instance,
      ReproLogger childReproLogger) {
    instance.childReproLogger = childReproLogger;
  }
}

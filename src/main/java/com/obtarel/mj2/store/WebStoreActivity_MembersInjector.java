/*
 * Sets the injected fields of a WebStoreActivity. create() captures twelve providers.
 * injectMembers takes one value from each: it writes the nine fields inherited from BaseActivity
 * through BaseActivity_MembersInjector, then the three fields WebStoreActivity declares itself
 * through the static helpers below. Those helpers assign fields directly, so reproLogger,
 * kpiLogger and storeCleanupUseCase must stay non-private and visible from this package.
 */
package com.obtarel.mj2.store;

import android.content.SharedPreferences;

import com.obtarel.mj.BaseActivity_MembersInjector;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.DatetimeUtil;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebStoreActivity_MembersInjector implements MembersInjector<WebStoreActivity> {
  // The first nine providers feed BaseActivity fields; only the last three feed fields declared on
  // WebStoreActivity.
  private final Provider<SharedPreferences> mPrefsProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  private final Provider<PostApi> mPostApiProvider;

  private final Provider<JsonUtil> mJsonUtilProvider;

  private final Provider<DatetimeUtil> mDatetimeUtilProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<FileUtil> mFileUtilProvider;

  private final Provider<MjDb> mDbProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<StoreCleanupUseCase> storeCleanupUseCaseProvider;

  // Private so instances come only from create(), whose parameter order this constructor mirrors.
  private WebStoreActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider, Provider<KpiLogger> kpiLoggerProvider,
      Provider<StoreCleanupUseCase> storeCleanupUseCaseProvider) {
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
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.storeCleanupUseCaseProvider = storeCleanupUseCaseProvider;
  }

  // Parameter order is fixed: the nine BaseActivity providers first, then the ReproLogger,
  // KpiLogger and StoreCleanupUseCase providers; swapping two of the same type would compile but
  // wire the wrong value.
  public static MembersInjector<WebStoreActivity> create(
      Provider<SharedPreferences> mPrefsProvider, Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<PostApi> mPostApiProvider, Provider<JsonUtil> mJsonUtilProvider,
      Provider<DatetimeUtil> mDatetimeUtilProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<FileUtil> mFileUtilProvider, Provider<MjDb> mDbProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider, Provider<KpiLogger> kpiLoggerProvider,
      Provider<StoreCleanupUseCase> storeCleanupUseCaseProvider) {
    return new WebStoreActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, reproLoggerProvider, kpiLoggerProvider, storeCleanupUseCaseProvider);
  }

  @Override
  public void injectMembers(WebStoreActivity instance) {
    // Inherited fields are set before the subclass's own. Each provider is asked once per
    // injection, so whether instances are shared depends on each binding's scope.
    BaseActivity_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    BaseActivity_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    BaseActivity_MembersInjector.injectMPostApi(instance, mPostApiProvider.get());
    BaseActivity_MembersInjector.injectMJsonUtil(instance, mJsonUtilProvider.get());
    BaseActivity_MembersInjector.injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMFileUtil(instance, mFileUtilProvider.get());
    BaseActivity_MembersInjector.injectMDb(instance, mDbProvider.get());
    BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    // These three fields belong to WebStoreActivity itself, so they go through this class's
    // helpers rather than BaseActivity_MembersInjector.
    injectReproLogger(instance, reproLoggerProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectStoreCleanupUseCase(instance, storeCleanupUseCaseProvider.get());
  }

  // The annotation records which field the helper writes; the helpers are public static so other
  // injectors can reuse them, as this class reuses BaseActivity_MembersInjector's.
  @InjectedFieldSignature("com.obtarel.mj2.store.WebStoreActivity.reproLogger")
  public static void injectReproLogger(WebStoreActivity instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.store.WebStoreActivity.kpiLogger")
  public static void injectKpiLogger(WebStoreActivity instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.store.WebStoreActivity.storeCleanupUseCase")
  public static void injectStoreCleanupUseCase(WebStoreActivity instance,
      StoreCleanupUseCase storeCleanupUseCase) {
    // Overwrites any existing value without a check; inject() in Hilt_WebStoreActivity is what
    // keeps this to a single call.
    instance.storeCleanupUseCase = storeCleanupUseCase;
  }
}

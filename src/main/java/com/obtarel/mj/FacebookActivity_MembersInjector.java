/*
 * Fills the injected fields of a FacebookActivity from ten providers held since construction.
 * create is the only way to build one. injectMembers then pulls one value from each provider and
 * assigns it: nine shared fields go through BaseActivity_MembersInjector's static setters, and
 * kpiLogger goes through this class's own injectKpiLogger. Nothing is cached between calls, so
 * every injectMembers call asks all ten providers again.
 */
package com.obtarel.mj;

import android.content.SharedPreferences;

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
public final class FacebookActivity_MembersInjector implements MembersInjector<FacebookActivity> {
  // One provider per injected field. All are final and set once by the constructor, and none is
  // checked for null, so a null provider only fails when injectMembers calls get on it.
  private final Provider<SharedPreferences> mPrefsProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  private final Provider<PostApi> mPostApiProvider;

  private final Provider<JsonUtil> mJsonUtilProvider;

  private final Provider<DatetimeUtil> mDatetimeUtilProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<FileUtil> mFileUtilProvider;

  private final Provider<MjDb> mDbProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private FacebookActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<KpiLogger> kpiLoggerProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mPostApiProvider = mPostApiProvider;
    this.mJsonUtilProvider = mJsonUtilProvider;
    this.mDatetimeUtilProvider = mDatetimeUtilProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mFileUtilProvider = mFileUtilProvider;
    this.mDbProvider = mDbProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
  }

  // Static factory and the only entry point, since the constructor is private; it forwards the ten
  // providers unchanged.
  public static MembersInjector<FacebookActivity> create(
      Provider<SharedPreferences> mPrefsProvider, Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<PostApi> mPostApiProvider, Provider<JsonUtil> mJsonUtilProvider,
      Provider<DatetimeUtil> mDatetimeUtilProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<FileUtil> mFileUtilProvider, Provider<MjDb> mDbProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<KpiLogger> kpiLoggerProvider) {
    return new FacebookActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, kpiLoggerProvider);
  }

  @Override
  public void injectMembers(FacebookActivity instance) {
    // The nine fields declared for BaseActivity are assigned first, in this fixed order, and each
    // value is taken from its provider at the moment of its own call.
    BaseActivity_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    BaseActivity_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    BaseActivity_MembersInjector.injectMPostApi(instance, mPostApiProvider.get());
    BaseActivity_MembersInjector.injectMJsonUtil(instance, mJsonUtilProvider.get());
    BaseActivity_MembersInjector.injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMFileUtil(instance, mFileUtilProvider.get());
    BaseActivity_MembersInjector.injectMDb(instance, mDbProvider.get());
    BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    // kpiLogger is assigned last, and directly rather than through a BaseActivity setter, because
    // the field is named on FacebookActivity itself.
    injectKpiLogger(instance, kpiLoggerProvider.get());
  }

  // Writes the field directly, so FacebookActivity.kpiLogger must stay visible to this package;
  // the annotation records that field's full name. Being static, it can be called on its own with
  // any KpiLogger value, null included, since nothing checks it.
  @InjectedFieldSignature("com.obtarel.mj.FacebookActivity.kpiLogger")
  public static void injectKpiLogger(FacebookActivity instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }
}

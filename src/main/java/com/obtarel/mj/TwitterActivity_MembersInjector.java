/*
 * Fills a TwitterActivity's injected fields from eleven providers. Nine BaseActivity fields are
 * set through BaseActivity_MembersInjector's static setters, then the activity's own kpiLogger and
 * mjUtil are set here. The constructor is private, so other classes build it only through
 * create(). Each injectMembers call pulls one value from every provider, so whether objects are
 * shared between activities depends on how each provider is scoped.
 */
package com.obtarel.mj;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.DatetimeUtil;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj.util.MjUtil;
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
public final class TwitterActivity_MembersInjector implements MembersInjector<TwitterActivity> {
  // Holds providers rather than values, so nothing is resolved until injectMembers runs.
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

  private final Provider<MjUtil> mjUtilProvider;

  // Stores each provider as given, in the same order create() receives them.
  private TwitterActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<MjUtil> mjUtilProvider) {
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
    this.mjUtilProvider = mjUtilProvider;
  }

  // Each call returns a new injector over the providers passed in.
  public static MembersInjector<TwitterActivity> create(
      Provider<SharedPreferences> mPrefsProvider, Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<PostApi> mPostApiProvider, Provider<JsonUtil> mJsonUtilProvider,
      Provider<DatetimeUtil> mDatetimeUtilProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<FileUtil> mFileUtilProvider, Provider<MjDb> mDbProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<KpiLogger> kpiLoggerProvider,
      Provider<MjUtil> mjUtilProvider) {
    return new TwitterActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, kpiLoggerProvider, mjUtilProvider);
  }

  // Base-class fields are written first, then the two fields declared on TwitterActivity. Every
  // field is assigned on each call, so injecting the same instance twice replaces earlier values
  // with whatever the providers return then. A scoped MjDb provider, for example, would hand back
  // the same object both times, while an unscoped one would build a new one.
  @Override
  public void injectMembers(TwitterActivity instance) {
    BaseActivity_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    BaseActivity_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    BaseActivity_MembersInjector.injectMPostApi(instance, mPostApiProvider.get());
    BaseActivity_MembersInjector.injectMJsonUtil(instance, mJsonUtilProvider.get());
    BaseActivity_MembersInjector.injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMFileUtil(instance, mFileUtilProvider.get());
    BaseActivity_MembersInjector.injectMDb(instance, mDbProvider.get());
    BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectMjUtil(instance, mjUtilProvider.get());
  }

  // The annotation names the field this setter writes. Because the assignment reaches the field
  // directly, TwitterActivity.kpiLogger must stay visible to this package.
  @InjectedFieldSignature("com.obtarel.mj.TwitterActivity.kpiLogger")
  public static void injectKpiLogger(TwitterActivity instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  // Public static, like the BaseActivity_MembersInjector setters used above, so other injectors
  // can call it directly.
  @InjectedFieldSignature("com.obtarel.mj.TwitterActivity.mjUtil")
  public static void injectMjUtil(TwitterActivity instance, MjUtil mjUtil) {
    instance.mjUtil = mjUtil;
  }
}

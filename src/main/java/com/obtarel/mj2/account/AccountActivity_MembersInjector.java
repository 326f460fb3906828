/*
 * Fills an AccountActivity's fields from thirteen providers that are stored when the injector is
 * built. The first nine values go to fields declared on BaseActivity, through
 * BaseActivity_MembersInjector's static setters. The last four go to AccountActivity's own fields,
 * through the static inject methods below. Callers get an instance from create and then call
 * injectMembers on an activity. Each call asks every provider for a value, so whether instances
 * are shared between activities depends on how those providers are scoped.
 */
package com.obtarel.mj2.account;

import android.content.SharedPreferences;

import com.obtarel.mj.BaseActivity_MembersInjector;
import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.common.logs.ReproLogger;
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
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  // There is one provider per injected field. get() is called only inside injectMembers, never in
  // the constructor, so building this injector does not build any dependency.
  private final Provider<SharedPreferences> mPrefsProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  private final Provider<PostApi> mPostApiProvider;

  private final Provider<JsonUtil> mJsonUtilProvider;

  private final Provider<DatetimeUtil> mDatetimeUtilProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<FileUtil> mFileUtilProvider;

  private final Provider<MjDb> mDbProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<MjUtil> mjUtilProvider;

  private final Provider<MjDomains> mjDomainsProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  // Private, so instances come only through create. Each argument is stored unchanged in the field
  // of the same name.
  private AccountActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<MjUtil> mjUtilProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<ReproLogger> reproLoggerProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mPostApiProvider = mPostApiProvider;
    this.mJsonUtilProvider = mJsonUtilProvider;
    this.mDatetimeUtilProvider = mDatetimeUtilProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mFileUtilProvider = mFileUtilProvider;
    this.mDbProvider = mDbProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mjUtilProvider = mjUtilProvider;
    this.mjDomainsProvider = mjDomainsProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.reproLoggerProvider = reproLoggerProvider;
  }

  // Passes its thirteen providers to the constructor in the same order and adds no logic of its
  // own.
  public static MembersInjector<AccountActivity> create(
      Provider<SharedPreferences> mPrefsProvider, Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<PostApi> mPostApiProvider, Provider<JsonUtil> mJsonUtilProvider,
      Provider<DatetimeUtil> mDatetimeUtilProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<FileUtil> mFileUtilProvider, Provider<MjDb> mDbProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<MjUtil> mjUtilProvider,
      Provider<MjDomains> mjDomainsProvider, Provider<KpiLogger> kpiLoggerProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    return new AccountActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, mjUtilProvider, mjDomainsProvider, kpiLoggerProvider, reproLoggerProvider);
  }

  // Sets the BaseActivity fields first and then AccountActivity's own, with one provider get() per
  // field. If a provider throws, the fields after it stay unset, and the activity is left partly
  // injected.
  @Override
  public void injectMembers(AccountActivity instance) {
    BaseActivity_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    BaseActivity_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    BaseActivity_MembersInjector.injectMPostApi(instance, mPostApiProvider.get());
    BaseActivity_MembersInjector.injectMJsonUtil(instance, mJsonUtilProvider.get());
    BaseActivity_MembersInjector.injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMFileUtil(instance, mFileUtilProvider.get());
    BaseActivity_MembersInjector.injectMDb(instance, mDbProvider.get());
    BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    // These four fields are declared on AccountActivity itself, so they are set by this class's
    // setters rather than the base class's.
    injectMjUtil(instance, mjUtilProvider.get());
    injectMjDomains(instance, mjDomainsProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
  }

  // Static, so one field can be set without building the whole injector. The annotation names the
  // target field, and the direct assignment requires that field to be accessible from this
  // package.
  @InjectedFieldSignature("com.obtarel.mj2.account.AccountActivity.mjUtil")
  public static void injectMjUtil(AccountActivity instance, MjUtil mjUtil) {
    instance.mjUtil = mjUtil;
  }

  // Same pattern as injectMjUtil, applied to the mjDomains field.
  @InjectedFieldSignature("com.obtarel.mj2.account.AccountActivity.mjDomains")
  public static void injectMjDomains(AccountActivity instance, MjDomains mjDomains) {
    instance.mjDomains = mjDomains;
  }

  @InjectedFieldSignature("com.obtarel.mj2.account.AccountActivity.kpiLogger")
  public static void injectKpiLogger(AccountActivity instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.account.AccountActivity.reproLogger")
  public static void injectReproLogger(AccountActivity instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }
}

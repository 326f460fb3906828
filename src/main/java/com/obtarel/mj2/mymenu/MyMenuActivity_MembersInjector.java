/*
 * Fills the injected fields of a MyMenuActivity from fifteen providers. create() captures the
 * providers, and injectMembers() asks each for a value and stores it. The nine fields declared on
 * BaseActivity go first, set through BaseActivity_MembersInjector. The six fields of
 * MyMenuActivity follow, set through the static inject methods here. Those methods assign fields
 * directly, so the target fields must be visible from this package, and each can be called on its
 * own to set a single field.
 */
package com.obtarel.mj2.mymenu;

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

@DaggerGenerated
@QualifierMetadata
public final class MyMenuActivity_MembersInjector implements MembersInjector<MyMenuActivity> {
  /**
   * Providers with the m prefix feed BaseActivity's fields, and the last six feed MyMenuActivity's
   * own fields.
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

  private final Provider<MjDomains> mjDomainsProvider;

  private final Provider<MjUtil> mjUtilProvider;

  /**
   * Second SharedPreferences provider, used only for MyMenuActivity.prefs and kept apart from
   * mPrefsProvider, which fills BaseActivity's mPrefs.
   */
  private final Provider<SharedPreferences> prefsProvider;

  /**
   * Second NetworkUtil provider, filling MyMenuActivity.networkUtil; mNetworkUtilProvider fills
   * the base-class field instead.
   */
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  /**
   * Private, so the injector is obtained only through create().
   */
  private MyMenuActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<MjDomains> mjDomainsProvider, Provider<MjUtil> mjUtilProvider,
      Provider<SharedPreferences> prefsProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<ReproLogger> reproLoggerProvider, Provider<KpiLogger> kpiLoggerProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mPostApiProvider = mPostApiProvider;
    this.mJsonUtilProvider = mJsonUtilProvider;
    this.mDatetimeUtilProvider = mDatetimeUtilProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mFileUtilProvider = mFileUtilProvider;
    this.mDbProvider = mDbProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mjDomainsProvider = mjDomainsProvider;
    this.mjUtilProvider = mjUtilProvider;
    this.prefsProvider = prefsProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.reproLoggerProvider = reproLoggerProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
  }

  /**
   * Parameters must match the constructor's order. SharedPreferences and NetworkUtil each appear
   * twice, so swapping one pair would still compile but fill the wrong fields.
   */
  public static MembersInjector<MyMenuActivity> create(
      Provider<SharedPreferences> mPrefsProvider, Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<PostApi> mPostApiProvider, Provider<JsonUtil> mJsonUtilProvider,
      Provider<DatetimeUtil> mDatetimeUtilProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<FileUtil> mFileUtilProvider, Provider<MjDb> mDbProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<MjDomains> mjDomainsProvider, Provider<MjUtil> mjUtilProvider,
      Provider<SharedPreferences> prefsProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<ReproLogger> reproLoggerProvider, Provider<KpiLogger> kpiLoggerProvider) {
    // Arguments are forwarded positionally, which is why the parameter order above matters.
    return new MyMenuActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, mjDomainsProvider, mjUtilProvider, prefsProvider, networkUtilProvider, reproLoggerProvider, kpiLoggerProvider);
  }

  @Override
  public void injectMembers(MyMenuActivity instance) {
    // Each get() runs just before its assignment, so if a provider throws, the fields after it
    // stay unset while earlier ones are already filled.
    BaseActivity_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    BaseActivity_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    BaseActivity_MembersInjector.injectMPostApi(instance, mPostApiProvider.get());
    BaseActivity_MembersInjector.injectMJsonUtil(instance, mJsonUtilProvider.get());
    BaseActivity_MembersInjector.injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMFileUtil(instance, mFileUtilProvider.get());
    BaseActivity_MembersInjector.injectMDb(instance, mDbProvider.get());
    BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    // The subclass fields are set after the base-class ones; the two groups write to different
    // fields, so neither overwrites the other.
    injectMjDomains(instance, mjDomainsProvider.get());
    injectMjUtil(instance, mjUtilProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
  }

  /**
   * Each static inject method writes its value straight into the named field without a null check,
   * so passing null leaves that field null.
   */
  @InjectedFieldSignature("com.obtarel.mj2.mymenu.MyMenuActivity.mjDomains")
  public static void injectMjDomains(MyMenuActivity instance, MjDomains mjDomains) {
    // Calling this again simply replaces the earlier value.
    instance.mjDomains = mjDomains;
  }

  @InjectedFieldSignature("com.obtarel.mj2.mymenu.MyMenuActivity.mjUtil")
  public static void injectMjUtil(MyMenuActivity instance, MjUtil mjUtil) {
    instance.mjUtil = mjUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj2.mymenu.MyMenuActivity.prefs")
  public static void injectPrefs(MyMenuActivity instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.obtarel.mj2.mymenu.MyMenuActivity.networkUtil")
  public static void injectNetworkUtil(MyMenuActivity instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj2.mymenu.MyMenuActivity.reproLogger")
  public static void injectReproLogger(MyMenuActivity instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.mymenu.MyMenuActivity.kpiLogger")
  public static void injectKpiLogger(MyMenuActivity instance, KpiLogger kpiLogger) {
    // Last field filled by injectMembers; once it returns, every injected field of both classes
    // has been set.
    instance.kpiLogger = kpiLogger;
  }
}

/*
 * Fills the dependency fields of a BaseFragment from eleven providers, one per field. create
 * builds the injector around the providers, and injectMembers then calls get() on each provider in
 * a fixed order and hands the result to the matching static setter. The setters write the
 * BaseFragment fields directly, so those fields must stay reachable from this package and keep the
 * names recorded in the annotations. The injector holds only the providers, and the objects they
 * return go straight into the fragment.
 */
package com.obtarel.mj.fragments;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.DatetimeUtil;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.ImageUtil;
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
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * The eleven provider fields are set once in the constructor and never change. injectMembers
   * asks them for values on each call.
   */
  private final Provider<OkHttpClient> mOkHttpClientProvider;

  private final Provider<SharedPreferences> mPrefsProvider;

  private final Provider<PostApi> mPostApiProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<JsonUtil> mJsonUtilProvider;

  private final Provider<DatetimeUtil> mDatetimeUtilProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<FileUtil> mFileUtilProvider;

  private final Provider<ImageUtil> mImageUtilProvider;

  private final Provider<MjDb> mDbProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  /**
   * Private, so create is the only way to build an injector. Each provider has a distinct type, so
   * swapping two arguments fails to compile rather than routing a dependency to the wrong field.
   */
  private BaseFragment_MembersInjector(Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<SharedPreferences> mPrefsProvider, Provider<PostApi> mPostApiProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<JsonUtil> mJsonUtilProvider,
      Provider<DatetimeUtil> mDatetimeUtilProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<FileUtil> mFileUtilProvider, Provider<ImageUtil> mImageUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.mPostApiProvider = mPostApiProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.mJsonUtilProvider = mJsonUtilProvider;
    this.mDatetimeUtilProvider = mDatetimeUtilProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mFileUtilProvider = mFileUtilProvider;
    this.mImageUtilProvider = mImageUtilProvider;
    this.mDbProvider = mDbProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  /**
   * Builds a new injector on every call and checks nothing for null. A null provider fails only
   * later, with NullPointerException, when injectMembers calls get() on it.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<SharedPreferences> mPrefsProvider,
      Provider<PostApi> mPostApiProvider, Provider<KpiLogger> kpiLoggerProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<ImageUtil> mImageUtilProvider, Provider<MjDb> mDbProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new BaseFragment_MembersInjector(mOkHttpClientProvider, mPrefsProvider, mPostApiProvider, kpiLoggerProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mImageUtilProvider, mDbProvider, mFirebaseAnalyticsProvider);
  }

  /**
   * Each static setter assigns its argument as given, null included, and can be called on any
   * BaseFragment without an injector. The annotation records the fully qualified field it writes.
   */
  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseFragment.kpiLogger")
  public static void injectKpiLogger(BaseFragment instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseFragment.mDatetimeUtil")
  public static void injectMDatetimeUtil(BaseFragment instance, DatetimeUtil mDatetimeUtil) {
    instance.mDatetimeUtil = mDatetimeUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseFragment.mDb")
  public static void injectMDb(BaseFragment instance, MjDb mDb) {
    instance.mDb = mDb;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseFragment.mFileUtil")
  public static void injectMFileUtil(BaseFragment instance, FileUtil mFileUtil) {
    instance.mFileUtil = mFileUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseFragment.mFirebaseAnalytics")
  public static void injectMFirebaseAnalytics(BaseFragment instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseFragment.mImageUtil")
  public static void injectMImageUtil(BaseFragment instance, ImageUtil mImageUtil) {
    instance.mImageUtil = mImageUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseFragment.mJsonUtil")
  public static void injectMJsonUtil(BaseFragment instance, JsonUtil mJsonUtil) {
    instance.mJsonUtil = mJsonUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseFragment.mNetworkUtil")
  public static void injectMNetworkUtil(BaseFragment instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseFragment.mOkHttpClient")
  public static void injectMOkHttpClient(BaseFragment instance, OkHttpClient mOkHttpClient) {
    instance.mOkHttpClient = mOkHttpClient;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseFragment.mPostApi")
  public static void injectMPostApi(BaseFragment instance, PostApi mPostApi) {
    instance.mPostApi = mPostApi;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseFragment.mPrefs")
  public static void injectMPrefs(BaseFragment instance, SharedPreferences mPrefs) {
    instance.mPrefs = mPrefs;
  }

  /**
   * Calling this again on the same fragment asks every provider again and overwrites each field
   * with the new result.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    // If a provider's get() throws, the fields set on earlier lines keep their new values and the
    // later ones stay as they were, since nothing here catches the exception or rolls back.
    injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectMPostApi(instance, mPostApiProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectMJsonUtil(instance, mJsonUtilProvider.get());
    injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMFileUtil(instance, mFileUtilProvider.get());
    injectMImageUtil(instance, mImageUtilProvider.get());
    injectMDb(instance, mDbProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
  }
}

/*
 * Fills BaseActivity's nine m-prefixed fields from Dagger providers, ranging from preferences and
 * the HTTP client to the database and FirebaseAnalytics. injectMembers fetches each value and
 * writes it straight into its field in declaration order, while the static inject methods each set
 * one field alone. Subclasses such as BillingActivity read these fields, for instance mPrefs in
 * their billing callbacks, so those reads depend on this injection having run first.
 */
package com.obtarel.mj;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.DatetimeUtil;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj.util.NetworkUtil;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // Every provider is asked again on each injectMembers call, so one injector can fill several
  // BaseActivity instances, each getting whatever its provider's scope hands out.
  private final Provider<SharedPreferences> mPrefsProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  private final Provider<PostApi> mPostApiProvider;

  private final Provider<JsonUtil> mJsonUtilProvider;

  private final Provider<DatetimeUtil> mDatetimeUtilProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<FileUtil> mFileUtilProvider;

  private final Provider<MjDb> mDbProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  // Private, so create is the only way to build one.
  private BaseActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mPostApiProvider = mPostApiProvider;
    this.mJsonUtilProvider = mJsonUtilProvider;
    this.mDatetimeUtilProvider = mDatetimeUtilProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mFileUtilProvider = mFileUtilProvider;
    this.mDbProvider = mDbProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    // The nine parameters follow the field order; adding a field means extending create, the
    // constructor and injectMembers together.
    return new BaseActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // mPrefs is written first and mFirebaseAnalytics last; a provider that throws stops the rest,
    // and the later fields keep their previous values.
    injectMPrefs(instance, mPrefsProvider.get());
    injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    injectMPostApi(instance, mPostApiProvider.get());
    injectMJsonUtil(instance, mJsonUtilProvider.get());
    injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMFileUtil(instance, mFileUtilProvider.get());
    // mDbProvider.get() runs on the thread that calls injectMembers, so any work the provider does
    // to build the database happens there.
    injectMDb(instance, mDbProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
  }

  // Names the field this method writes, for Dagger's bookkeeping.
  @InjectedFieldSignature("com.obtarel.mj.BaseActivity.mPrefs")
  public static void injectMPrefs(BaseActivity instance, SharedPreferences mPrefs) {
    // Written directly, so BaseActivity.mPrefs must stay non-private and visible from this
    // package.
    instance.mPrefs = mPrefs;
  }

  @InjectedFieldSignature("com.obtarel.mj.BaseActivity.mOkHttpClient")
  public static void injectMOkHttpClient(BaseActivity instance, OkHttpClient mOkHttpClient) {
    instance.mOkHttpClient = mOkHttpClient;
  }

  @InjectedFieldSignature("com.obtarel.mj.BaseActivity.mPostApi")
  public static void injectMPostApi(BaseActivity instance, PostApi mPostApi) {
    instance.mPostApi = mPostApi;
  }

  @InjectedFieldSignature("com.obtarel.mj.BaseActivity.mJsonUtil")
  public static void injectMJsonUtil(BaseActivity instance, JsonUtil mJsonUtil) {
    instance.mJsonUtil = mJsonUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.BaseActivity.mDatetimeUtil")
  public static void injectMDatetimeUtil(BaseActivity instance, DatetimeUtil mDatetimeUtil) {
    instance.mDatetimeUtil = mDatetimeUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.BaseActivity.mNetworkUtil")
  public static void injectMNetworkUtil(BaseActivity instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.BaseActivity.mFileUtil")
  public static void injectMFileUtil(BaseActivity instance, FileUtil mFileUtil) {
    instance.mFileUtil = mFileUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.BaseActivity.mDb")
  public static void injectMDb(BaseActivity instance, MjDb mDb) {
    instance.mDb = mDb;
  }

  // Static and public, so this one field can be set without the other eight providers.
  @InjectedFieldSignature("com.obtarel.mj.BaseActivity.mFirebaseAnalytics")
  public static void injectMFirebaseAnalytics(BaseActivity instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    // Written last, so it is set only when every other provider has succeeded.
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }
}

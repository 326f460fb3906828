/*
 * Injects the dependencies of an IndiesWebViewActivity by implementing Dagger's MembersInjector.
 * The constructor and create only store eleven providers; no value is requested from them until
 * injectMembers runs. That method then calls get() on every provider in a fixed order and hands
 * each result to a static setter. Nine values go through BaseActivity_MembersInjector, the
 * ReproLogger goes through IndiesBaseActivity_MembersInjector, and the IndiesWebViewViewModel
 * factory goes into the activity's own field last.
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
import com.obtarel.mj2.util.ViewModelFactory;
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
public final class IndiesWebViewActivity_MembersInjector implements MembersInjector<IndiesWebViewActivity> {
  // The providers are final and are never replaced after construction. Each injectMembers call
  // asks each of them for a value once, so whether two activities receive the same object depends
  // entirely on the provider.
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

  // Its type argument is IndiesWebViewViewModel. It must agree with the parameter type of
  // injectViewModelFactory, because the value returned by get() is passed straight into that
  // method.
  private final Provider<ViewModelFactory<IndiesWebViewViewModel>> viewModelFactoryProvider;

  // Assignment only. No get() is called here, so creating the injector has no side effects on the
  // dependency graph.
  public IndiesWebViewActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<ViewModelFactory<IndiesWebViewViewModel>> viewModelFactoryProvider) {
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
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Returns a new injector exposed only through the MembersInjector interface. The parameter list
  // mirrors the constructor exactly, and because all types differ, a reordering mistake is a
  // compile error.
  public static MembersInjector<IndiesWebViewActivity> create(
      Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<ViewModelFactory<IndiesWebViewViewModel>> viewModelFactoryProvider) {
    return new IndiesWebViewActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, reproLoggerProvider, viewModelFactoryProvider);
  }

  // The calls run top to bottom. An exception from any get() leaves the earlier fields assigned
  // and the later ones untouched, so the activity can end up partly injected.
  @Override
  public void injectMembers(IndiesWebViewActivity instance) {
    BaseActivity_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    BaseActivity_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    BaseActivity_MembersInjector.injectMPostApi(instance, mPostApiProvider.get());
    BaseActivity_MembersInjector.injectMJsonUtil(instance, mJsonUtilProvider.get());
    BaseActivity_MembersInjector.injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMFileUtil(instance, mFileUtilProvider.get());
    BaseActivity_MembersInjector.injectMDb(instance, mDbProvider.get());
    BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    // The ReproLogger is written by the IndiesBaseActivity_MembersInjector helper rather than the
    // BaseActivity one.
    IndiesBaseActivity_MembersInjector.injectReproLogger(instance, reproLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the exact field this method writes. The method is static and does a
  // direct field store, which requires that field to be reachable from this package. A null value
  // is written unchanged.
  @InjectedFieldSignature("com.obtarel.mj2.indies.IndiesWebViewActivity.viewModelFactory")
  public static void injectViewModelFactory(IndiesWebViewActivity instance,
      ViewModelFactory<IndiesWebViewViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

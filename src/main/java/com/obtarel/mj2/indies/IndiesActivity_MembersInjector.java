/*
 * Fills the dependency fields of an IndiesActivity under Dagger's MembersInjector contract. The
 * constructor, or the static create method, stores eleven Provider objects and asks none of them
 * for a value. Only injectMembers calls get() on each provider and passes each result to a static
 * helper that assigns it into the activity. The BaseActivity_MembersInjector helpers run first,
 * then the IndiesBaseActivity_MembersInjector helper for the ReproLogger, and the activity's own
 * view model factory is set last.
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
public final class IndiesActivity_MembersInjector implements MembersInjector<IndiesActivity> {
  // Each provider is kept for the injector's whole life and queried exactly once per injectMembers
  // call. If a binding hands out new objects, every injected activity gets its own; if it hands
  // out a shared one, all activities share it.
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

  // This is the only provider whose value lands in a field of IndiesActivity itself. Its type
  // argument must match the parameter of injectViewModelFactory below, or the assignment will not
  // compile.
  private final Provider<ViewModelFactory<IndiesViewModel>> viewModelFactoryProvider;

  // Only stores references, so building the injector never forces any dependency to be created.
  // Resolution waits until injectMembers.
  public IndiesActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<ViewModelFactory<IndiesViewModel>> viewModelFactoryProvider) {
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

  // Static factory that returns the same object the constructor builds, typed as the
  // MembersInjector interface. Every parameter has a distinct type, so passing providers in the
  // wrong order fails to compile instead of injecting the wrong object.
  public static MembersInjector<IndiesActivity> create(
      Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<ViewModelFactory<IndiesViewModel>> viewModelFactoryProvider) {
    return new IndiesActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, reproLoggerProvider, viewModelFactoryProvider);
  }

  // Resolves and assigns one dependency at a time, in this order. If a get() throws, the fields
  // before it are already set and the ones after it keep their previous values.
  @Override
  public void injectMembers(IndiesActivity instance) {
    BaseActivity_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    BaseActivity_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    BaseActivity_MembersInjector.injectMPostApi(instance, mPostApiProvider.get());
    BaseActivity_MembersInjector.injectMJsonUtil(instance, mJsonUtilProvider.get());
    BaseActivity_MembersInjector.injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMFileUtil(instance, mFileUtilProvider.get());
    BaseActivity_MembersInjector.injectMDb(instance, mDbProvider.get());
    BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    // The ReproLogger goes through a different helper class than the nine calls above.
    IndiesBaseActivity_MembersInjector.injectReproLogger(instance, reproLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation records the fully qualified name of the field being written. The static helper
  // assigns the field directly, so that field must stay accessible from this package. No null
  // check is made, so a null argument is stored as it is.
  @InjectedFieldSignature("com.obtarel.mj2.indies.IndiesActivity.viewModelFactory")
  public static void injectViewModelFactory(IndiesActivity instance,
      ViewModelFactory<IndiesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

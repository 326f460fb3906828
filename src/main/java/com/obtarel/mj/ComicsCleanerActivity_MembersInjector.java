/*
 * Sets the injected fields of a ComicsCleanerActivity from ten providers. The first nine fields
 * are declared on BaseActivity and are set through BaseActivity_MembersInjector's static setters.
 * Only mjUtil belongs to ComicsCleanerActivity itself, and injectMjUtil sets it last. The
 * providers are stored at construction but are asked for their values only when injectMembers
 * runs, once per injection. So each field gets whatever its binding hands out at that moment, a
 * shared instance or a new one depending on how that binding is scoped.
 */
package com.obtarel.mj;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.DatetimeUtil;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj.util.MjUtil;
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
public final class ComicsCleanerActivity_MembersInjector implements MembersInjector<ComicsCleanerActivity> {
  // There is one provider per injected field, in the same order as the constructor parameters and
  // the setter calls in injectMembers; adding a field to the activity needs a provider here, a
  // parameter in both the constructor and create, and a line in injectMembers.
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

  private ComicsCleanerActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<MjUtil> mjUtilProvider) {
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
  }

  // This is the only way to build the injector, since the constructor is private; it keeps the
  // providers as given without calling any of them.
  public static MembersInjector<ComicsCleanerActivity> create(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<MjUtil> mjUtilProvider) {
    return new ComicsCleanerActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, mjUtilProvider);
  }

  @Override
  public void injectMembers(ComicsCleanerActivity instance) {
    // Each get() runs here, at injection time; a provider that throws ends injectMembers at that
    // line and leaves every later field unset.
    BaseActivity_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    BaseActivity_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    BaseActivity_MembersInjector.injectMPostApi(instance, mPostApiProvider.get());
    BaseActivity_MembersInjector.injectMJsonUtil(instance, mJsonUtilProvider.get());
    BaseActivity_MembersInjector.injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMFileUtil(instance, mFileUtilProvider.get());
    BaseActivity_MembersInjector.injectMDb(instance, mDbProvider.get());
    BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance,
        mFirebaseAnalyticsProvider.get());
    injectMjUtil(instance, mjUtilProvider.get());
  }

  // It is static so it can be called without an injector instance, and it writes the field
  // directly, so ComicsCleanerActivity.mjUtil must stay non-private and in this package for this
  // assignment to compile.
  @InjectedFieldSignature("com.obtarel.mj.ComicsCleanerActivity.mjUtil")
  public static void injectMjUtil(ComicsCleanerActivity instance, MjUtil mjUtil) {
    instance.mjUtil = mjUtil;
  }
}

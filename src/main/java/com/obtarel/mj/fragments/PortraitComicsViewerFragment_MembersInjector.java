/*
 * Copies dependencies from twelve providers into a PortraitComicsViewerFragment when Dagger
 * injects it. create only stores the providers. injectMembers later takes one value from each
 * provider and writes it into the fragment. Eleven values go through the static setters of
 * BaseFragment_MembersInjector, for fields declared higher in the class chain, and the last goes
 * through this class's own injectMjUtil. The providers are kept for the injector's lifetime, so
 * every injectMembers call asks them again instead of reusing earlier values.
 */
package com.obtarel.mj.fragments;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.DatetimeUtil;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.ImageUtil;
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
public final class PortraitComicsViewerFragment_MembersInjector implements MembersInjector<PortraitComicsViewerFragment> {
  /**
   * Each provider is consulted only inside injectMembers, never at construction, so no binding is
   * resolved until a fragment is actually injected.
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

  private final Provider<MjUtil> mjUtilProvider;

  /**
   * Private, so instances come only from create; it stores references and calls get on none of
   * them.
   */
  private PortraitComicsViewerFragment_MembersInjector(
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<SharedPreferences> mPrefsProvider,
      Provider<PostApi> mPostApiProvider, Provider<KpiLogger> kpiLoggerProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<ImageUtil> mImageUtilProvider, Provider<MjDb> mDbProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<MjUtil> mjUtilProvider) {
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
    this.mjUtilProvider = mjUtilProvider;
  }

  public static MembersInjector<PortraitComicsViewerFragment> create(
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<SharedPreferences> mPrefsProvider,
      Provider<PostApi> mPostApiProvider, Provider<KpiLogger> kpiLoggerProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<ImageUtil> mImageUtilProvider, Provider<MjDb> mDbProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<MjUtil> mjUtilProvider) {
    return new PortraitComicsViewerFragment_MembersInjector(mOkHttpClientProvider, mPrefsProvider, mPostApiProvider, kpiLoggerProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mImageUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, mjUtilProvider);
  }

  /**
   * Inherited fields are filled first and the subclass field last. Each get call happens at
   * injection time, so a provider that throws does so here, and every field after it in this
   * sequence stays unset.
   */
  @Override
  public void injectMembers(PortraitComicsViewerFragment instance) {
    BaseFragment_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    BaseFragment_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    BaseFragment_MembersInjector.injectMPostApi(instance, mPostApiProvider.get());
    BaseFragment_MembersInjector.injectKpiLogger(instance, kpiLoggerProvider.get());
    BaseFragment_MembersInjector.injectMJsonUtil(instance, mJsonUtilProvider.get());
    BaseFragment_MembersInjector.injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseFragment_MembersInjector.injectMFileUtil(instance, mFileUtilProvider.get());
    BaseFragment_MembersInjector.injectMImageUtil(instance, mImageUtilProvider.get());
    BaseFragment_MembersInjector.injectMDb(instance, mDbProvider.get());
    BaseFragment_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    // Of the fields injected here, mjUtil is the only one declared on PortraitComicsViewerFragment
    // itself, so it uses the local setter instead of the base injector.
    injectMjUtil(instance, mjUtilProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes. Being public and
   * static, the setter can be called with any instance and value without an injector object, as
   * injectMembers does.
   */
  @InjectedFieldSignature("com.obtarel.mj.fragments.PortraitComicsViewerFragment.mjUtil")
  public static void injectMjUtil(PortraitComicsViewerFragment instance, MjUtil mjUtil) {
    // Writes the field directly, which requires mjUtil to be at least package-visible in
    // PortraitComicsViewerFragment; making it private would break this assignment.
    instance.mjUtil = mjUtil;
  }
}

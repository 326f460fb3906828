/*
 * Populates an InformationActivity's injected fields for Dagger's MembersInjector interface. The
 * injector holds ten providers, supplied through the constructor or the create factory, and
 * requests nothing from them until injectMembers is called. Each call resolves every provider
 * once, in order. The first nine values go through BaseActivity_MembersInjector setters, and the
 * last one goes into the activity's informationViewModelFactory field. No ReproLogger is injected
 * here, unlike the indies activities.
 */
package com.obtarel.mj2.information;

import android.content.SharedPreferences;

import com.obtarel.mj.BaseActivity_MembersInjector;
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
public final class InformationActivity_MembersInjector implements MembersInjector<InformationActivity> {
  // One provider per injected field. Each is queried once per injectMembers call, so the object
  // received depends on how that provider is bound.
  private final Provider<SharedPreferences> mPrefsProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  private final Provider<PostApi> mPostApiProvider;

  private final Provider<JsonUtil> mJsonUtilProvider;

  private final Provider<DatetimeUtil> mDatetimeUtilProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<FileUtil> mFileUtilProvider;

  private final Provider<MjDb> mDbProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  // The only dependency stored on InformationActivity itself. Its generic type must match the
  // parameter of injectInformationViewModelFactory, since the value from get() flows straight into
  // it.
  private final Provider<ViewModelFactory<InformationViewModel>> informationViewModelFactoryProvider;

  // Just keeps the providers. Nothing is resolved here, so creating an injector cannot fail
  // because a dependency is unavailable.
  public InformationActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<ViewModelFactory<InformationViewModel>> informationViewModelFactoryProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mPostApiProvider = mPostApiProvider;
    this.mJsonUtilProvider = mJsonUtilProvider;
    this.mDatetimeUtilProvider = mDatetimeUtilProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mFileUtilProvider = mFileUtilProvider;
    this.mDbProvider = mDbProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.informationViewModelFactoryProvider = informationViewModelFactoryProvider;
  }

  // Static alternative to the constructor with the same ten parameters in the same order, returned
  // as a MembersInjector. The distinct parameter types turn an ordering slip into a compile error.
  public static MembersInjector<InformationActivity> create(
      Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<ViewModelFactory<InformationViewModel>> informationViewModelFactoryProvider) {
    return new InformationActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, informationViewModelFactoryProvider);
  }

  // Fields are set strictly in this sequence. If any get() throws, the values assigned before it
  // stay on the instance and the rest are not written.
  @Override
  public void injectMembers(InformationActivity instance) {
    BaseActivity_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    BaseActivity_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    BaseActivity_MembersInjector.injectMPostApi(instance, mPostApiProvider.get());
    BaseActivity_MembersInjector.injectMJsonUtil(instance, mJsonUtilProvider.get());
    BaseActivity_MembersInjector.injectMDatetimeUtil(instance, mDatetimeUtilProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMFileUtil(instance, mFileUtilProvider.get());
    BaseActivity_MembersInjector.injectMDb(instance, mDbProvider.get());
    BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    // Last step, after every BaseActivity_MembersInjector field has been filled.
    injectInformationViewModelFactory(instance, informationViewModelFactoryProvider.get());
  }

  // The annotation gives the full name of the target field. The body stores the value directly
  // into that field, with no null check, so the field must remain accessible from this package.
  @InjectedFieldSignature("com.obtarel.mj2.information.InformationActivity.informationViewModelFactory")
  public static void injectInformationViewModelFactory(InformationActivity instance,
      ViewModelFactory<InformationViewModel> informationViewModelFactory) {
    instance.informationViewModelFactory = informationViewModelFactory;
  }
}

/*
 * Fills the injected fields of a BookshelfActivity from twelve providers that are stored once and
 * reused for every activity. Dagger gets an instance through create and then calls injectMembers
 * on each activity. That method asks every provider for a value. It first writes the nine fields
 * inherited from BaseActivity through BaseActivity_MembersInjector's static setters, then the
 * three fields BookshelfActivity declares itself through this class's own static setters. Only
 * provider references are kept, so one injector can serve any number of activities.
 */
package com.obtarel.mj;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obtarel.mj.common.logs.ReproLogger;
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
public final class BookshelfActivity_MembersInjector implements MembersInjector<BookshelfActivity> {
  // Each provider feeds exactly one field: the nine m-prefixed providers supply BaseActivity's
  // members, and the last three supply BookshelfActivity's own.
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

  private final Provider<BookshelfViewModel> bookshelfViewModelProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  // The constructor is private so that instances come from create. It only stores references and
  // resolves nothing, so no dependency is built until injectMembers runs.
  private BookshelfActivity_MembersInjector(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<MjUtil> mjUtilProvider, Provider<BookshelfViewModel> bookshelfViewModelProvider,
      Provider<ReproLogger> reproLoggerProvider) {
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
    this.bookshelfViewModelProvider = bookshelfViewModelProvider;
    this.reproLoggerProvider = reproLoggerProvider;
  }

  // Every parameter is a differently parameterized Provider, so passing the arguments in the wrong
  // order fails to compile instead of wiring the wrong dependency.
  public static MembersInjector<BookshelfActivity> create(Provider<SharedPreferences> mPrefsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<PostApi> mPostApiProvider,
      Provider<JsonUtil> mJsonUtilProvider, Provider<DatetimeUtil> mDatetimeUtilProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<FileUtil> mFileUtilProvider,
      Provider<MjDb> mDbProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<MjUtil> mjUtilProvider, Provider<BookshelfViewModel> bookshelfViewModelProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    return new BookshelfActivity_MembersInjector(mPrefsProvider, mOkHttpClientProvider, mPostApiProvider, mJsonUtilProvider, mDatetimeUtilProvider, mNetworkUtilProvider, mFileUtilProvider, mDbProvider, mFirebaseAnalyticsProvider, mjUtilProvider, bookshelfViewModelProvider, reproLoggerProvider);
  }

  // Calls get() on every provider each time it runs, so whether two activities share an instance
  // depends on how each binding is scoped, not on this class.
  @Override
  public void injectMembers(BookshelfActivity instance) {
    // The inherited fields come first, set through BaseActivity's setters in the same order that
    // the comics injector below uses.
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
    // No value is null-checked, so a provider that returns null leaves the matching field null.
    injectMjUtil(instance, mjUtilProvider.get());
    // The view model is drawn from its provider in the same way as the other dependencies.
    injectBookshelfViewModel(instance, bookshelfViewModelProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
  }

  // The setter assigns the field directly, so BookshelfActivity.mjUtil must be visible from this
  // package. The annotation records the fully qualified name of the field it writes.
  @InjectedFieldSignature("com.obtarel.mj.BookshelfActivity.mjUtil")
  public static void injectMjUtil(BookshelfActivity instance, MjUtil mjUtil) {
    instance.mjUtil = mjUtil;
  }

  // Kept public and static so other code can set this single field without going through
  // injectMembers.
  @InjectedFieldSignature("com.obtarel.mj.BookshelfActivity.bookshelfViewModel")
  public static void injectBookshelfViewModel(BookshelfActivity instance,
      BookshelfViewModel bookshelfViewModel) {
    instance.bookshelfViewModel = bookshelfViewModel;
  }

  // This is the last field written, so after injectMembers returns every listed field has been
  // assigned.
  @InjectedFieldSignature("com.obtarel.mj.BookshelfActivity.reproLogger")
  public static void injectReproLogger(BookshelfActivity instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }
}

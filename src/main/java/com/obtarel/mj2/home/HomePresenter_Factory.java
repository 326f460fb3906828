/*
 * Builds HomePresenter instances from eleven providers that cover the view, database, network API,
 * preferences, JSON helper, application context, HTTP client, three use cases and a logger.
 * create() only stores the providers. get() resolves all of them and passes the values to
 * newInstance, which calls the presenter constructor. newInstance can be used directly when the
 * dependencies are already at hand.
 */
package com.obtarel.mj2.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj2.home.home.CheckDiskUsageUseCase;
import com.obtarel.mj2.home.home.CleanDiskUseCase;
import com.obtarel.mj2.home.home.OnAppUpdateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * The view binding here is HomeContract.View, the same type that
   * HomeModule_ProvideHomeContractViewFactory produces from an Activity.
   */
  private final Provider<HomeContract.View> viewProvider;

  private final Provider<MjDb> dbProvider;

  private final Provider<PostApi> apiProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<JsonUtil> jsonUtilProvider;

  /**
   * Typed as plain Context. Which context arrives depends on the binding, and nothing in this
   * class checks it.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OnAppUpdateUseCase> onAppUpdateUseCaseProvider;

  private final Provider<CleanDiskUseCase> cleanDiskUseCaseProvider;

  private final Provider<CheckDiskUsageUseCase> checkDiskUsageUseCaseProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  /**
   * Private so that the only way to get a factory is create().
   */
  private HomePresenter_Factory(Provider<HomeContract.View> viewProvider, Provider<MjDb> dbProvider,
      Provider<PostApi> apiProvider, Provider<SharedPreferences> prefsProvider,
      Provider<JsonUtil> jsonUtilProvider, Provider<Context> appContextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OnAppUpdateUseCase> onAppUpdateUseCaseProvider,
      Provider<CleanDiskUseCase> cleanDiskUseCaseProvider,
      Provider<CheckDiskUsageUseCase> checkDiskUsageUseCaseProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    this.viewProvider = viewProvider;
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.jsonUtilProvider = jsonUtilProvider;
    this.appContextProvider = appContextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.onAppUpdateUseCaseProvider = onAppUpdateUseCaseProvider;
    this.cleanDiskUseCaseProvider = cleanDiskUseCaseProvider;
    this.checkDiskUsageUseCaseProvider = checkDiskUsageUseCaseProvider;
    this.reproLoggerProvider = reproLoggerProvider;
  }

  @Override
  public HomePresenter get() {
    // Java evaluates the arguments left to right, so the providers are called in this exact order.
    // If cleanDiskUseCaseProvider.get() throws, the eight providers before it have already run and
    // no presenter is built.
    return newInstance(viewProvider.get(), dbProvider.get(), apiProvider.get(), prefsProvider.get(), jsonUtilProvider.get(), appContextProvider.get(), okHttpClientProvider.get(), onAppUpdateUseCaseProvider.get(), cleanDiskUseCaseProvider.get(), checkDiskUsageUseCaseProvider.get(), reproLoggerProvider.get());
  }

  /**
   * The eleven provider parameters are passed straight through in the same order. Keep it aligned
   * with the constructor when adding a dependency.
   */
  public static HomePresenter_Factory create(Provider<HomeContract.View> viewProvider,
      Provider<MjDb> dbProvider, Provider<PostApi> apiProvider,
      Provider<SharedPreferences> prefsProvider, Provider<JsonUtil> jsonUtilProvider,
      Provider<Context> appContextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OnAppUpdateUseCase> onAppUpdateUseCaseProvider,
      Provider<CleanDiskUseCase> cleanDiskUseCaseProvider,
      Provider<CheckDiskUsageUseCase> checkDiskUsageUseCaseProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    return new HomePresenter_Factory(viewProvider, dbProvider, apiProvider, prefsProvider, jsonUtilProvider, appContextProvider, okHttpClientProvider, onAppUpdateUseCaseProvider, cleanDiskUseCaseProvider, checkDiskUsageUseCaseProvider, reproLoggerProvider);
  }

  /**
   * Static and provider-free, so the presenter can be built from plain values.
   */
  public static HomePresenter newInstance(HomeContract.View view, MjDb db, PostApi api,
      SharedPreferences prefs, JsonUtil jsonUtil, Context appContext, OkHttpClient okHttpClient,
      OnAppUpdateUseCase onAppUpdateUseCase, CleanDiskUseCase cleanDiskUseCase,
      CheckDiskUsageUseCase checkDiskUsageUseCase, ReproLogger reproLogger) {
    // Arguments go to the HomePresenter constructor positionally. Adding a parameter there means
    // updating the fields, create(), get() and this call together.
    return new HomePresenter(view, db, api, prefs, jsonUtil, appContext, okHttpClient, onAppUpdateUseCase, cleanDiskUseCase, checkDiskUsageUseCase, reproLogger);
  }
}

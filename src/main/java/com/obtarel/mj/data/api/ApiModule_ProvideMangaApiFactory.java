/*
 * Creates the MangaApi from ApiModule; unlike the other api bindings here, this one also takes a
 * FirebaseCrashlyticsLogger in addition to the OkHttpClient, MjDomains and Json. get() resolves
 * the four providers in declaration order and hands them to the static provideMangaApi, which
 * forwards to the module and null-checks the result. No api object is retained, so each get() runs
 * the module again.
 */
package com.obtarel.mj.data.api;

import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.common.logs.FirebaseCrashlyticsLogger;
import com.obtarel.mj.data.api.manga.MangaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideMangaApiFactory implements Factory<MangaApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MjDomains> mjDomainsProvider;

  private final Provider<Json> jsonProvider;

  // Fourth dependency; its provider is resolved together with the others inside get().
  private final Provider<FirebaseCrashlyticsLogger> crashlyticsLoggerProvider;

  private ApiModule_ProvideMangaApiFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<Json> jsonProvider,
      Provider<FirebaseCrashlyticsLogger> crashlyticsLoggerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mjDomainsProvider = mjDomainsProvider;
    this.jsonProvider = jsonProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
  }

  @Override
  public MangaApi get() {
    // Providers are evaluated left to right: client, domains, Json, then the logger; an exception
    // from any of them stops the call before the module runs.
    return provideMangaApi(module, okHttpClientProvider.get(), mjDomainsProvider.get(), jsonProvider.get(), crashlyticsLoggerProvider.get());
  }

  public static ApiModule_ProvideMangaApiFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<Json> jsonProvider,
      Provider<FirebaseCrashlyticsLogger> crashlyticsLoggerProvider) {
    return new ApiModule_ProvideMangaApiFactory(module, okHttpClientProvider, mjDomainsProvider, jsonProvider, crashlyticsLoggerProvider);
  }

  public static MangaApi provideMangaApi(ApiModule module, OkHttpClient okHttpClient,
      MjDomains mjDomains, Json json, FirebaseCrashlyticsLogger crashlyticsLogger) {
    // A null MangaApi from the module is turned into NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMangaApi(okHttpClient, mjDomains, json, crashlyticsLogger));
  }
}

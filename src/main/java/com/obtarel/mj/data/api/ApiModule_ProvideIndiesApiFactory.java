/*
 * Assembles the IndiesApi from ApiModule using three dependencies: an OkHttpClient, the MjDomains
 * and a kotlinx.serialization Json. get() resolves them from their providers in that order and
 * passes them to the static provideIndiesApi, which forwards to the module and refuses a null
 * result. create() only stores the module and providers, so no dependency is touched until get()
 * is called.
 */
package com.obtarel.mj.data.api;

import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.data.api.indies.IndiesApi;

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
public final class ApiModule_ProvideIndiesApiFactory implements Factory<IndiesApi> {
  private final ApiModule module;

  // Provider fields are kept unresolved; their values are fetched only when get() runs.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MjDomains> mjDomainsProvider;

  private final Provider<Json> jsonProvider;

  private ApiModule_ProvideIndiesApiFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<Json> jsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mjDomainsProvider = mjDomainsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public IndiesApi get() {
    // Argument order must match provideIndiesApi's parameters: client, domains, then Json.
    return provideIndiesApi(module, okHttpClientProvider.get(), mjDomainsProvider.get(), jsonProvider.get());
  }

  public static ApiModule_ProvideIndiesApiFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<Json> jsonProvider) {
    return new ApiModule_ProvideIndiesApiFactory(module, okHttpClientProvider, mjDomainsProvider, jsonProvider);
  }

  public static IndiesApi provideIndiesApi(ApiModule module, OkHttpClient okHttpClient,
      MjDomains mjDomains, Json json) {
    // Null from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideIndiesApi(okHttpClient, mjDomains, json));
  }
}

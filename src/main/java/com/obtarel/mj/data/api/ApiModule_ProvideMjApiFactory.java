/*
 * Supplies the MjApi from ApiModule, built from an OkHttpClient, the MjDomains and a Json
 * instance. get() fetches one value from each provider and passes them to the static provideMjApi,
 * which calls the module and insists on a non-null result. The class keeps only references handed
 * to create(), so constructing it causes no dependency lookups.
 */
package com.obtarel.mj.data.api;

import com.obtarel.mj.common.MjDomains;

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
public final class ApiModule_ProvideMjApiFactory implements Factory<MjApi> {
  // The module instance whose provideMjApi does the actual construction.
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MjDomains> mjDomainsProvider;

  private final Provider<Json> jsonProvider;

  private ApiModule_ProvideMjApiFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<Json> jsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mjDomainsProvider = mjDomainsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public MjApi get() {
    // Each get() resolves all three providers anew and builds through the module again.
    return provideMjApi(module, okHttpClientProvider.get(), mjDomainsProvider.get(), jsonProvider.get());
  }

  public static ApiModule_ProvideMjApiFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<Json> jsonProvider) {
    return new ApiModule_ProvideMjApiFactory(module, okHttpClientProvider, mjDomainsProvider, jsonProvider);
  }

  public static MjApi provideMjApi(ApiModule module, OkHttpClient okHttpClient,
      MjDomains mjDomains, Json json) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMjApi(okHttpClient, mjDomains, json));
  }
}

/*
 * Builds the MagazineApi from ApiModule out of an OkHttpClient, the MjDomains and a Json instance.
 * The factory stores the module and three providers at create() time; get() pulls one value from
 * each provider and passes all of them to the static provideMagazineApi, which calls the module
 * and rejects a null api. Callers that already hold the dependencies can call the static method
 * directly and skip the providers.
 */
package com.obtarel.mj.data.api;

import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.data.api.magazine.MagazineApi;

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
public final class ApiModule_ProvideMagazineApiFactory implements Factory<MagazineApi> {
  private final ApiModule module;

  // Kept as a provider so the HTTP client is obtained per get() call, not when the factory is
  // made.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MjDomains> mjDomainsProvider;

  private final Provider<Json> jsonProvider;

  private ApiModule_ProvideMagazineApiFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<Json> jsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mjDomainsProvider = mjDomainsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public MagazineApi get() {
    return provideMagazineApi(module, okHttpClientProvider.get(), mjDomainsProvider.get(), jsonProvider.get());
  }

  public static ApiModule_ProvideMagazineApiFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<Json> jsonProvider) {
    return new ApiModule_ProvideMagazineApiFactory(module, okHttpClientProvider, mjDomainsProvider, jsonProvider);
  }

  public static MagazineApi provideMagazineApi(ApiModule module, OkHttpClient okHttpClient,
      MjDomains mjDomains, Json json) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(module.provideMagazineApi(okHttpClient, mjDomains, json));
  }
}

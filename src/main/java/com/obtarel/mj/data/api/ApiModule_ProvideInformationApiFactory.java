/*
 * Creates the InformationApi from ApiModule, feeding it an OkHttpClient, the MjDomains and a Json
 * instance. create() captures the module and three providers; get() resolves the providers left to
 * right and calls the static provideInformationApi, which delegates to the module and checks the
 * result is non-null. Every get() repeats this whole path, as no built api is kept here.
 */
package com.obtarel.mj.data.api;

import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.data.api.information.InformationApi;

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
public final class ApiModule_ProvideInformationApiFactory implements Factory<InformationApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MjDomains> mjDomainsProvider;

  // Supplies the Json passed to the module; fetched on each get().
  private final Provider<Json> jsonProvider;

  private ApiModule_ProvideInformationApiFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<Json> jsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mjDomainsProvider = mjDomainsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public InformationApi get() {
    // Resolving providers here, not in the constructor, delays any dependency work until an
    // InformationApi is actually requested.
    return provideInformationApi(module, okHttpClientProvider.get(), mjDomainsProvider.get(), jsonProvider.get());
  }

  public static ApiModule_ProvideInformationApiFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<Json> jsonProvider) {
    return new ApiModule_ProvideInformationApiFactory(module, okHttpClientProvider, mjDomainsProvider, jsonProvider);
  }

  public static InformationApi provideInformationApi(ApiModule module, OkHttpClient okHttpClient,
      MjDomains mjDomains, Json json) {
    // A null InformationApi from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideInformationApi(okHttpClient, mjDomains, json));
  }
}

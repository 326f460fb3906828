/*
 * Builds an IndiesApiImpl from an OkHttpClient, MjDomains and a kotlinx Json instance, each
 * resolved from its own provider. The binding is unscoped: every get() creates a fresh
 * IndiesApiImpl.
 */
package com.obtarel.mj.data.api.indies;

import com.obtarel.mj.common.MjDomains;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IndiesApiImpl_Factory implements Factory<IndiesApiImpl> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MjDomains> mjDomainsProvider;

  private final Provider<Json> jsonProvider;

  private IndiesApiImpl_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<MjDomains> mjDomainsProvider, Provider<Json> jsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.mjDomainsProvider = mjDomainsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public IndiesApiImpl get() {
    // The three providers are resolved in constructor-argument order, and all three are asked on
    // every call.
    return newInstance(okHttpClientProvider.get(), mjDomainsProvider.get(), jsonProvider.get());
  }

  public static IndiesApiImpl_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<MjDomains> mjDomainsProvider, Provider<Json> jsonProvider) {
    return new IndiesApiImpl_Factory(okHttpClientProvider, mjDomainsProvider, jsonProvider);
  }

  public static IndiesApiImpl newInstance(OkHttpClient okHttpClient, MjDomains mjDomains,
      Json json) {
    // No null check is applied here, unlike the module-backed factories, since a constructor
    // cannot return null.
    return new IndiesApiImpl(okHttpClient, mjDomains, json);
  }
}

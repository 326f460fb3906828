/*
 * Builds the ApolloClient from ApiModule using the app's MjDomains and OkHttpClient. get()
 * resolves both dependencies from their providers, MjDomains first and then OkHttpClient since
 * Java evaluates arguments left to right, and hands them to the static provideApolloClient, which
 * calls the module and null-checks the client.
 */
package com.obtarel.mj.data.api;

import com.apollographql.apollo.ApolloClient;
import com.obtarel.mj.common.MjDomains;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ApiModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  // The module instance whose provideApolloClient builds the client; fixed at create() time.
  private final ApiModule module;

  private final Provider<MjDomains> mjDomainsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private ApiModule_ProvideApolloClientFactory(ApiModule module,
      Provider<MjDomains> mjDomainsProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.mjDomainsProvider = mjDomainsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApolloClient get() {
    // Both providers are queried each time get() runs; nothing is cached in this factory.
    return provideApolloClient(module, mjDomainsProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideApolloClientFactory create(ApiModule module,
      Provider<MjDomains> mjDomainsProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideApolloClientFactory(module, mjDomainsProvider, okHttpClientProvider);
  }

  public static ApolloClient provideApolloClient(ApiModule module, MjDomains mjDomains,
      OkHttpClient okHttpClient) {
    // The module's client must be non-null or NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(module.provideApolloClient(mjDomains, okHttpClient));
  }
}

/*
 * Supplies an SSLSocketFactory by resolving a TrustManager from its provider and handing it to
 * ApiModule.provideSSLSocketFactory. Each get() repeats both steps, because no instance is held
 * between calls.
 */
package com.obtarel.mj.data.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final ApiModule module;

  private final Provider<TrustManager> trustManagerProvider;

  private ApiModule_ProvideSSLSocketFactoryFactory(ApiModule module,
      Provider<TrustManager> trustManagerProvider) {
    this.module = module;
    this.trustManagerProvider = trustManagerProvider;
  }

  @Override
  public SSLSocketFactory get() {
    // The TrustManager is fetched on every call, so its provider decides whether the same trust
    // manager backs each socket factory.
    return provideSSLSocketFactory(module, trustManagerProvider.get());
  }

  public static ApiModule_ProvideSSLSocketFactoryFactory create(ApiModule module,
      Provider<TrustManager> trustManagerProvider) {
    return new ApiModule_ProvideSSLSocketFactoryFactory(module, trustManagerProvider);
  }

  public static SSLSocketFactory provideSSLSocketFactory(ApiModule instance,
      TrustManager trustManager) {
    // A null result from the module method is turned into a NullPointerException here instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSSLSocketFactory(trustManager));
  }
}

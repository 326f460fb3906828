/*
 * Supplies a TrustManager by calling ApiModule.provideTrustManager, which takes no dependencies.
 * Nothing is held between get() calls.
 */
package com.obtarel.mj.data.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.net.ssl.TrustManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideTrustManagerFactory implements Factory<TrustManager> {
  private final ApiModule module;

  private ApiModule_ProvideTrustManagerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public TrustManager get() {
    return provideTrustManager(module);
  }

  public static ApiModule_ProvideTrustManagerFactory create(ApiModule module) {
    return new ApiModule_ProvideTrustManagerFactory(module);
  }

  public static TrustManager provideTrustManager(ApiModule instance) {
    // Rejects a null trust manager with a NullPointerException at the point of provision.
    return Preconditions.checkNotNullFromProvides(instance.provideTrustManager());
  }
}

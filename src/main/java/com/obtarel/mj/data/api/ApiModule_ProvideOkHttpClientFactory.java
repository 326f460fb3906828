/*
 * Supplies an OkHttpClient to the dependency graph by resolving an application Context, MjDomains,
 * a TrustManager and an SSLSocketFactory from their providers and passing them to
 * ApiModule.provideOkHttpClient. The factory keeps no instance of its own: each get() call
 * resolves all four providers again and runs the module method anew, so the Singleton scope
 * recorded in the annotation is not enforced here. Instances are built only through create(), and
 * the static provideOkHttpClient lets a caller that already holds the four values skip the
 * providers.
 */
package com.obtarel.mj.data.api;

import android.content.Context;

import com.obtarel.mj.common.MjDomains;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<MjDomains> mjDomainsProvider;

  private final Provider<TrustManager> trustManagerProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  private ApiModule_ProvideOkHttpClientFactory(ApiModule module,
      Provider<Context> applicationContextProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.mjDomainsProvider = mjDomainsProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // The four providers are resolved in parameter order before the module method runs, so an
    // exception from any of them stops the call before a client is built.
    return provideOkHttpClient(module, applicationContextProvider.get(), mjDomainsProvider.get(), trustManagerProvider.get(), sslSocketFactoryProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(ApiModule module,
      Provider<Context> applicationContextProvider, Provider<MjDomains> mjDomainsProvider,
      Provider<TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, applicationContextProvider, mjDomainsProvider, trustManagerProvider, sslSocketFactoryProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiModule instance, Context applicationContext,
      MjDomains mjDomains, TrustManager trustManager, SSLSocketFactory sslSocketFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null client is never handed to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(applicationContext, mjDomains, trustManager, sslSocketFactory));
  }
}

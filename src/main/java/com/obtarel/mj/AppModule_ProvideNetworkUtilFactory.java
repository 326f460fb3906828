/*
 * Hands Dagger a NetworkUtil built by AppModule.provideNetworkUtil from a Context obtained through
 * the stored provider on each get() call. create and the static provideNetworkUtil are the two
 * entry points: the first wires the factory, and the second runs the module call directly.
 */
package com.obtarel.mj;

import android.content.Context;

import com.obtarel.mj.util.NetworkUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideNetworkUtilFactory implements Factory<NetworkUtil> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideNetworkUtilFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtil get() {
    return provideNetworkUtil(module, contextProvider.get());
  }

  public static AppModule_ProvideNetworkUtilFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkUtilFactory(module, contextProvider);
  }

  public static NetworkUtil provideNetworkUtil(AppModule instance, Context context) {
    // A null from the module becomes a NullPointerException here, not a null NetworkUtil at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtil(context));
  }
}

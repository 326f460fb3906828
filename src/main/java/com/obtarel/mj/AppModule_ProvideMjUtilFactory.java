/*
 * Creates MjUtil for Dagger from a Context and SharedPreferences, each fetched from its own
 * provider on every get() and passed to AppModule.provideMjUtil. The static create is the sole
 * path to a factory instance, while the static provideMjUtil performs the same module call with
 * values a caller already has. No instance is kept here, so any single shared MjUtil is not kept
 * by this class.
 */
package com.obtarel.mj;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtarel.mj.util.MjUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideMjUtilFactory implements Factory<MjUtil> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private AppModule_ProvideMjUtilFactory(AppModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MjUtil get() {
    return provideMjUtil(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideMjUtilFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideMjUtilFactory(module, contextProvider, sharedPreferencesProvider);
  }

  public static MjUtil provideMjUtil(AppModule instance, Context context,
      SharedPreferences sharedPreferences) {
    // The module's result is checked for null, and a NullPointerException is thrown instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideMjUtil(context, sharedPreferences));
  }
}

/*
 * Dagger factory for SharedPreferences. get() fetches a Context from contextProvider, passes it to
 * AppModule.provideSharedPreferences and rejects a null result with NullPointerException. The
 * Singleton scope is only metadata here, so this factory calls the module on every get(); keeping
 * one instance is up to the component that wraps it.
 */
package com.obtarel.mj;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideSharedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched again on each call, so its provider's scope decides which Context the
    // module receives.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  // Static, so a caller holding a module and a Context can get the preferences without a factory
  // instance.
  public static SharedPreferences provideSharedPreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}

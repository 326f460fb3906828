/*
 * Dagger factory for the CoroutineScope qualified as ApplicationScope, taken from
 * AppModule.provideApplicationScope, which needs no inputs. The Singleton scope is recorded only
 * as metadata. This class caches nothing, so each get() calls the module again, and keeping one
 * shared scope rests with the component that wraps it. A null from the module throws
 * NullPointerException.
 */
package com.obtarel.mj;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.obtarel.mj.di.ApplicationScope")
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
public final class AppModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  private AppModule_ProvideApplicationScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope(module);
  }

  public static AppModule_ProvideApplicationScopeFactory create(AppModule module) {
    return new AppModule_ProvideApplicationScopeFactory(module);
  }

  public static CoroutineScope provideApplicationScope(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope());
  }
}

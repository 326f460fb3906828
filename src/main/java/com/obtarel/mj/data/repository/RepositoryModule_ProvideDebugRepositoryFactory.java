/*
 * Exposes a DebugSettingsRepository to Dagger by calling RepositoryModule.provideDebugRepository
 * instead of a constructor. create stores the module object and a DebugSharedPrefs provider. get()
 * fetches the prefs and passes them with that module to the static helper, which rejects a null
 * result.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.data.prefs.DebugSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata; this get() calls the module method on every
 * invocation and keeps no cached value itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDebugRepositoryFactory implements Factory<DebugSettingsRepository> {
  private final RepositoryModule module;

  private final Provider<DebugSharedPrefs> debugSharedPrefsProvider;

  private RepositoryModule_ProvideDebugRepositoryFactory(RepositoryModule module,
      Provider<DebugSharedPrefs> debugSharedPrefsProvider) {
    this.module = module;
    this.debugSharedPrefsProvider = debugSharedPrefsProvider;
  }

  @Override
  public DebugSettingsRepository get() {
    return provideDebugRepository(module, debugSharedPrefsProvider.get());
  }

  public static RepositoryModule_ProvideDebugRepositoryFactory create(RepositoryModule module,
      Provider<DebugSharedPrefs> debugSharedPrefsProvider) {
    return new RepositoryModule_ProvideDebugRepositoryFactory(module, debugSharedPrefsProvider);
  }

  public static DebugSettingsRepository provideDebugRepository(RepositoryModule instance,
      DebugSharedPrefs debugSharedPrefs) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null repository is not handed back to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDebugRepository(debugSharedPrefs));
  }
}

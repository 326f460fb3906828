/*
 * Supplies DebugSettingsRepositoryImpl instances to Dagger from two providers, one for
 * DebugSharedPrefs and one for a CoroutineDispatcher. The constructor is private, so the static
 * create is the only way to build the factory. get() resolves both providers and hands the values
 * to newInstance, which calls the repository constructor.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.data.prefs.DebugSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugSettingsRepositoryImpl_Factory implements Factory<DebugSettingsRepositoryImpl> {
  private final Provider<DebugSharedPrefs> debugSharedPrefsProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private DebugSettingsRepositoryImpl_Factory(
      Provider<DebugSharedPrefs> debugSharedPrefsProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.debugSharedPrefsProvider = debugSharedPrefsProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public DebugSettingsRepositoryImpl get() {
    // Java evaluates arguments left to right, so the prefs provider is queried before the
    // dispatcher provider. Both are queried again on every call, and each call yields a new
    // repository.
    return newInstance(debugSharedPrefsProvider.get(), defaultDispatcherProvider.get());
  }

  public static DebugSettingsRepositoryImpl_Factory create(
      Provider<DebugSharedPrefs> debugSharedPrefsProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new DebugSettingsRepositoryImpl_Factory(debugSharedPrefsProvider, defaultDispatcherProvider);
  }

  /**
   * Takes already-resolved values, so code holding a prefs object and a dispatcher can build the
   * repository without providers; the argument order must match the constructor.
   */
  public static DebugSettingsRepositoryImpl newInstance(DebugSharedPrefs debugSharedPrefs,
      CoroutineDispatcher defaultDispatcher) {
    return new DebugSettingsRepositoryImpl(debugSharedPrefs, defaultDispatcher);
  }
}

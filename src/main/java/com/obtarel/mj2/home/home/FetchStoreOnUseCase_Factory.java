/*
 * Supplies FetchStoreOnUseCase objects built from SystemSharedPrefs, the same dependency
 * FetchIndiesOnUseCase_Factory uses: create keeps the provider, get resolves it per call and
 * newInstance calls the constructor.
 */
package com.obtarel.mj2.home.home;

import com.obtarel.mj.data.prefs.SystemSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchStoreOnUseCase_Factory implements Factory<FetchStoreOnUseCase> {
  private final Provider<SystemSharedPrefs> systemSharedPrefsProvider;

  private FetchStoreOnUseCase_Factory(Provider<SystemSharedPrefs> systemSharedPrefsProvider) {
    this.systemSharedPrefsProvider = systemSharedPrefsProvider;
  }

  /**
   * Returns a new use case on each call; whether the preferences object is shared depends on the
   * provider.
   */
  @Override
  public FetchStoreOnUseCase get() {
    return newInstance(systemSharedPrefsProvider.get());
  }

  public static FetchStoreOnUseCase_Factory create(
      Provider<SystemSharedPrefs> systemSharedPrefsProvider) {
    return new FetchStoreOnUseCase_Factory(systemSharedPrefsProvider);
  }

  public static FetchStoreOnUseCase newInstance(SystemSharedPrefs systemSharedPrefs) {
    return new FetchStoreOnUseCase(systemSharedPrefs);
  }
}

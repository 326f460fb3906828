/*
 * Supplies FetchIndiesOnUseCase objects built from a SystemSharedPrefs dependency: create stores
 * its provider, and get reads it once per call and hands the value to newInstance, which calls the
 * constructor.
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
public final class FetchIndiesOnUseCase_Factory implements Factory<FetchIndiesOnUseCase> {
  /**
   * This is the only state the factory keeps; it holds the provider, not a resolved preferences
   * object.
   */
  private final Provider<SystemSharedPrefs> systemSharedPrefsProvider;

  private FetchIndiesOnUseCase_Factory(Provider<SystemSharedPrefs> systemSharedPrefsProvider) {
    this.systemSharedPrefsProvider = systemSharedPrefsProvider;
  }

  /**
   * Each call yields a new use case object.
   */
  @Override
  public FetchIndiesOnUseCase get() {
    return newInstance(systemSharedPrefsProvider.get());
  }

  public static FetchIndiesOnUseCase_Factory create(
      Provider<SystemSharedPrefs> systemSharedPrefsProvider) {
    return new FetchIndiesOnUseCase_Factory(systemSharedPrefsProvider);
  }

  public static FetchIndiesOnUseCase newInstance(SystemSharedPrefs systemSharedPrefs) {
    return new FetchIndiesOnUseCase(systemSharedPrefs);
  }
}

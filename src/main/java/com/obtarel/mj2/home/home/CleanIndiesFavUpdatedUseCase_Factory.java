/*
 * Supplies CleanIndiesFavUpdatedUseCase objects whose only dependency is IndiesSharedPrefs: create
 * stores the provider, and get reads it once per call and passes the value to newInstance.
 */
package com.obtarel.mj2.home.home;

import com.obtarel.mj.data.prefs.IndiesSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CleanIndiesFavUpdatedUseCase_Factory implements Factory<CleanIndiesFavUpdatedUseCase> {
  private final Provider<IndiesSharedPrefs> indiesSharedPrefsProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory from outside this
   * class.
   */
  private CleanIndiesFavUpdatedUseCase_Factory(
      Provider<IndiesSharedPrefs> indiesSharedPrefsProvider) {
    this.indiesSharedPrefsProvider = indiesSharedPrefsProvider;
  }

  @Override
  public CleanIndiesFavUpdatedUseCase get() {
    return newInstance(indiesSharedPrefsProvider.get());
  }

  public static CleanIndiesFavUpdatedUseCase_Factory create(
      Provider<IndiesSharedPrefs> indiesSharedPrefsProvider) {
    return new CleanIndiesFavUpdatedUseCase_Factory(indiesSharedPrefsProvider);
  }

  /**
   * Skips the provider entirely and builds a new use case from an instance the caller supplies.
   */
  public static CleanIndiesFavUpdatedUseCase newInstance(IndiesSharedPrefs indiesSharedPrefs) {
    return new CleanIndiesFavUpdatedUseCase(indiesSharedPrefs);
  }
}

/*
 * Supplies FetchStoreFlagUseCase objects built on SystemSharedPrefs. create keeps the provider,
 * and get fetches a prefs object from it and hands it to newInstance, which calls the constructor.
 */
package com.obtarel.mj2.viewer.usecase;

import com.obtarel.mj.data.prefs.SystemSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchStoreFlagUseCase_Factory implements Factory<FetchStoreFlagUseCase> {
  // Resolved on each get rather than once, so whatever object the provider returns at that moment
  // goes into the new use case.
  private final Provider<SystemSharedPrefs> prefsProvider;

  private FetchStoreFlagUseCase_Factory(Provider<SystemSharedPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FetchStoreFlagUseCase get() {
    return newInstance(prefsProvider.get());
  }

  public static FetchStoreFlagUseCase_Factory create(Provider<SystemSharedPrefs> prefsProvider) {
    return new FetchStoreFlagUseCase_Factory(prefsProvider);
  }

  public static FetchStoreFlagUseCase newInstance(SystemSharedPrefs prefs) {
    return new FetchStoreFlagUseCase(prefs);
  }
}

/*
 * Supplies GenerateEndrollWebUrlUseCase objects built on UserSharedPrefs. create wraps a provider
 * of the prefs, and each get resolves it and passes the result to newInstance, giving a new use
 * case per call.
 */
package com.obtarel.mj2.viewer.usecase;

import com.obtarel.mj.data.prefs.UserSharedPrefs;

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
public final class GenerateEndrollWebUrlUseCase_Factory implements Factory<GenerateEndrollWebUrlUseCase> {
  private final Provider<UserSharedPrefs> prefsProvider;

  private GenerateEndrollWebUrlUseCase_Factory(Provider<UserSharedPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GenerateEndrollWebUrlUseCase get() {
    // A null provider passed to create is only noticed here, as a NullPointerException on the
    // first call.
    return newInstance(prefsProvider.get());
  }

  public static GenerateEndrollWebUrlUseCase_Factory create(
      Provider<UserSharedPrefs> prefsProvider) {
    return new GenerateEndrollWebUrlUseCase_Factory(prefsProvider);
  }

  public static GenerateEndrollWebUrlUseCase newInstance(UserSharedPrefs prefs) {
    return new GenerateEndrollWebUrlUseCase(prefs);
  }
}

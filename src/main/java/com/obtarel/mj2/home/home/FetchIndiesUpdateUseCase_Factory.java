/*
 * Builds FetchIndiesUpdateUseCase objects from an IndiesRepository and IndiesSharedPrefs. create
 * stores both providers, and get resolves the repository first and the preferences second.
 * newInstance passes them to the constructor in that same order, so each call returns a new use
 * case.
 */
package com.obtarel.mj2.home.home;

import com.obtarel.mj.data.prefs.IndiesSharedPrefs;
import com.obtarel.mj.data.repository.IndiesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchIndiesUpdateUseCase_Factory implements Factory<FetchIndiesUpdateUseCase> {
  private final Provider<IndiesRepository> indiesRepositoryProvider;

  private final Provider<IndiesSharedPrefs> indiesSharedPrefsProvider;

  /**
   * The constructor is private, so outside code gets a factory only through create.
   */
  private FetchIndiesUpdateUseCase_Factory(Provider<IndiesRepository> indiesRepositoryProvider,
      Provider<IndiesSharedPrefs> indiesSharedPrefsProvider) {
    this.indiesRepositoryProvider = indiesRepositoryProvider;
    this.indiesSharedPrefsProvider = indiesSharedPrefsProvider;
  }

  @Override
  public FetchIndiesUpdateUseCase get() {
    return newInstance(indiesRepositoryProvider.get(), indiesSharedPrefsProvider.get());
  }

  public static FetchIndiesUpdateUseCase_Factory create(
      Provider<IndiesRepository> indiesRepositoryProvider,
      Provider<IndiesSharedPrefs> indiesSharedPrefsProvider) {
    return new FetchIndiesUpdateUseCase_Factory(indiesRepositoryProvider, indiesSharedPrefsProvider);
  }

  /**
   * A direct construction path for callers that already hold both dependencies; no provider is
   * involved.
   */
  public static FetchIndiesUpdateUseCase newInstance(IndiesRepository indiesRepository,
      IndiesSharedPrefs indiesSharedPrefs) {
    return new FetchIndiesUpdateUseCase(indiesRepository, indiesSharedPrefs);
  }
}

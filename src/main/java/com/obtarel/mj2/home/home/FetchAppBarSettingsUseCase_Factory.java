/*
 * Builds FetchAppBarSettingsUseCase by composing three other use cases from this package:
 * FetchStoreOnUseCase, FetchIndiesOnUseCase and FetchIndiesUpdateUseCase. Each get first resolves
 * the three inner providers, which may in turn build their own dependencies. Only after that does
 * it call the outer constructor through newInstance, so one request fans out into up to four
 * constructions.
 */
package com.obtarel.mj2.home.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchAppBarSettingsUseCase_Factory implements Factory<FetchAppBarSettingsUseCase> {
  /**
   * The three provider fields, the create parameters and the newInstance parameters all follow one
   * order: store, indies on, then indies update.
   */
  private final Provider<FetchStoreOnUseCase> fetchStoreOnUseCaseProvider;

  private final Provider<FetchIndiesOnUseCase> fetchIndiesOnUseCaseProvider;

  private final Provider<FetchIndiesUpdateUseCase> fetchIndiesUpdateUseCaseProvider;

  private FetchAppBarSettingsUseCase_Factory(
      Provider<FetchStoreOnUseCase> fetchStoreOnUseCaseProvider,
      Provider<FetchIndiesOnUseCase> fetchIndiesOnUseCaseProvider,
      Provider<FetchIndiesUpdateUseCase> fetchIndiesUpdateUseCaseProvider) {
    this.fetchStoreOnUseCaseProvider = fetchStoreOnUseCaseProvider;
    this.fetchIndiesOnUseCaseProvider = fetchIndiesOnUseCaseProvider;
    this.fetchIndiesUpdateUseCaseProvider = fetchIndiesUpdateUseCaseProvider;
  }

  @Override
  public FetchAppBarSettingsUseCase get() {
    // All three inner use cases are obtained before the outer constructor runs, so a failure in
    // any provider means no FetchAppBarSettingsUseCase is built.
    return newInstance(fetchStoreOnUseCaseProvider.get(), fetchIndiesOnUseCaseProvider.get(), fetchIndiesUpdateUseCaseProvider.get());
  }

  public static FetchAppBarSettingsUseCase_Factory create(
      Provider<FetchStoreOnUseCase> fetchStoreOnUseCaseProvider,
      Provider<FetchIndiesOnUseCase> fetchIndiesOnUseCaseProvider,
      Provider<FetchIndiesUpdateUseCase> fetchIndiesUpdateUseCaseProvider) {
    return new FetchAppBarSettingsUseCase_Factory(fetchStoreOnUseCaseProvider, fetchIndiesOnUseCaseProvider, fetchIndiesUpdateUseCaseProvider);
  }

  /**
   * Takes inner use cases that are already built and wires them together without touching any
   * provider.
   */
  public static FetchAppBarSettingsUseCase newInstance(
      FetchStoreOnUseCase fetchStoreOnUseCase, FetchIndiesOnUseCase fetchIndiesOnUseCase,
      FetchIndiesUpdateUseCase fetchIndiesUpdateUseCase) {
    return new FetchAppBarSettingsUseCase(fetchStoreOnUseCase, fetchIndiesOnUseCase, fetchIndiesUpdateUseCase);
  }
}

/*
 * Supplies SanityCheckViewModel objects by pulling a SanityCheckUseCase from its provider and
 * passing it to the view model's constructor through newInstance.
 */
package com.obtarel.mj2.sanity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SanityCheckViewModel_Factory implements Factory<SanityCheckViewModel> {
  private final Provider<SanityCheckUseCase> sanityCheckUseCaseProvider;

  private SanityCheckViewModel_Factory(
      Provider<SanityCheckUseCase> sanityCheckUseCaseProvider) {
    this.sanityCheckUseCaseProvider = sanityCheckUseCaseProvider;
  }

  @Override
  public SanityCheckViewModel get() {
    // Each get builds a new view model, and the use case it receives is whatever the provider
    // returns at that moment, which may itself be freshly built.
    return newInstance(sanityCheckUseCaseProvider.get());
  }

  public static SanityCheckViewModel_Factory create(
      Provider<SanityCheckUseCase> sanityCheckUseCaseProvider) {
    return new SanityCheckViewModel_Factory(sanityCheckUseCaseProvider);
  }

  public static SanityCheckViewModel newInstance(SanityCheckUseCase sanityCheckUseCase) {
    return new SanityCheckViewModel(sanityCheckUseCase);
  }
}

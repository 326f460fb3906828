/*
 * Builds IndiesViewerViewModel for Dagger. get() pulls a SanityCheckUseCase from the stored
 * provider on every call and passes it to newInstance, so each call yields a new view model.
 * create wraps a provider without reading it, and newInstance lets a caller that already holds a
 * use case build the view model directly.
 */
package com.obtarel.mj2.indies;

import com.obtarel.mj2.sanity.SanityCheckUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IndiesViewerViewModel_Factory implements Factory<IndiesViewerViewModel> {
  private final Provider<SanityCheckUseCase> sanityCheckUseCaseProvider;

  private IndiesViewerViewModel_Factory(
      Provider<SanityCheckUseCase> sanityCheckUseCaseProvider) {
    this.sanityCheckUseCaseProvider = sanityCheckUseCaseProvider;
  }

  @Override
  public IndiesViewerViewModel get() {
    return newInstance(sanityCheckUseCaseProvider.get());
  }

  public static IndiesViewerViewModel_Factory create(
      Provider<SanityCheckUseCase> sanityCheckUseCaseProvider) {
    return new IndiesViewerViewModel_Factory(sanityCheckUseCaseProvider);
  }

  public static IndiesViewerViewModel newInstance(SanityCheckUseCase sanityCheckUseCase) {
    return new IndiesViewerViewModel(sanityCheckUseCase);
  }
}

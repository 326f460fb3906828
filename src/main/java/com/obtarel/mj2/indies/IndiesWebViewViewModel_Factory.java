/*
 * Builds IndiesWebViewViewModel for Dagger. Each get() call reads a SanityCheckUseCase from the
 * stored provider and passes it to newInstance, which returns a new view model every time. create
 * only wraps the provider, and newInstance serves callers that already hold a use case and want
 * the view model without a provider.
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
public final class IndiesWebViewViewModel_Factory implements Factory<IndiesWebViewViewModel> {
  private final Provider<SanityCheckUseCase> sanityCheckUseCaseProvider;

  private IndiesWebViewViewModel_Factory(
      Provider<SanityCheckUseCase> sanityCheckUseCaseProvider) {
    this.sanityCheckUseCaseProvider = sanityCheckUseCaseProvider;
  }

  @Override
  public IndiesWebViewViewModel get() {
    return newInstance(sanityCheckUseCaseProvider.get());
  }

  public static IndiesWebViewViewModel_Factory create(
      Provider<SanityCheckUseCase> sanityCheckUseCaseProvider) {
    return new IndiesWebViewViewModel_Factory(sanityCheckUseCaseProvider);
  }

  public static IndiesWebViewViewModel newInstance(SanityCheckUseCase sanityCheckUseCase) {
    return new IndiesWebViewViewModel(sanityCheckUseCase);
  }
}

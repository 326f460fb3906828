/*
 * Builds IndiesViewModel objects from a SanityCheckUseCase provider and a
 * CleanIndiesFavUpdatedUseCase provider. create stores both, get pulls one value from each, and
 * newInstance hands the values to the constructor in that order.
 */
package com.obtarel.mj2.indies;

import com.obtarel.mj2.home.home.CleanIndiesFavUpdatedUseCase;
import com.obtarel.mj2.sanity.SanityCheckUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IndiesViewModel_Factory implements Factory<IndiesViewModel> {
  private final Provider<SanityCheckUseCase> sanityCheckUseCaseProvider;

  /**
   * The use case comes from com.obtarel.mj2.home.home, so this view model depends on a type from
   * that package.
   */
  private final Provider<CleanIndiesFavUpdatedUseCase> cleanIndiesFavUpdateUseCaseProvider;

  private IndiesViewModel_Factory(Provider<SanityCheckUseCase> sanityCheckUseCaseProvider,
      Provider<CleanIndiesFavUpdatedUseCase> cleanIndiesFavUpdateUseCaseProvider) {
    this.sanityCheckUseCaseProvider = sanityCheckUseCaseProvider;
    this.cleanIndiesFavUpdateUseCaseProvider = cleanIndiesFavUpdateUseCaseProvider;
  }

  @Override
  public IndiesViewModel get() {
    // Each call builds a new view model with freshly requested use cases; nothing is cached in
    // this factory.
    return newInstance(sanityCheckUseCaseProvider.get(), cleanIndiesFavUpdateUseCaseProvider.get());
  }

  public static IndiesViewModel_Factory create(
      Provider<SanityCheckUseCase> sanityCheckUseCaseProvider,
      Provider<CleanIndiesFavUpdatedUseCase> cleanIndiesFavUpdateUseCaseProvider) {
    return new IndiesViewModel_Factory(sanityCheckUseCaseProvider, cleanIndiesFavUpdateUseCaseProvider);
  }

  /**
   * Lets callers that already hold both use cases build the view model directly, without the
   * providers.
   */
  public static IndiesViewModel newInstance(SanityCheckUseCase sanityCheckUseCase,
      CleanIndiesFavUpdatedUseCase cleanIndiesFavUpdatedUseCase) {
    return new IndiesViewModel(sanityCheckUseCase, cleanIndiesFavUpdatedUseCase);
  }
}

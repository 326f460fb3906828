/*
 * Creates FeaturedViewModel objects from a MagazineRepository and a ProcessFirstLaunchUseCase.
 * create stores the two providers, and each get asks both for a value, repository first, and
 * passes them to newInstance, which calls the view model's constructor. newInstance can be used
 * alone when both dependencies are at hand.
 */
package com.obtarel.mj2.home.featured;

import com.obtarel.mj.data.repository.MagazineRepository;
import com.obtarel.mj2.home.home.ProcessFirstLaunchUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeaturedViewModel_Factory implements Factory<FeaturedViewModel> {
  private final Provider<MagazineRepository> magazineRepositoryProvider;

  private final Provider<ProcessFirstLaunchUseCase> processFirstLaunchUseCaseProvider;

  private FeaturedViewModel_Factory(Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<ProcessFirstLaunchUseCase> processFirstLaunchUseCaseProvider) {
    this.magazineRepositoryProvider = magazineRepositoryProvider;
    this.processFirstLaunchUseCaseProvider = processFirstLaunchUseCaseProvider;
  }

  @Override
  public FeaturedViewModel get() {
    // No view model is cached, so each get builds a new one. Whether the repository and use case
    // are shared depends only on the providers given to create.
    return newInstance(magazineRepositoryProvider.get(), processFirstLaunchUseCaseProvider.get());
  }

  public static FeaturedViewModel_Factory create(
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<ProcessFirstLaunchUseCase> processFirstLaunchUseCaseProvider) {
    return new FeaturedViewModel_Factory(magazineRepositoryProvider, processFirstLaunchUseCaseProvider);
  }

  public static FeaturedViewModel newInstance(MagazineRepository magazineRepository,
      ProcessFirstLaunchUseCase processFirstLaunchUseCase) {
    return new FeaturedViewModel(magazineRepository, processFirstLaunchUseCase);
  }
}

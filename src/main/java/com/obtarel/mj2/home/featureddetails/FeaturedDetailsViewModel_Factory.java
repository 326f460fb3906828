/*
 * Creates FeaturedDetailsViewModel objects that need only a MagazineRepository. create wraps the
 * repository provider. Each get calls that provider once and passes its value to newInstance,
 * which runs the view model constructor. Every get therefore yields a new view model, while the
 * repository is shared only if its provider returns the same object.
 */
package com.obtarel.mj2.home.featureddetails;

import com.obtarel.mj.data.repository.MagazineRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeaturedDetailsViewModel_Factory implements Factory<FeaturedDetailsViewModel> {
  private final Provider<MagazineRepository> magazineRepositoryProvider;

  private FeaturedDetailsViewModel_Factory(
      Provider<MagazineRepository> magazineRepositoryProvider) {
    this.magazineRepositoryProvider = magazineRepositoryProvider;
  }

  @Override
  public FeaturedDetailsViewModel get() {
    return newInstance(magazineRepositoryProvider.get());
  }

  public static FeaturedDetailsViewModel_Factory create(
      Provider<MagazineRepository> magazineRepositoryProvider) {
    return new FeaturedDetailsViewModel_Factory(magazineRepositoryProvider);
  }

  public static FeaturedDetailsViewModel newInstance(MagazineRepository magazineRepository) {
    return new FeaturedDetailsViewModel(magazineRepository);
  }
}

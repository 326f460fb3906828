/*
 * Creates FeaturedSectionViewModel objects for Dagger. On every get() call it asks its
 * MagazineRepository provider for a repository and hands it to the constructor, so each get()
 * yields a distinct view model. newInstance skips the provider when a repository is already
 * available.
 */
package com.obtarel.mj2.home.featuredsection;

import com.obtarel.mj.data.repository.MagazineRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeaturedSectionViewModel_Factory
    implements Factory<FeaturedSectionViewModel> {
  private final Provider<MagazineRepository> magazineRepositoryProvider;

  public FeaturedSectionViewModel_Factory(
      Provider<MagazineRepository> magazineRepositoryProvider) {
    this.magazineRepositoryProvider = magazineRepositoryProvider;
  }

  @Override
  public FeaturedSectionViewModel get() {
    return newInstance(magazineRepositoryProvider.get());
  }

  public static FeaturedSectionViewModel_Factory create(
      Provider<MagazineRepository> magazineRepositoryProvider) {
    return new FeaturedSectionViewModel_Factory(magazineRepositoryProvider);
  }

  /**
   * Passes the argument straight through, so a null repository is not rejected here.
   */
  public static FeaturedSectionViewModel newInstance(MagazineRepository magazineRepository) {
    return new FeaturedSectionViewModel(magazineRepository);
  }
}

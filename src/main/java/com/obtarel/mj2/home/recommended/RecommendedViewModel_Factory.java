/*
 * Supplies RecommendedViewModel objects for Dagger, each built from a MagazineRepository requested
 * from the stored provider on every get() call. It mirrors the featured section factory, which
 * needs the same repository type.
 */
package com.obtarel.mj2.home.recommended;

import com.obtarel.mj.data.repository.MagazineRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendedViewModel_Factory implements Factory<RecommendedViewModel> {
  private final Provider<MagazineRepository> magazineRepositoryProvider;

  public RecommendedViewModel_Factory(
      Provider<MagazineRepository> magazineRepositoryProvider) {
    this.magazineRepositoryProvider = magazineRepositoryProvider;
  }

  /**
   * Reads the provider on each call, so every call constructs a new RecommendedViewModel.
   */
  @Override
  public RecommendedViewModel get() {
    return newInstance(magazineRepositoryProvider.get());
  }

  public static RecommendedViewModel_Factory create(
      Provider<MagazineRepository> magazineRepositoryProvider) {
    return new RecommendedViewModel_Factory(magazineRepositoryProvider);
  }

  public static RecommendedViewModel newInstance(MagazineRepository magazineRepository) {
    return new RecommendedViewModel(magazineRepository);
  }
}

/*
 * Builds HomeFragmentViewModel objects for Dagger: on each get() call the stored provider supplies
 * an InformationRepository, and newInstance passes it to the view model constructor, so each call
 * yields a new view model. create and the public constructor are two equivalent ways to build the
 * factory.
 */
package com.obtarel.mj2.home;

import com.obtarel.mj.data.repository.InformationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  /**
   * Read once per get() call. It is stored without a null check, so a null provider fails only
   * when get() runs.
   */
  private final Provider<InformationRepository> informationRepositoryProvider;

  public HomeFragmentViewModel_Factory(
      Provider<InformationRepository> informationRepositoryProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    return newInstance(informationRepositoryProvider.get());
  }

  public static HomeFragmentViewModel_Factory create(
      Provider<InformationRepository> informationRepositoryProvider) {
    return new HomeFragmentViewModel_Factory(informationRepositoryProvider);
  }

  public static HomeFragmentViewModel newInstance(
      InformationRepository informationRepository) {
    return new HomeFragmentViewModel(informationRepository);
  }
}

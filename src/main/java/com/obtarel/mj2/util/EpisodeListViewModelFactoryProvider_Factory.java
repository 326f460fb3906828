/*
 * Supplies EpisodeListViewModelFactoryProvider instances for dependency injection: the factory
 * keeps one provider for the sanity-check view model factory, and on each get() it resolves that
 * provider and passes the result to newInstance, which calls the constructor.
 */
package com.obtarel.mj2.util;

import com.obtarel.mj2.sanity.SanityCheckViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpisodeListViewModelFactoryProvider_Factory
    implements Factory<EpisodeListViewModelFactoryProvider> {
  /**
   * The provider is stored rather than resolved here, so the dependency is looked up only when
   * get() runs.
   */
  private final Provider<ViewModelFactory<SanityCheckViewModel>>
      sanityCheckViewModelFactoryProvider;

  public EpisodeListViewModelFactoryProvider_Factory(
      Provider<ViewModelFactory<SanityCheckViewModel>> sanityCheckViewModelFactoryProvider) {
    this.sanityCheckViewModelFactoryProvider = sanityCheckViewModelFactoryProvider;
  }

  @Override
  public EpisodeListViewModelFactoryProvider get() {
    return newInstance(sanityCheckViewModelFactoryProvider.get());
  }

  public static EpisodeListViewModelFactoryProvider_Factory create(
      Provider<ViewModelFactory<SanityCheckViewModel>> sanityCheckViewModelFactoryProvider) {
    return new EpisodeListViewModelFactoryProvider_Factory(sanityCheckViewModelFactoryProvider);
  }

  /**
   * Static path for callers that already hold a resolved factory and need no Provider wrapper.
   */
  public static EpisodeListViewModelFactoryProvider newInstance(
      ViewModelFactory<SanityCheckViewModel> sanityCheckViewModelFactory) {
    return new EpisodeListViewModelFactoryProvider(sanityCheckViewModelFactory);
  }
}

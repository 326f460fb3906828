/*
 * Supplies HomeViewModelFactoryProvider instances for dependency injection from four view model
 * factory providers: home screen, featured, updated and sanity check. The providers are stored at
 * construction and resolved only inside get(), once per provider for each call. get() then hands
 * the four results to newInstance, which passes them on to the constructor in that same order.
 */
package com.obtarel.mj2.util;

import com.obtarel.mj2.home.featured.FeaturedViewModel;
import com.obtarel.mj2.home.home.HomeScreenViewModel;
import com.obtarel.mj2.home.updated.UpdatedViewModel;
import com.obtarel.mj2.sanity.SanityCheckViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModelFactoryProvider_Factory
    implements Factory<HomeViewModelFactoryProvider> {
  /**
   * Each of the four provider fields is resolved once per get() call; whether that yields a shared
   * or a new factory depends on the binding behind the provider.
   */
  private final Provider<ViewModelFactory<HomeScreenViewModel>> homeScreenViewModelFactoryProvider;

  private final Provider<ViewModelFactory<FeaturedViewModel>> featuredViewModelFactoryProvider;

  private final Provider<ViewModelFactory<UpdatedViewModel>> updatedViewModelFactoryProvider;

  private final Provider<ViewModelFactory<SanityCheckViewModel>>
      sanityCheckViewModelFactoryProvider;

  public HomeViewModelFactoryProvider_Factory(
      Provider<ViewModelFactory<HomeScreenViewModel>> homeScreenViewModelFactoryProvider,
      Provider<ViewModelFactory<FeaturedViewModel>> featuredViewModelFactoryProvider,
      Provider<ViewModelFactory<UpdatedViewModel>> updatedViewModelFactoryProvider,
      Provider<ViewModelFactory<SanityCheckViewModel>> sanityCheckViewModelFactoryProvider) {
    this.homeScreenViewModelFactoryProvider = homeScreenViewModelFactoryProvider;
    this.featuredViewModelFactoryProvider = featuredViewModelFactoryProvider;
    this.updatedViewModelFactoryProvider = updatedViewModelFactoryProvider;
    this.sanityCheckViewModelFactoryProvider = sanityCheckViewModelFactoryProvider;
  }

  @Override
  public HomeViewModelFactoryProvider get() {
    // Java evaluates the arguments left to right, so the home screen provider is asked first and
    // sanity check last, and an exception from an earlier provider means the later ones are never
    // asked.
    return newInstance(
        homeScreenViewModelFactoryProvider.get(),
        featuredViewModelFactoryProvider.get(),
        updatedViewModelFactoryProvider.get(),
        sanityCheckViewModelFactoryProvider.get());
  }

  /**
   * Wraps the four providers without resolving any of them; nothing is looked up until get() is
   * called.
   */
  public static HomeViewModelFactoryProvider_Factory create(
      Provider<ViewModelFactory<HomeScreenViewModel>> homeScreenViewModelFactoryProvider,
      Provider<ViewModelFactory<FeaturedViewModel>> featuredViewModelFactoryProvider,
      Provider<ViewModelFactory<UpdatedViewModel>> updatedViewModelFactoryProvider,
      Provider<ViewModelFactory<SanityCheckViewModel>> sanityCheckViewModelFactoryProvider) {
    return new HomeViewModelFactoryProvider_Factory(
        homeScreenViewModelFactoryProvider,
        featuredViewModelFactoryProvider,
        updatedViewModelFactoryProvider,
        sanityCheckViewModelFactoryProvider);
  }

  /**
   * Direct construction path for callers that already hold all four resolved factories.
   */
  public static HomeViewModelFactoryProvider newInstance(
      ViewModelFactory<HomeScreenViewModel> homeScreenViewModelFactory,
      ViewModelFactory<FeaturedViewModel> featuredViewModelFactory,
      ViewModelFactory<UpdatedViewModel> updatedViewModelFactory,
      ViewModelFactory<SanityCheckViewModel> sanityCheckViewModelFactory) {
    return new HomeViewModelFactoryProvider(
        homeScreenViewModelFactory,
        featuredViewModelFactory,
        updatedViewModelFactory,
        sanityCheckViewModelFactory);
  }
}

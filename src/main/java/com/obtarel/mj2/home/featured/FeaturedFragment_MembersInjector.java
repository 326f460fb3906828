/*
 * Fills the six injected fields of a FeaturedFragment that already exists, rather than
 * constructing the fragment. The injector holds each provider for its whole life, reads each one
 * once per injectMembers call, and writes the result straight into the matching fragment field.
 * Two of the values are view model factories, one for the home view model and one for the featured
 * view model. The other four are a debug settings repository and three loggers. The static inject
 * methods can also be called one at a time with values already in hand, which skips the providers.
 */
package com.obtarel.mj2.home.featured;

import com.obtarel.mj.common.logs.FirebaseLogger;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.data.repository.DebugSettingsRepository;
import com.obtarel.mj2.home.HomeViewModel;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.util.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FeaturedFragment_MembersInjector
    implements MembersInjector<FeaturedFragment> {
  /**
   * Providers are stored unchecked, so a null one shows up as a NullPointerException on the first
   * injectMembers call, not here.
   */
  private final Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider;

  private final Provider<ViewModelFactory<FeaturedViewModel>> featuredViewModelFactoryProvider;

  private final Provider<DebugSettingsRepository> debugSettingsRepositoryProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<FirebaseLogger> firebaseLoggerProvider;

  public FeaturedFragment_MembersInjector(
      Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider,
      Provider<ViewModelFactory<FeaturedViewModel>> featuredViewModelFactoryProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<KpiLogger> kpiLoggerProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<FirebaseLogger> firebaseLoggerProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    this.featuredViewModelFactoryProvider = featuredViewModelFactoryProvider;
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.reproLoggerProvider = reproLoggerProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
  }

  /**
   * Behaves the same as the constructor, and gives callers the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<FeaturedFragment> create(
      Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider,
      Provider<ViewModelFactory<FeaturedViewModel>> featuredViewModelFactoryProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<KpiLogger> kpiLoggerProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<FirebaseLogger> firebaseLoggerProvider) {
    return new FeaturedFragment_MembersInjector(
        homeViewModelFactoryProvider,
        featuredViewModelFactoryProvider,
        debugSettingsRepositoryProvider,
        kpiLoggerProvider,
        reproLoggerProvider,
        firebaseLoggerProvider);
  }

  /**
   * Fields are set in declaration order, from the home factory to the Firebase logger. If any
   * provider throws, the fields before it stay set and the rest keep their previous values.
   * Calling this again re-reads every provider and overwrites all six fields.
   */
  @Override
  public void injectMembers(FeaturedFragment instance) {
    injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
    injectFeaturedViewModelFactory(instance, featuredViewModelFactoryProvider.get());
    injectDebugSettingsRepository(instance, debugSettingsRepositoryProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
    injectFirebaseLogger(instance, firebaseLoggerProvider.get());
  }

  /**
   * Writes the field directly, so FeaturedFragment.homeViewModelFactory must not be private, and
   * the annotation string must name that field exactly.
   */
  @InjectedFieldSignature("com.obtarel.mj2.home.featured.FeaturedFragment.homeViewModelFactory")
  public static void injectHomeViewModelFactory(
      FeaturedFragment instance, ViewModelFactory<HomeViewModel> homeViewModelFactory) {
    instance.homeViewModelFactory = homeViewModelFactory;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.featured.FeaturedFragment.featuredViewModelFactory")
  public static void injectFeaturedViewModelFactory(
      FeaturedFragment instance, ViewModelFactory<FeaturedViewModel> featuredViewModelFactory) {
    instance.featuredViewModelFactory = featuredViewModelFactory;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.featured.FeaturedFragment.debugSettingsRepository")
  public static void injectDebugSettingsRepository(
      FeaturedFragment instance, DebugSettingsRepository debugSettingsRepository) {
    instance.debugSettingsRepository = debugSettingsRepository;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.featured.FeaturedFragment.kpiLogger")
  public static void injectKpiLogger(FeaturedFragment instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.featured.FeaturedFragment.reproLogger")
  public static void injectReproLogger(FeaturedFragment instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }

  /**
   * The direct-field rule holds for every inject method here, firebaseLogger included: renaming a
   * field in FeaturedFragment, or making it private, breaks this class.
   */
  @InjectedFieldSignature("com.obtarel.mj2.home.featured.FeaturedFragment.firebaseLogger")
  public static void injectFirebaseLogger(FeaturedFragment instance, FirebaseLogger firebaseLogger) {
    instance.firebaseLogger = firebaseLogger;
  }
}

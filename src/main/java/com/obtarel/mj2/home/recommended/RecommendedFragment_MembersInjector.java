/*
 * Completes an already constructed RecommendedFragment by filling its five injected fields: the
 * home and recommended view model factories, the MjDb database handle, and the KPI and Repro
 * loggers. injectMembers reads each stored provider once, in that order, and assigns the result
 * directly to the fragment. The static inject methods set single fields from values the caller
 * supplies.
 */
package com.obtarel.mj2.home.recommended;

import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.db.MjDb;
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
public final class RecommendedFragment_MembersInjector
    implements MembersInjector<RecommendedFragment> {
  private final Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider;

  private final Provider<ViewModelFactory<RecommendedViewModel>> viewModelFactoryProvider;

  /**
   * Supplies the MjDb value. Whether repeated injections share one database object depends on how
   * this provider is bound, not on this class.
   */
  private final Provider<MjDb> dbProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  public RecommendedFragment_MembersInjector(
      Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider,
      Provider<ViewModelFactory<RecommendedViewModel>> viewModelFactoryProvider,
      Provider<MjDb> dbProvider,
      Provider<KpiLogger> kpiLoggerProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dbProvider = dbProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.reproLoggerProvider = reproLoggerProvider;
  }

  public static MembersInjector<RecommendedFragment> create(
      Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider,
      Provider<ViewModelFactory<RecommendedViewModel>> viewModelFactoryProvider,
      Provider<MjDb> dbProvider,
      Provider<KpiLogger> kpiLoggerProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    return new RecommendedFragment_MembersInjector(
        homeViewModelFactoryProvider,
        viewModelFactoryProvider,
        dbProvider,
        kpiLoggerProvider,
        reproLoggerProvider);
  }

  /**
   * Order matters only on failure: a throwing provider leaves the fields after it unassigned,
   * while the ones before it are already set. A second call replaces all five fields.
   */
  @Override
  public void injectMembers(RecommendedFragment instance) {
    injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDb(instance, dbProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
  }

  /**
   * Filled from the same type of ViewModelFactory<HomeViewModel> provider that the
   * FeaturedFragment injector uses, so both fragments obtain the home view model through a factory
   * of one type.
   */
  @InjectedFieldSignature("com.obtarel.mj2.home.recommended.RecommendedFragment.homeViewModelFactory")
  public static void injectHomeViewModelFactory(
      RecommendedFragment instance, ViewModelFactory<HomeViewModel> homeViewModelFactory) {
    instance.homeViewModelFactory = homeViewModelFactory;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.recommended.RecommendedFragment.viewModelFactory")
  public static void injectViewModelFactory(
      RecommendedFragment instance, ViewModelFactory<RecommendedViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the field directly, so RecommendedFragment.db must stay reachable from this package
   * under the exact name in the annotation string.
   */
  @InjectedFieldSignature("com.obtarel.mj2.home.recommended.RecommendedFragment.db")
  public static void injectDb(RecommendedFragment instance, MjDb db) {
    instance.db = db;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.recommended.RecommendedFragment.kpiLogger")
  public static void injectKpiLogger(RecommendedFragment instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.recommended.RecommendedFragment.reproLogger")
  public static void injectReproLogger(RecommendedFragment instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }
}

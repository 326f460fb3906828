/*
 * Sets the two injected fields of an existing FeaturedSectionFragment. injectMembers reads the
 * view model factory provider and then the KPI logger provider, once each, and assigns the results
 * directly to the fragment. The static inject methods let either field be set alone with a value
 * already obtained.
 */
package com.obtarel.mj2.home.featuredsection;

import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.util.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FeaturedSectionFragment_MembersInjector
    implements MembersInjector<FeaturedSectionFragment> {
  private final Provider<ViewModelFactory<FeaturedSectionViewModel>> viewModelFactoryProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  public FeaturedSectionFragment_MembersInjector(
      Provider<ViewModelFactory<FeaturedSectionViewModel>> viewModelFactoryProvider,
      Provider<KpiLogger> kpiLoggerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
  }

  public static MembersInjector<FeaturedSectionFragment> create(
      Provider<ViewModelFactory<FeaturedSectionViewModel>> viewModelFactoryProvider,
      Provider<KpiLogger> kpiLoggerProvider) {
    return new FeaturedSectionFragment_MembersInjector(
        viewModelFactoryProvider, kpiLoggerProvider);
  }

  /**
   * If the factory provider throws, kpiLogger is left untouched. Repeat calls overwrite both
   * fields with fresh provider results.
   */
  @Override
  public void injectMembers(FeaturedSectionFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
  }

  /**
   * Because the fields are assigned directly, viewModelFactory and kpiLogger in
   * FeaturedSectionFragment must not be private, and their names must match these annotation
   * strings.
   */
  @InjectedFieldSignature(
      "com.obtarel.mj2.home.featuredsection.FeaturedSectionFragment.viewModelFactory")
  public static void injectViewModelFactory(
      FeaturedSectionFragment instance,
      ViewModelFactory<FeaturedSectionViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.featuredsection.FeaturedSectionFragment.kpiLogger")
  public static void injectKpiLogger(
      FeaturedSectionFragment instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }
}

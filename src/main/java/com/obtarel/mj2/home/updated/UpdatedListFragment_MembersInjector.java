/*
 * Fills the four injectable fields of an UpdatedListFragment from four providers held since
 * construction. A caller builds the injector through create or the constructor, then calls
 * injectMembers on an existing fragment; each call asks every provider for a value and passes it
 * to a static method that writes one field directly. The static methods can also set a single
 * field on their own.
 */
package com.obtarel.mj2.home.updated;

import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj2.home.HomeViewModel;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.util.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UpdatedListFragment_MembersInjector implements MembersInjector<UpdatedListFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call receives whatever its
   * provider returns at that moment.
   */
  private final Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider;

  private final Provider<ViewModelFactory<UpdatedViewModel>> viewModelFactoryProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  public UpdatedListFragment_MembersInjector(
      Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider,
      Provider<ViewModelFactory<UpdatedViewModel>> viewModelFactoryProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<ReproLogger> reproLoggerProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.reproLoggerProvider = reproLoggerProvider;
  }

  /**
   * Only forwards to the constructor, but returns the MembersInjector interface, so callers depend
   * on that type alone.
   */
  public static MembersInjector<UpdatedListFragment> create(
      Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider,
      Provider<ViewModelFactory<UpdatedViewModel>> viewModelFactoryProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<ReproLogger> reproLoggerProvider) {
    return new UpdatedListFragment_MembersInjector(homeViewModelFactoryProvider, viewModelFactoryProvider, kpiLoggerProvider, reproLoggerProvider);
  }

  @Override
  public void injectMembers(UpdatedListFragment instance) {
    // Fields are set in the order of these four lines; if a provider's get throws, the fields
    // after it stay unset.
    injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
  }

  /**
   * The annotation names the fully qualified field this method writes. The field is assigned
   * directly, so it must stay visible to this class in the same package.
   */
  @InjectedFieldSignature("com.obtarel.mj2.home.updated.UpdatedListFragment.homeViewModelFactory")
  public static void injectHomeViewModelFactory(UpdatedListFragment instance,
      ViewModelFactory<HomeViewModel> homeViewModelFactory) {
    instance.homeViewModelFactory = homeViewModelFactory;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.updated.UpdatedListFragment.viewModelFactory")
  public static void injectViewModelFactory(UpdatedListFragment instance,
      ViewModelFactory<UpdatedViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.updated.UpdatedListFragment.kpiLogger")
  public static void injectKpiLogger(UpdatedListFragment instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.updated.UpdatedListFragment.reproLogger")
  public static void injectReproLogger(UpdatedListFragment instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }
}

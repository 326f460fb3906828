/*
 * Sets three fields on an UpdatedFragment: a HomeViewModel factory, an UpdatedViewModel factory
 * and a KpiLogger. The three providers are kept from construction. Each injectMembers call asks
 * every provider for a value and passes it to a static setter that writes the matching field. The
 * setters can also be called on their own.
 */
package com.obtarel.mj2.home.updated;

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
public final class UpdatedFragment_MembersInjector
    implements MembersInjector<UpdatedFragment> {
  /**
   * The providers are only read, never replaced, so one injector can fill many fragments.
   */
  private final Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider;

  private final Provider<ViewModelFactory<UpdatedViewModel>> viewModelFactoryProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  public UpdatedFragment_MembersInjector(
      Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider,
      Provider<ViewModelFactory<UpdatedViewModel>> viewModelFactoryProvider,
      Provider<KpiLogger> kpiLoggerProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
  }

  /**
   * Static factory that only forwards to the constructor, in the same argument order.
   */
  public static MembersInjector<UpdatedFragment> create(
      Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider,
      Provider<ViewModelFactory<UpdatedViewModel>> viewModelFactoryProvider,
      Provider<KpiLogger> kpiLoggerProvider) {
    return new UpdatedFragment_MembersInjector(
        homeViewModelFactoryProvider, viewModelFactoryProvider, kpiLoggerProvider);
  }

  @Override
  public void injectMembers(UpdatedFragment instance) {
    // Fields are set in declaration order, and get() runs once per field on every call, so whether
    // two fragments share a value depends on the provider. A null instance throws
    // NullPointerException only after the first get().
    injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.updated.UpdatedFragment.homeViewModelFactory")
  public static void injectHomeViewModelFactory(
      UpdatedFragment instance, ViewModelFactory<HomeViewModel> homeViewModelFactory) {
    // There is no null check, so a null value is stored as given. The field must be visible from
    // this package for this direct write to compile.
    instance.homeViewModelFactory = homeViewModelFactory;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.updated.UpdatedFragment.viewModelFactory")
  public static void injectViewModelFactory(
      UpdatedFragment instance, ViewModelFactory<UpdatedViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.updated.UpdatedFragment.kpiLogger")
  public static void injectKpiLogger(UpdatedFragment instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }
}

/*
 * Builds BillingViewModel instances for dependency injection. The factory keeps five providers
 * (application, post API, util, KPI logger, repro logger), and each get call takes one value from
 * every provider in that order and hands them to newInstance, which calls the view model's
 * constructor. Callers obtain a factory through create because the constructor is private, and
 * newInstance can also be called directly with values already at hand.
 */
package com.obtarel.mj2.billing;

import android.app.Application;

import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj2.logs.kpi.KpiLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<PostApi> mPostApiProvider;

  private final Provider<MjUtil> mjUtilProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private BillingViewModel_Factory(Provider<Application> appProvider,
      Provider<PostApi> mPostApiProvider, Provider<MjUtil> mjUtilProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<ReproLogger> reproLoggerProvider) {
    this.appProvider = appProvider;
    this.mPostApiProvider = mPostApiProvider;
    this.mjUtilProvider = mjUtilProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.reproLoggerProvider = reproLoggerProvider;
  }

  @Override
  public BillingViewModel get() {
    return newInstance(appProvider.get(), mPostApiProvider.get(), mjUtilProvider.get(), kpiLoggerProvider.get(), reproLoggerProvider.get());
  }

  /**
   * This is the only way to build the factory from providers, since the constructor is private.
   */
  public static BillingViewModel_Factory create(Provider<Application> appProvider,
      Provider<PostApi> mPostApiProvider, Provider<MjUtil> mjUtilProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<ReproLogger> reproLoggerProvider) {
    return new BillingViewModel_Factory(appProvider, mPostApiProvider, mjUtilProvider, kpiLoggerProvider, reproLoggerProvider);
  }

  public static BillingViewModel newInstance(Application app, PostApi mPostApi, MjUtil mjUtil,
      KpiLogger kpiLogger, ReproLogger reproLogger) {
    return new BillingViewModel(app, mPostApi, mjUtil, kpiLogger, reproLogger);
  }
}

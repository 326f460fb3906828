/*
 * Fills the four injected fields of a RentalDialog after the dialog already exists. injectMembers
 * takes one value from each provider and assigns it through a static helper for that field. Each
 * helper can also be called on its own to set a single field. The helpers write the fields
 * directly, so those fields must be non-private and visible from this package.
 */
package com.obtarel.mj2.rental;

import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RentalDialog_MembersInjector implements MembersInjector<RentalDialog> {
  /**
   * One provider for each injected field. All four are final and fixed when create() builds the
   * injector.
   */
  private final Provider<MjDomains> mjDomainsProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private RentalDialog_MembersInjector(Provider<MjDomains> mjDomainsProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    this.mjDomainsProvider = mjDomainsProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.reproLoggerProvider = reproLoggerProvider;
  }

  /**
   * Fields are assigned in the order mjDomains, kpiLogger, firebaseAnalytics, reproLogger. If a
   * provider throws, the fields before it are already set and the ones after it stay untouched.
   */
  @Override
  public void injectMembers(RentalDialog instance) {
    injectMjDomains(instance, mjDomainsProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get an injector; it is returned as the
   * MembersInjector interface type.
   */
  public static MembersInjector<RentalDialog> create(Provider<MjDomains> mjDomainsProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    return new RentalDialog_MembersInjector(mjDomainsProvider, kpiLoggerProvider, firebaseAnalyticsProvider, reproLoggerProvider);
  }

  /**
   * Assigns whatever is passed, including null. The annotation names
   * RentalDialog.firebaseAnalytics as the field this setter writes.
   */
  @InjectedFieldSignature("com.obtarel.mj2.rental.RentalDialog.firebaseAnalytics")
  public static void injectFirebaseAnalytics(RentalDialog instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.obtarel.mj2.rental.RentalDialog.kpiLogger")
  public static void injectKpiLogger(RentalDialog instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.rental.RentalDialog.mjDomains")
  public static void injectMjDomains(RentalDialog instance, MjDomains mjDomains) {
    instance.mjDomains = mjDomains;
  }

  @InjectedFieldSignature("com.obtarel.mj2.rental.RentalDialog.reproLogger")
  public static void injectReproLogger(RentalDialog instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }
}

/*
 * Fills four fields of an existing SearchDialog. create stores one provider per dependency, and
 * injectMembers pulls a value from each provider and assigns it through a per-field static setter.
 * The setters write the fields directly, so those fields must be visible from this package. A
 * setter can also be called alone to set a single field.
 */
package com.obtarel.mj2.search;

import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.data.repository.DebugSettingsRepository;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SearchDialog_MembersInjector implements MembersInjector<SearchDialog> {
  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<DebugSettingsRepository> debugSettingsRepositoryProvider;

  private SearchDialog_MembersInjector(Provider<KpiLogger> kpiLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider) {
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.reproLoggerProvider = reproLoggerProvider;
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
  }

  /**
   * create only stores the providers; none is queried until injectMembers runs, so dependencies
   * are resolved once per injected dialog.
   */
  public static MembersInjector<SearchDialog> create(Provider<KpiLogger> kpiLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider) {
    return new SearchDialog_MembersInjector(kpiLoggerProvider, firebaseAnalyticsProvider, reproLoggerProvider, debugSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchDialog instance) {
    // Fields are set in this fixed order, each with a fresh get from its provider; no null check
    // is made, so whatever a provider returns is stored.
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
    injectDebugSettingsRepository(instance, debugSettingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.obtarel.mj2.search.SearchDialog.kpiLogger")
  public static void injectKpiLogger(SearchDialog instance, KpiLogger kpiLogger) {
    // Plain assignment with no null check; the annotation records the target field's full name.
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.search.SearchDialog.firebaseAnalytics")
  public static void injectFirebaseAnalytics(SearchDialog instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.obtarel.mj2.search.SearchDialog.reproLogger")
  public static void injectReproLogger(SearchDialog instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.search.SearchDialog.debugSettingsRepository")
  public static void injectDebugSettingsRepository(SearchDialog instance,
      DebugSettingsRepository debugSettingsRepository) {
    // Like the other setters, this overwrites any earlier value, so calling injectMembers twice
    // replaces all four fields.
    instance.debugSettingsRepository = debugSettingsRepository;
  }
}

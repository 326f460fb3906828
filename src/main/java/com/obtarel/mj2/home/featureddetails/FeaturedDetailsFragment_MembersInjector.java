/*
 * Sets four fields on a FeaturedDetailsFragment: a debug settings repository and three loggers.
 * create captures a provider for each and keeps it in a final field. injectMembers asks every
 * provider for a value and hands it to the matching static setter, in the order debug settings,
 * KPI, Repro, Firebase. The setters write straight into the fragment, so the fragment must already
 * exist, and a setter can also be used to set one field by hand.
 */
package com.obtarel.mj2.home.featureddetails;

import com.obtarel.mj.common.logs.FirebaseLogger;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.data.repository.DebugSettingsRepository;
import com.obtarel.mj2.logs.kpi.KpiLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FeaturedDetailsFragment_MembersInjector implements MembersInjector<FeaturedDetailsFragment> {
  private final Provider<DebugSettingsRepository> debugSettingsRepositoryProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<FirebaseLogger> firebaseLoggerProvider;

  /**
   * The private constructor leaves create as the only way in. It stores the providers without
   * calling them, so no dependency is built until injectMembers runs.
   */
  private FeaturedDetailsFragment_MembersInjector(
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<ReproLogger> reproLoggerProvider,
      Provider<FirebaseLogger> firebaseLoggerProvider) {
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.reproLoggerProvider = reproLoggerProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
  }

  public static MembersInjector<FeaturedDetailsFragment> create(
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<ReproLogger> reproLoggerProvider,
      Provider<FirebaseLogger> firebaseLoggerProvider) {
    return new FeaturedDetailsFragment_MembersInjector(debugSettingsRepositoryProvider, kpiLoggerProvider, reproLoggerProvider, firebaseLoggerProvider);
  }

  @Override
  public void injectMembers(FeaturedDetailsFragment instance) {
    // Values are fetched on each call, so injecting two fragments queries each provider twice. If
    // one provider throws, the fields after it keep whatever values they had before.
    injectDebugSettingsRepository(instance, debugSettingsRepositoryProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
    injectFirebaseLogger(instance, firebaseLoggerProvider.get());
  }

  /**
   * The annotation records the full name of the field this setter writes. A null argument is
   * stored as is, because there is no check.
   */
  @InjectedFieldSignature("com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment.debugSettingsRepository")
  public static void injectDebugSettingsRepository(FeaturedDetailsFragment instance,
      DebugSettingsRepository debugSettingsRepository) {
    instance.debugSettingsRepository = debugSettingsRepository;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment.kpiLogger")
  public static void injectKpiLogger(FeaturedDetailsFragment instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment.reproLogger")
  public static void injectReproLogger(FeaturedDetailsFragment instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment.firebaseLogger")
  public static void injectFirebaseLogger(FeaturedDetailsFragment instance,
      FirebaseLogger firebaseLogger) {
    instance.firebaseLogger = firebaseLogger;
  }
}

/*
 * Fills the five injected fields of EpisodeListDetailsFragment: the KPI logger, Firebase
 * analytics, the repro logger, the debug settings repository and the remote config. create stores
 * one provider per field. injectMembers takes a value from each provider and writes it through a
 * matching static inject method, which assigns the fragment's field directly. Each static method
 * can also be called on its own to set a single field.
 */
package com.obtarel.mj2.episodelist.details;

import com.obtarel.mj.common.config.RemoteConfig;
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
public final class EpisodeListDetailsFragment_MembersInjector implements MembersInjector<EpisodeListDetailsFragment> {
  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<DebugSettingsRepository> debugSettingsRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private EpisodeListDetailsFragment_MembersInjector(Provider<KpiLogger> kpiLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.reproLoggerProvider = reproLoggerProvider;
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public void injectMembers(EpisodeListDetailsFragment instance) {
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
    injectDebugSettingsRepository(instance, debugSettingsRepositoryProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Returns the interface type. The constructor is private, so this is the only way to obtain an
   * injector.
   */
  public static MembersInjector<EpisodeListDetailsFragment> create(
      Provider<KpiLogger> kpiLoggerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new EpisodeListDetailsFragment_MembersInjector(kpiLoggerProvider, firebaseAnalyticsProvider, reproLoggerProvider, debugSettingsRepositoryProvider, remoteConfigProvider);
  }

  /**
   * This method writes the field from another class, so by Java's access rules the field cannot be
   * private. The annotation names the field this method targets.
   */
  @InjectedFieldSignature("com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment.debugSettingsRepository")
  public static void injectDebugSettingsRepository(EpisodeListDetailsFragment instance,
      DebugSettingsRepository debugSettingsRepository) {
    instance.debugSettingsRepository = debugSettingsRepository;
  }

  /**
   * Assigns the value with no null check, so a null is stored as given.
   */
  @InjectedFieldSignature("com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(EpisodeListDetailsFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  /**
   * Like the other setters, this plainly assigns and overwrites any earlier value.
   */
  @InjectedFieldSignature("com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment.kpiLogger")
  public static void injectKpiLogger(EpisodeListDetailsFragment instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  /**
   * Calling this after injectMembers replaces the remote config that the provider supplied.
   */
  @InjectedFieldSignature("com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment.remoteConfig")
  public static void injectRemoteConfig(EpisodeListDetailsFragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  /**
   * Sets only reproLogger; the other fields are left as they are.
   */
  @InjectedFieldSignature("com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment.reproLogger")
  public static void injectReproLogger(EpisodeListDetailsFragment instance,
      ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }
}

/*
 * Fills the five injected fields of an EpisodeListFragment. The factory method stores one provider
 * per dependency, and injectMembers pulls a value from each provider and hands it to a static
 * setter that writes the matching field. The static setters can also be called on their own with a
 * value the caller already has. Nothing is cached here, so whether two injections share an
 * instance depends on each provider's binding scope.
 */
package com.obtarel.mj2.episodelist.summary;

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

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodeListFragment_MembersInjector implements MembersInjector<EpisodeListFragment> {
  // Providers are held rather than values, so each injectMembers call asks for the dependency at
  // injection time.
  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<DebugSettingsRepository> debugSettingsRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private EpisodeListFragment_MembersInjector(Provider<KpiLogger> kpiLoggerProvider,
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

  // Used instead of the private constructor; it only stores the five providers and calls none of
  // them yet.
  public static MembersInjector<EpisodeListFragment> create(
      Provider<KpiLogger> kpiLoggerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new EpisodeListFragment_MembersInjector(kpiLoggerProvider, firebaseAnalyticsProvider, reproLoggerProvider, debugSettingsRepositoryProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(EpisodeListFragment instance) {
    // The fields are filled in a fixed order: kpiLogger, firebaseAnalytics, reproLogger,
    // debugSettingsRepository, remoteConfig. Each get() runs just before its field write, so a
    // provider that throws leaves the earlier fields set and the later ones untouched.
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
    injectDebugSettingsRepository(instance, debugSettingsRepositoryProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  // Writes the field directly, so the field must be visible from this package; the annotation
  // records the fully qualified name of the field this setter targets.
  @InjectedFieldSignature("com.obtarel.mj2.episodelist.summary.EpisodeListFragment.debugSettingsRepository")
  public static void injectDebugSettingsRepository(EpisodeListFragment instance,
      DebugSettingsRepository debugSettingsRepository) {
    instance.debugSettingsRepository = debugSettingsRepository;
  }

  @InjectedFieldSignature("com.obtarel.mj2.episodelist.summary.EpisodeListFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(EpisodeListFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.obtarel.mj2.episodelist.summary.EpisodeListFragment.kpiLogger")
  public static void injectKpiLogger(EpisodeListFragment instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  // Like the other setters, this assigns without a null check, so a null argument leaves the field
  // null.
  @InjectedFieldSignature("com.obtarel.mj2.episodelist.summary.EpisodeListFragment.remoteConfig")
  public static void injectRemoteConfig(EpisodeListFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  @InjectedFieldSignature("com.obtarel.mj2.episodelist.summary.EpisodeListFragment.reproLogger")
  public static void injectReproLogger(EpisodeListFragment instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }
}

/*
 * Fills HomeFragment's four injected fields: the debug settings repository and three loggers.
 * create() only stores the providers. injectMembers reads them in declaration order and sets each
 * field through a static setter that can also be called alone.
 */
package com.obtarel.mj2.home;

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
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Read only when injectMembers runs, so no repository is obtained until a fragment is injected.
   */
  private final Provider<DebugSettingsRepository> debugSettingsRepositoryProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<FirebaseLogger> firebaseLoggerProvider;

  /**
   * Private so that instances come only from create().
   */
  private HomeFragment_MembersInjector(
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<ReproLogger> reproLoggerProvider,
      Provider<FirebaseLogger> firebaseLoggerProvider) {
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.reproLoggerProvider = reproLoggerProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
  }

  /**
   * The positions of the four arguments must match the constructor. Mixing up kpiLoggerProvider
   * and reproLoggerProvider would not compile because their types differ, but the order still
   * follows the fields.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<ReproLogger> reproLoggerProvider,
      Provider<FirebaseLogger> firebaseLoggerProvider) {
    return new HomeFragment_MembersInjector(debugSettingsRepositoryProvider, kpiLoggerProvider, reproLoggerProvider, firebaseLoggerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fetched in order. If reproLoggerProvider.get() throws, debugSettingsRepository and kpiLogger
    // are already set and firebaseLogger is not.
    injectDebugSettingsRepository(instance, debugSettingsRepositoryProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
    injectFirebaseLogger(instance, firebaseLoggerProvider.get());
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.HomeFragment.debugSettingsRepository")
  public static void injectDebugSettingsRepository(HomeFragment instance,
      DebugSettingsRepository debugSettingsRepository) {
    // Writes the field directly, so HomeFragment must expose debugSettingsRepository to this
    // package.
    instance.debugSettingsRepository = debugSettingsRepository;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.HomeFragment.kpiLogger")
  public static void injectKpiLogger(HomeFragment instance, KpiLogger kpiLogger) {
    // Same field-visibility rule applies for kpiLogger.
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.HomeFragment.reproLogger")
  public static void injectReproLogger(HomeFragment instance, ReproLogger reproLogger) {
    // Overwrites any existing reproLogger without checking it.
    instance.reproLogger = reproLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.HomeFragment.firebaseLogger")
  public static void injectFirebaseLogger(HomeFragment instance, FirebaseLogger firebaseLogger) {
    // Last of the four assignments made by injectMembers.
    instance.firebaseLogger = firebaseLogger;
  }
}

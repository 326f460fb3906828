/*
 * Fills ViewerActivity's four injected fields. create stores one provider per field, and
 * injectMembers pulls a value from each provider and hands it to the matching static inject
 * method, which assigns the field directly. The static methods can also be called on their own to
 * set a single field.
 */
package com.obtarel.mj2.viewer;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewerActivity_MembersInjector implements MembersInjector<ViewerActivity> {
  // One provider per injected field; no value is fetched until injectMembers runs.
  private final Provider<DebugSettingsRepository> debugSettingsRepositoryProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<FirebaseLogger> firebaseLoggerProvider;

  private ViewerActivity_MembersInjector(
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<ReproLogger> reproLoggerProvider,
      Provider<FirebaseLogger> firebaseLoggerProvider) {
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.reproLoggerProvider = reproLoggerProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
  }

  @Override
  public void injectMembers(ViewerActivity instance) {
    // Each call asks every provider once, in field order, and overwrites values set earlier; a
    // null from a provider is assigned as is, since nothing here checks for it.
    injectDebugSettingsRepository(instance, debugSettingsRepositoryProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
    injectFirebaseLogger(instance, firebaseLoggerProvider.get());
  }

  // Returned as the MembersInjector interface; the constructor is private, so this is the only way
  // to build one.
  public static MembersInjector<ViewerActivity> create(
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<ReproLogger> reproLoggerProvider,
      Provider<FirebaseLogger> firebaseLoggerProvider) {
    return new ViewerActivity_MembersInjector(debugSettingsRepositoryProvider, kpiLoggerProvider, reproLoggerProvider, firebaseLoggerProvider);
  }

  // The direct assignment compiles only because the target field in ViewerActivity is not private
  // and sits in this package; making that field private would break this method.
  @InjectedFieldSignature("com.obtarel.mj2.viewer.ViewerActivity.debugSettingsRepository")
  public static void injectDebugSettingsRepository(ViewerActivity instance,
      DebugSettingsRepository debugSettingsRepository) {
    instance.debugSettingsRepository = debugSettingsRepository;
  }

  @InjectedFieldSignature("com.obtarel.mj2.viewer.ViewerActivity.kpiLogger")
  public static void injectKpiLogger(ViewerActivity instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.viewer.ViewerActivity.reproLogger")
  public static void injectReproLogger(ViewerActivity instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.viewer.ViewerActivity.firebaseLogger")
  public static void injectFirebaseLogger(ViewerActivity instance, FirebaseLogger firebaseLogger) {
    instance.firebaseLogger = firebaseLogger;
  }
}

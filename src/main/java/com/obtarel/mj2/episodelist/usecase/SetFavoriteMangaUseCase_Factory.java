/*
 * Supplies SetFavoriteMangaUseCase objects built from the MjDb database, a FirebaseAnalytics
 * instance and a ReproLogger. create stores the three providers, and each get resolves them in
 * that order and passes them through newInstance to the constructor.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.db.MjDb;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetFavoriteMangaUseCase_Factory implements Factory<SetFavoriteMangaUseCase> {
  private final Provider<MjDb> mjDbProvider;

  /**
   * Firebase analytics client handed to the use case together with the database and the logger.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private SetFavoriteMangaUseCase_Factory(Provider<MjDb> mjDbProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    this.mjDbProvider = mjDbProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.reproLoggerProvider = reproLoggerProvider;
  }

  @Override
  public SetFavoriteMangaUseCase get() {
    // Each call asks all three providers, in constructor order, for a value and returns a new use
    // case. If a provider throws, nothing is built.
    return newInstance(mjDbProvider.get(), firebaseAnalyticsProvider.get(), reproLoggerProvider.get());
  }

  public static SetFavoriteMangaUseCase_Factory create(Provider<MjDb> mjDbProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    return new SetFavoriteMangaUseCase_Factory(mjDbProvider, firebaseAnalyticsProvider, reproLoggerProvider);
  }

  /**
   * Static, so the use case can be built directly from existing instances without providers.
   */
  public static SetFavoriteMangaUseCase newInstance(MjDb mjDb,
      FirebaseAnalytics firebaseAnalytics, ReproLogger reproLogger) {
    return new SetFavoriteMangaUseCase(mjDb, firebaseAnalytics, reproLogger);
  }
}

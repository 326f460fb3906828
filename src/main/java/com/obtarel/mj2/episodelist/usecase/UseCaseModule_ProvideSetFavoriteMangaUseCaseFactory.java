/*
 * Builds a SetFavoriteMangaUseCase for Dagger by handing a database, a FirebaseAnalytics instance
 * and a ReproLogger to the matching method on UseCaseModule. The static create method stores the
 * module and three providers. get then resolves each provider and passes the results through the
 * static provide method, which rejects a null result.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.db.MjDb;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseModule_ProvideSetFavoriteMangaUseCaseFactory implements Factory<SetFavoriteMangaUseCase> {
  // Module whose provideSetFavoriteMangaUseCase builds the object; the field is final, so every
  // get call goes to the same module.
  private final UseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private UseCaseModule_ProvideSetFavoriteMangaUseCaseFactory(UseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.reproLoggerProvider = reproLoggerProvider;
  }

  // Each call asks all three providers anew and passes their results in the module method's
  // parameter order; whether the returned object is new depends on the providers and the module,
  // since nothing is cached here.
  @Override
  public SetFavoriteMangaUseCase get() {
    return provideSetFavoriteMangaUseCase(module, mjDbProvider.get(), firebaseAnalyticsProvider.get(), reproLoggerProvider.get());
  }

  public static UseCaseModule_ProvideSetFavoriteMangaUseCaseFactory create(UseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider) {
    return new UseCaseModule_ProvideSetFavoriteMangaUseCaseFactory(module, mjDbProvider, firebaseAnalyticsProvider, reproLoggerProvider);
  }

  // Throws NullPointerException through Dagger's Preconditions if the module method returns null,
  // so the failure shows up here rather than later in a caller.
  public static SetFavoriteMangaUseCase provideSetFavoriteMangaUseCase(UseCaseModule instance,
      MjDb mjDb, FirebaseAnalytics analytics, ReproLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetFavoriteMangaUseCase(mjDb, analytics, logger));
  }
}

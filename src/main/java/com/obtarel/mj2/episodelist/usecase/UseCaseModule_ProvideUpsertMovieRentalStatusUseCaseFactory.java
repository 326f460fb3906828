/*
 * Supplies UpsertMovieRentalStatusUseCase, from the viewer package, by giving UseCaseModule a
 * database drawn from a provider. create stores both. get resolves the database and calls the
 * static provide method, which turns a null module result into an exception.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.viewer.UpsertMovieRentalStatusUseCase;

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
public final class UseCaseModule_ProvideUpsertMovieRentalStatusUseCaseFactory implements Factory<UpsertMovieRentalStatusUseCase> {
  private final UseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  // Private, so create is the entry point; both arguments are kept as given, without null checks.
  private UseCaseModule_ProvideUpsertMovieRentalStatusUseCaseFactory(UseCaseModule module,
      Provider<MjDb> mjDbProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
  }

  // No caching: each call reaches the provider and the module once.
  @Override
  public UpsertMovieRentalStatusUseCase get() {
    return provideUpsertMovieRentalStatusUseCase(module, mjDbProvider.get());
  }

  public static UseCaseModule_ProvideUpsertMovieRentalStatusUseCaseFactory create(
      UseCaseModule module, Provider<MjDb> mjDbProvider) {
    return new UseCaseModule_ProvideUpsertMovieRentalStatusUseCaseFactory(module, mjDbProvider);
  }

  // Callable without a factory instance when a module and a database are already at hand.
  public static UpsertMovieRentalStatusUseCase provideUpsertMovieRentalStatusUseCase(
      UseCaseModule instance, MjDb mjDb) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpsertMovieRentalStatusUseCase(mjDb));
  }
}

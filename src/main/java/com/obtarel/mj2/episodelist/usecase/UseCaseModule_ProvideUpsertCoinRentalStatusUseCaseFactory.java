/*
 * Produces UpsertCoinRentalStatusUseCase, a type from the viewer package, from one database
 * provider and UseCaseModule. The factory holds the module and provider from create. Each get
 * resolves the database and routes it through the static provide method.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.viewer.UpsertCoinRentalStatusUseCase;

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
public final class UseCaseModule_ProvideUpsertCoinRentalStatusUseCaseFactory implements Factory<UpsertCoinRentalStatusUseCase> {
  private final UseCaseModule module;

  // Queried on each get call, not at construction, so no database is needed until a use case is
  // requested.
  private final Provider<MjDb> mjDbProvider;

  private UseCaseModule_ProvideUpsertCoinRentalStatusUseCaseFactory(UseCaseModule module,
      Provider<MjDb> mjDbProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
  }

  @Override
  public UpsertCoinRentalStatusUseCase get() {
    return provideUpsertCoinRentalStatusUseCase(module, mjDbProvider.get());
  }

  public static UseCaseModule_ProvideUpsertCoinRentalStatusUseCaseFactory create(
      UseCaseModule module, Provider<MjDb> mjDbProvider) {
    return new UseCaseModule_ProvideUpsertCoinRentalStatusUseCaseFactory(module, mjDbProvider);
  }

  // Wraps the module call in Preconditions.checkNotNullFromProvides, which throws if the module
  // returns null.
  public static UpsertCoinRentalStatusUseCase provideUpsertCoinRentalStatusUseCase(
      UseCaseModule instance, MjDb mjDb) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpsertCoinRentalStatusUseCase(mjDb));
  }
}

/*
 * Delivers UpsertFreeRentalStatusUseCase objects, declared in the viewer package, by passing a
 * database from a provider to UseCaseModule's provide method. Fields set by create are final, so
 * each factory serves one module and one database provider for its whole life.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.viewer.UpsertFreeRentalStatusUseCase;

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
public final class UseCaseModule_ProvideUpsertFreeRentalStatusUseCaseFactory implements Factory<UpsertFreeRentalStatusUseCase> {
  private final UseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private UseCaseModule_ProvideUpsertFreeRentalStatusUseCaseFactory(UseCaseModule module,
      Provider<MjDb> mjDbProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
  }

  // Resolves the database on every call and hands it to the static provide method below.
  @Override
  public UpsertFreeRentalStatusUseCase get() {
    return provideUpsertFreeRentalStatusUseCase(module, mjDbProvider.get());
  }

  public static UseCaseModule_ProvideUpsertFreeRentalStatusUseCaseFactory create(
      UseCaseModule module, Provider<MjDb> mjDbProvider) {
    return new UseCaseModule_ProvideUpsertFreeRentalStatusUseCaseFactory(module, mjDbProvider);
  }

  // A null from the module becomes a NullPointerException here through Dagger's Preconditions.
  public static UpsertFreeRentalStatusUseCase provideUpsertFreeRentalStatusUseCase(
      UseCaseModule instance, MjDb mjDb) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpsertFreeRentalStatusUseCase(mjDb));
  }
}

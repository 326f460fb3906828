/*
 * Yields UpdateSortOrderUseCase instances by handing a database from its provider to
 * UseCaseModule's provideUpdateUpdateSortOrderUseCase. get calls the static provide method, which
 * also works without a factory object, and a null from the module raises an exception there.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.db.MjDb;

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
public final class UseCaseModule_ProvideUpdateUpdateSortOrderUseCaseFactory implements Factory<UpdateSortOrderUseCase> {
  private final UseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private UseCaseModule_ProvideUpdateUpdateSortOrderUseCaseFactory(UseCaseModule module,
      Provider<MjDb> mjDbProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
  }

  // The database provider is asked once per get call, and its result goes straight to the module
  // without checks.
  @Override
  public UpdateSortOrderUseCase get() {
    return provideUpdateUpdateSortOrderUseCase(module, mjDbProvider.get());
  }

  public static UseCaseModule_ProvideUpdateUpdateSortOrderUseCaseFactory create(
      UseCaseModule module, Provider<MjDb> mjDbProvider) {
    return new UseCaseModule_ProvideUpdateUpdateSortOrderUseCaseFactory(module, mjDbProvider);
  }

  // Callers that already hold a database can use this to skip the provider step.
  public static UpdateSortOrderUseCase provideUpdateUpdateSortOrderUseCase(UseCaseModule instance,
      MjDb mjDb) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateUpdateSortOrderUseCase(mjDb));
  }
}

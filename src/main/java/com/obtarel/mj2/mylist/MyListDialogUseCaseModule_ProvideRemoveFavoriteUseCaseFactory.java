/*
 * Supplies RemoveFavoriteUseCase by passing an MjDb from the stored provider to
 * MyListDialogUseCaseModule.provideRemoveFavoriteUseCase. Each get call fetches the database again
 * and returns a non-null use case, or throws if the module produced null.
 */
package com.obtarel.mj2.mylist;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj2.mylist.usecase.RemoveFavoriteUseCase;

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
    "rawtypes"
})
public final class MyListDialogUseCaseModule_ProvideRemoveFavoriteUseCaseFactory implements Factory<RemoveFavoriteUseCase> {
  private final MyListDialogUseCaseModule module;

  // Kept as a provider, not an instance, so the database is resolved when get runs rather than
  // when the factory is created.
  private final Provider<MjDb> mjDbProvider;

  private MyListDialogUseCaseModule_ProvideRemoveFavoriteUseCaseFactory(
      MyListDialogUseCaseModule module, Provider<MjDb> mjDbProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
  }

  @Override
  public RemoveFavoriteUseCase get() {
    return provideRemoveFavoriteUseCase(module, mjDbProvider.get());
  }

  public static MyListDialogUseCaseModule_ProvideRemoveFavoriteUseCaseFactory create(
      MyListDialogUseCaseModule module, Provider<MjDb> mjDbProvider) {
    return new MyListDialogUseCaseModule_ProvideRemoveFavoriteUseCaseFactory(module, mjDbProvider);
  }

  public static RemoveFavoriteUseCase provideRemoveFavoriteUseCase(
      MyListDialogUseCaseModule instance, MjDb mjDb) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveFavoriteUseCase(mjDb));
  }
}

/*
 * Supplies FetchFavoriteUseCase by calling MyListDialogUseCaseModule.provideFetchFavoriteUseCase
 * with an MjDb taken from the stored provider. get reads the database provider on each call and
 * goes through the static provideFetchFavoriteUseCase, which refuses a null result from the
 * module.
 */
package com.obtarel.mj2.mylist;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj2.mylist.usecase.FetchFavoriteUseCase;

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
public final class MyListDialogUseCaseModule_ProvideFetchFavoriteUseCaseFactory implements Factory<FetchFavoriteUseCase> {
  // The module instance whose provide method builds the use case; every get call reuses this same
  // module.
  private final MyListDialogUseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private MyListDialogUseCaseModule_ProvideFetchFavoriteUseCaseFactory(
      MyListDialogUseCaseModule module, Provider<MjDb> mjDbProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
  }

  @Override
  public FetchFavoriteUseCase get() {
    return provideFetchFavoriteUseCase(module, mjDbProvider.get());
  }

  public static MyListDialogUseCaseModule_ProvideFetchFavoriteUseCaseFactory create(
      MyListDialogUseCaseModule module, Provider<MjDb> mjDbProvider) {
    return new MyListDialogUseCaseModule_ProvideFetchFavoriteUseCaseFactory(module, mjDbProvider);
  }

  public static FetchFavoriteUseCase provideFetchFavoriteUseCase(
      MyListDialogUseCaseModule instance, MjDb mjDb) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // use case is never handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchFavoriteUseCase(mjDb));
  }
}

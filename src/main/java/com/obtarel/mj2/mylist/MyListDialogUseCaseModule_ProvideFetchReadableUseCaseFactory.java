/*
 * Supplies FetchReadableUseCase through MyListDialogUseCaseModule, giving it both an MjDb and a
 * MangaRepository. get reads the two providers in database-then-repository order on each call. It
 * then calls the static provideFetchReadableUseCase, which forwards the pair to the module and
 * refuses a null result.
 */
package com.obtarel.mj2.mylist;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj2.mylist.usecase.FetchReadableUseCase;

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
public final class MyListDialogUseCaseModule_ProvideFetchReadableUseCaseFactory implements Factory<FetchReadableUseCase> {
  // A single module instance, shared by every use case this factory produces.
  private final MyListDialogUseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private MyListDialogUseCaseModule_ProvideFetchReadableUseCaseFactory(
      MyListDialogUseCaseModule module, Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public FetchReadableUseCase get() {
    // Arguments are evaluated left to right: the database provider first, then the repository
    // provider, then the module call.
    return provideFetchReadableUseCase(module, mjDbProvider.get(), mangaRepositoryProvider.get());
  }

  public static MyListDialogUseCaseModule_ProvideFetchReadableUseCaseFactory create(
      MyListDialogUseCaseModule module, Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider) {
    return new MyListDialogUseCaseModule_ProvideFetchReadableUseCaseFactory(module, mjDbProvider, mangaRepositoryProvider);
  }

  public static FetchReadableUseCase provideFetchReadableUseCase(
      MyListDialogUseCaseModule instance, MjDb mjDb, MangaRepository mangaRepository) {
    // A NullPointerException is thrown here if the module returns null, so the failure shows up at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchReadableUseCase(mjDb, mangaRepository));
  }
}

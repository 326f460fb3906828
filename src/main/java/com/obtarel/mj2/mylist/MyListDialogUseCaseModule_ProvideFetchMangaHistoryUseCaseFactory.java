/*
 * Supplies FetchMangaHistoryUseCase through MyListDialogUseCaseModule, pairing an MjDb with a
 * MangaRepository. Each get call pulls both from their providers and passes them, database first,
 * to the static provide method. That method forwards them to the module and refuses a null result,
 * so a module that returns null fails at injection time.
 */
package com.obtarel.mj2.mylist;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj2.mylist.usecase.FetchMangaHistoryUseCase;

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
public final class MyListDialogUseCaseModule_ProvideFetchMangaHistoryUseCaseFactory implements Factory<FetchMangaHistoryUseCase> {
  private final MyListDialogUseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private MyListDialogUseCaseModule_ProvideFetchMangaHistoryUseCaseFactory(
      MyListDialogUseCaseModule module, Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public FetchMangaHistoryUseCase get() {
    // Both provider calls run before the module method is entered, so an exception from either
    // provider stops construction before the module runs.
    return provideFetchMangaHistoryUseCase(module, mjDbProvider.get(), mangaRepositoryProvider.get());
  }

  public static MyListDialogUseCaseModule_ProvideFetchMangaHistoryUseCaseFactory create(
      MyListDialogUseCaseModule module, Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider) {
    return new MyListDialogUseCaseModule_ProvideFetchMangaHistoryUseCaseFactory(module, mjDbProvider, mangaRepositoryProvider);
  }

  public static FetchMangaHistoryUseCase provideFetchMangaHistoryUseCase(
      MyListDialogUseCaseModule instance, MjDb mjDb,
      MangaRepository mangaRepository) {
    // A null from the module raises a NullPointerException here and is never passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchMangaHistoryUseCase(mjDb, mangaRepository));
  }
}

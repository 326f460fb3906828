/*
 * Supplies RemoveMangaHistoryUseCase by giving a MangaRepository, drawn from the stored provider,
 * to MyListDialogUseCaseModule.provideRemoveMangaHistoryUseCase. get resolves the repository on
 * every call, so how often a repository is shared depends on its provider. The static method
 * checks the module's result for null before returning it.
 */
package com.obtarel.mj2.mylist;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj2.mylist.usecase.RemoveMangaHistoryUseCase;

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
public final class MyListDialogUseCaseModule_ProvideRemoveMangaHistoryUseCaseFactory implements Factory<RemoveMangaHistoryUseCase> {
  private final MyListDialogUseCaseModule module;

  // The only dependency this use case takes; no database provider is needed.
  private final Provider<MangaRepository> mangaRepositoryProvider;

  private MyListDialogUseCaseModule_ProvideRemoveMangaHistoryUseCaseFactory(
      MyListDialogUseCaseModule module, Provider<MangaRepository> mangaRepositoryProvider) {
    this.module = module;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public RemoveMangaHistoryUseCase get() {
    // Each call yields whatever the module builds from a freshly fetched repository.
    return provideRemoveMangaHistoryUseCase(module, mangaRepositoryProvider.get());
  }

  public static MyListDialogUseCaseModule_ProvideRemoveMangaHistoryUseCaseFactory create(
      MyListDialogUseCaseModule module, Provider<MangaRepository> mangaRepositoryProvider) {
    return new MyListDialogUseCaseModule_ProvideRemoveMangaHistoryUseCaseFactory(module, mangaRepositoryProvider);
  }

  public static RemoveMangaHistoryUseCase provideRemoveMangaHistoryUseCase(
      MyListDialogUseCaseModule instance, MangaRepository mangaRepository) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveMangaHistoryUseCase(mangaRepository));
  }
}

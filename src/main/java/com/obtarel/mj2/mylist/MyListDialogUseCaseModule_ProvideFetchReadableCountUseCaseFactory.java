/*
 * Supplies FetchReadableCountUseCase by handing a MangaRepository to
 * MyListDialogUseCaseModule.provideFetchReadableCountUseCase. The repository comes from the stored
 * provider on every get call, and the result is checked for null before it is returned. This use
 * case needs only the repository, with no MjDb, unlike some sibling factories.
 */
package com.obtarel.mj2.mylist;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj2.mylist.usecase.FetchReadableCountUseCase;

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
public final class MyListDialogUseCaseModule_ProvideFetchReadableCountUseCaseFactory implements Factory<FetchReadableCountUseCase> {
  private final MyListDialogUseCaseModule module;

  // Read on each get call rather than once, so the repository instance follows that provider's
  // scope.
  private final Provider<MangaRepository> mangaRepositoryProvider;

  private MyListDialogUseCaseModule_ProvideFetchReadableCountUseCaseFactory(
      MyListDialogUseCaseModule module, Provider<MangaRepository> mangaRepositoryProvider) {
    this.module = module;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public FetchReadableCountUseCase get() {
    // Routes through the static method so the same null check applies whether the factory or a
    // direct caller asks for the use case.
    return provideFetchReadableCountUseCase(module, mangaRepositoryProvider.get());
  }

  public static MyListDialogUseCaseModule_ProvideFetchReadableCountUseCaseFactory create(
      MyListDialogUseCaseModule module, Provider<MangaRepository> mangaRepositoryProvider) {
    return new MyListDialogUseCaseModule_ProvideFetchReadableCountUseCaseFactory(module, mangaRepositoryProvider);
  }

  public static FetchReadableCountUseCase provideFetchReadableCountUseCase(
      MyListDialogUseCaseModule instance, MangaRepository mangaRepository) {
    // Throws a NullPointerException if the module returns null, so consumers never receive a null
    // use case.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchReadableCountUseCase(mangaRepository));
  }
}

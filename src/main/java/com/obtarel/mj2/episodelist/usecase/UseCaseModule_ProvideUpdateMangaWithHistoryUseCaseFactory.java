/*
 * Supplies UpdateMangaWithHistoryUseCase objects by passing a database and a MangaRepository into
 * UseCaseModule's matching method. create captures the module and both providers. get resolves
 * them in that order and delegates to the static provide method, which turns a null from the
 * module into an exception.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.data.repository.MangaRepository;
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
public final class UseCaseModule_ProvideUpdateMangaWithHistoryUseCaseFactory implements Factory<UpdateMangaWithHistoryUseCase> {
  private final UseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  // Private so instances come only from create, which takes the same arguments in the same order.
  private UseCaseModule_ProvideUpdateMangaWithHistoryUseCaseFactory(UseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<MangaRepository> mangaRepositoryProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  // Resolves the database provider before the repository provider on every call; nothing is cached
  // here, so the lifetime of the returned object rests on the providers and the module.
  @Override
  public UpdateMangaWithHistoryUseCase get() {
    return provideUpdateMangaWithHistoryUseCase(module, mjDbProvider.get(), mangaRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideUpdateMangaWithHistoryUseCaseFactory create(UseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<MangaRepository> mangaRepositoryProvider) {
    return new UseCaseModule_ProvideUpdateMangaWithHistoryUseCaseFactory(module, mjDbProvider, mangaRepositoryProvider);
  }

  public static UpdateMangaWithHistoryUseCase provideUpdateMangaWithHistoryUseCase(
      UseCaseModule instance, MjDb mjDb, MangaRepository mangaRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateMangaWithHistoryUseCase(mjDb, mangaRepository));
  }
}
